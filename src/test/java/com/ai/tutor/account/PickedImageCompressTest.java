package com.ai.tutor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.camera.ImageCompressEngine;
import base.BaseApplication;

/** Picked images go through the compress engine and come back keyed by their own path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PickedImageCompressTest {

    @Test
    public void eachPickIsAnsweredUnderItsPathAndAMissingFileKeepsTheOriginal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File small = new File(app.getCacheDir(), "small.jpg");
        byte[] bytes = new byte[2048];
        new Random(1).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(small)) {
            out.write(bytes);
        }
        File missing = new File(app.getCacheDir(), "gone.jpg");
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(small));
        source.add(Uri.fromFile(missing));
        Map<String, String> answers = new HashMap<>();

        new ImageCompressEngine(20).onStartCompress(app, source, answers::put);
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, answers.size());
        // Under Luban's 100 KB floor the picked file itself is the result.
        assertEquals(small.getAbsolutePath(), answers.get(small.getAbsolutePath()));
        assertTrue(answers.containsKey(missing.getAbsolutePath()));
        assertNull(answers.get(missing.getAbsolutePath()));
    }
}
