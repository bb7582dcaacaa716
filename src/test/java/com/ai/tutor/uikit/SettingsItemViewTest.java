package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.DiscoverItemView;
import com.ai.tutor.ui.widget.SettingsItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsItemViewTest {
    @Test
    public void rowsTakeTheirLookFromTheLayoutAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsItemView row = new SettingsItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sivTitle, "历史记录")
                .addAttribute(R.attr.sivDivider, "true")
                .build());
        assertEquals("历史记录", ((TextView) row.binding.title).getText().toString());
        assertEquals(View.VISIBLE, row.binding.divider.getVisibility());
        // No icon given: the icon view is hidden.
        assertEquals(View.GONE, row.binding.itemSettingsIcon.getVisibility());

        SettingsItemView plain = new SettingsItemView(context, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, plain.binding.divider.getVisibility());

        DiscoverItemView item = new DiscoverItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.divTitle, "数学")
                .addAttribute(R.attr.divDesc, "拍照讲解数学题")
                .build());
        assertEquals("数学", ((TextView) item.binding.quaternary).getText().toString());
        assertEquals("拍照讲解数学题", ((TextView) item.binding.secondary).getText().toString());
    }
}
