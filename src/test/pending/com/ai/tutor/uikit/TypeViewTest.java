// Pending (not compiled): runs once ViewActionRunnable (AskView, OpsPopupWindow) is in the build with TypeView.
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.TypeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TypeViewTest {
    @Test
    public void modePickerSwitchesByCallAndByClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TypeView typeView = new TypeView(activity, Robolectric.buildAttributeSet().build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(typeView, new FrameLayout.LayoutParams(100, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionMode.MATH, typeView.getCurrentMode());

        // The chosen mode's item lands in the centre (two slots after the first shown) and stays
        // the mode once the posted update reads the settled item.
        typeView.setCurrentMode(QuestionMode.COMPOSITION);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager manager = (LinearLayoutManager) typeView.getLayoutManager();
        assertEquals(2, manager.findFirstVisibleItemPosition());
        assertEquals(QuestionMode.COMPOSITION, typeView.getCurrentMode());

        // A click on the 通用问题 item selects NORMAL.
        TextView normal = (TextView) manager.findViewByPosition(2);
        assertEquals("通用问题", normal.getText().toString());
        normal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionMode.NORMAL, typeView.getCurrentMode());
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }
}
