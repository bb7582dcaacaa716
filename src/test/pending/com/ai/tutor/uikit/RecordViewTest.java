// Pending (not compiled): runs once ViewActionRunnable (AskView, OpsPopupWindow) is in the build with RecordView.
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ai.tutor.ui.widget.RecordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecordViewTest {
    private final List<File> delivered = new ArrayList<>();

    private RecordView recordView() {
        Context context = RuntimeEnvironment.getApplication();
        RecordView view = new RecordView(context, Robolectric.buildAttributeSet().build());
        view.setCallback(delivered::add);
        return view;
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    /** DOWN records into filesDir/record; UP a second later hands the file to the callback. */
    @Test
    public void holdToTalkDeliversTheRecording() throws Exception {
        RecordView view = recordView();
        view.setMotionEvent(event(MotionEvent.ACTION_DOWN, 2000));
        assertTrue(view.isRecording);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertNotNull(view.recorder.mediaRecorder);
        File file = view.audioFile;
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "record"), file.getParentFile());
        assertTrue(file.getName().endsWith(".m4a"));
        // The recorder stand-in writes nothing: the recording is put there by hand.
        assertTrue(file.createNewFile());
        view.recordStartTime -= 1500;
        view.setMotionEvent(event(MotionEvent.ACTION_UP, 2000));
        assertEquals(View.GONE, view.getVisibility());
        assertNull(view.recorder.mediaRecorder);
        assertEquals(List.of(file), delivered);
    }

    @Test
    public void aShortPressIsDiscardedWithAHint() throws Exception {
        RecordView view = recordView();
        view.setMotionEvent(event(MotionEvent.ACTION_DOWN, 2000));
        File file = view.audioFile;
        assertTrue(file.createNewFile());
        view.setMotionEvent(event(MotionEvent.ACTION_UP, 2000));
        assertFalse(file.exists());
        assertTrue(delivered.isEmpty());
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
    }

    /** Sliding above the cutoff cancels once; the later UP delivers nothing. */
    @Test
    public void slidingUpCancels() throws Exception {
        RecordView view = recordView();
        view.setMotionEvent(event(MotionEvent.ACTION_DOWN, 2000));
        File file = view.audioFile;
        assertTrue(file.createNewFile());
        view.setMotionEvent(event(MotionEvent.ACTION_MOVE, 10));
        assertFalse(view.isRecording);
        assertFalse(file.exists());
        view.recordStartTime -= 1500;
        view.setMotionEvent(event(MotionEvent.ACTION_UP, 2000));
        assertTrue(delivered.isEmpty());
    }
}
