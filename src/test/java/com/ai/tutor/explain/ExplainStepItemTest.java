package com.ai.tutor.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBindings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.explain.OpsItemView;
import base.BaseApplication;
import com.lx.math.CyleNiaView;
import widgetbinding.OpsItemBinding;

/** One blackboard step of the explain page, built as the stream callback builds it (layout 0x7f0b0054). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExplainStepItemTest {

    private static OpsItemView inflateStep() {
        OpsItemView item = new OpsItemView(RuntimeEnvironment.getApplication(), null, 0);
        LayoutInflater.from(item.getContext()).inflate(2131427412, item);
        View content = ViewBindings.findChildViewById(item, 2131230890);
        View indicator = ViewBindings.findChildViewById(item, 2131231078);
        View indicatorBg = ViewBindings.findChildViewById(item, 2131231079);
        CyleNiaView cyleNia = ViewBindings.findChildViewById(item, 2131231151);
        item.binding = new OpsItemBinding(item, content, indicator, indicatorBg, cyleNia);
        return item;
    }

    @Test
    public void stepShowsItsBlackboardTextAndIsLongClickable() {
        OpsItemView item = inflateStep();
        item.setText("[b]第一步[/b] 移项");
        String shown = ((TextView) ((CyleNiaView) item.binding.cyleNia).getChildAt(0)).getText().toString();
        assertEquals("第一步 移项", shown);
        assertTrue(item.binding.content.isLongClickable());
        assertEquals(View.GONE, item.binding.indicator.getVisibility());
    }
}
