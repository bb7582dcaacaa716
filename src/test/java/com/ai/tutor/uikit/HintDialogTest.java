/*
 * Shows HintDialog in an AppCompatActivity, passing a title and message as HintParams under the
 * "hint_dialog_params" argument key, then clicks its buttons. The confirm button
 * (binding.quaternary) must call the callback once and remove the fragment tagged "HintDialog".
 * The cancel button (binding.tertiary) must remove it without calling back.
 */
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.HintDialog;
import app.dialog.HintParams;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HintDialogTest {
    private HintDialog show(AppCompatActivity activity, AtomicInteger confirmed) {
        HintDialog dialog = new HintDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("hint_dialog_params", new HintParams("删除聊天", "确定要删除所有历史聊天记录吗？"));
        dialog.setArguments(arguments);
        // Each call increments the counter, so after a click the count tells whether the callback
        // ran and how many times.
        dialog.callback = confirmed::incrementAndGet;
        dialog.show(activity);
        return dialog;
    }

    @Test
    public void confirmDismissesAndCallsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        HintDialog dialog = show(activity, confirmed);

        View root = dialog.requireView();
        // The view found by this id shows the first HintParams string, the title.
        assertEquals("删除聊天", ((TextView) root.findViewById(0x7f0802dd)).getText().toString());
        // The confirm label is fixed text, not taken from the params.
        assertEquals("确 定", ((TextView) dialog.binding.quaternary).getText().toString());

        dialog.binding.quaternary.performClick();
        // Dismissal runs through a fragment transaction on the main looper; idling first lets it
        // complete before the fragment manager is queried.
        ShadowLooper.idleMainLooper();

        assertEquals(1, confirmed.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HintDialog"));
    }

    @Test
    public void cancelDismissesWithoutCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        HintDialog dialog = show(activity, confirmed);
        // The dialog is already showing after show() returns, before the looper is idled.
        assertTrue(dialog.getDialog().isShowing());

        dialog.binding.tertiary.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, confirmed.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HintDialog"));
    }
}
