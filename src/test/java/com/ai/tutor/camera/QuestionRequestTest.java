/*
 * Invokes two request callbacks of a QuestionViewModel directly, with no network, and reads what
 * they publish to liveData after running the main looper. A text extraction is passed through with
 * its image size and path filled in. An error handed to QuestionRetryLambda, built with a first
 * argument of 0, is published as the failure.
 */
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.model.TextExtraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tutor.request.QuestionRetryLambda;
import app.tutor.request.QuestionViewModel;
import app.tutor.request.TextExtractionLambda;
import base.BaseApplication;
import d4.Result;
import w3.ErrorResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuestionRequestTest {
    @Test
    public void extractionGetsTheImageSizeAndALastFailureIsPublished() {
        QuestionViewModel model = new QuestionViewModel();

        TextExtraction extraction = new TextExtraction();
        // The extraction's image info takes the width 300, height 400 and path given to the
        // callback, not values read from a file.
        new TextExtractionLambda(model, "/tmp/q.jpg", 300, 400, null).invoke(extraction, null);
        // Idling the main looper lets a value posted there reach liveData before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Result ok = (Result) model.liveData.getValue();
        assertSame(extraction, ok.value);
        assertEquals(300, extraction.getImageInfo().getWidth());
        assertEquals(400, extraction.getImageInfo().getHeight());
        assertEquals("/tmp/q.jpg", extraction.getImageInfo().getPath());

        ErrorResult error = new ErrorResult(500, "busy", null);
        new QuestionRetryLambda(0, model, 300, 400, "/tmp/q.jpg", QuestionMode.MATH, null).invoke(error, null);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows that the very ErrorResult object is carried inside the published
        // Result.
        assertSame(error, Result.exceptionOf(((Result) model.liveData.getValue()).value));
    }
}
