/*
 * Puts two paragraphs whose speech failed (status ERROR) into the shared StreamPlayManager. It
 * checks that playNext skips both, calls onFinished exactly once, and leaves the queue empty with
 * index 0 and no message.
 */
package com.ai.tutor.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tutor.explain.StreamPlayManager;
import base.BaseApplication;
import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;

/** The history answer's read-aloud queue: paragraphs whose speech failed are skipped, then the queue ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StreamPlayManagerTest {

    @Test
    public void failedParagraphsAreSkippedAndTheQueueFinishesOnce() {
        // Obtained through getSharedInstance, so the test writes its items and callback straight
        // into the manager's public fields.
        StreamPlayManager manager = StreamPlayManager.Companion.getSharedInstance();
        int[] finished = {0};
        manager.onFinished = () -> {
            finished[0]++;
            return kotlin.Unit.INSTANCE;
        };
        manager.items.add(new ParagraphResult("第一段", "", ParagraphStatus.ERROR));
        manager.items.add(new ParagraphResult("第二段", "", ParagraphStatus.ERROR));

        manager.playNext();
        // Runs any work playNext posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Two skipped paragraphs still give a single finish callback.
        assertEquals(1, finished[0]);
        assertTrue(manager.items.isEmpty());
        assertEquals(0, manager.index);
        assertNull(manager.message);
    }
}
