/*
 * Walks the app's startup chain one screen at a time. Each activity is driven through setup and
 * the main looper is drained. The screen is then dumped and screenshotted, and the intent it
 * started, if any, becomes the next activity. show gathers the visible texts depth-first through
 * collectTexts and renders the decor view into a fixed 1080×1920 PNG.
 */
package com.ai.tutor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.TutorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as its host does. Robolectric creates the manifest's Application and its
 * launcher activity, with the stand-in server running; every screen that opens on top of it is
 * created in turn. Each screen's name
 * and visible texts are printed and its screenshot saved as target/start-N-Name.png.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (its name keeps it out of the ordinary test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TutorServer.start();
        // The launcher class is read from the manifest's launch intent instead of being named, so
        // the walk starts wherever the manifest points.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The loop exits through the break when a screen starts nothing, or starts an intent with
        // no explicit component, because such an intent cannot be turned into a class to build.
        for (int n = 1; activity != null; n++) {
            // Runs main-thread work that is already due, so a screen that starts its successor
            // from a posted callback has done so before the next-intent check.
            ShadowLooper.idleMainLooper();
            show(n, activity);
            // Reading the next started intent removes it, so each started screen is followed once,
            // and only the first intent a screen started is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Each following screen is built from the exact intent it was started with, so its
            // extras reach it.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * n numbers the screen in both the printout and the file name, and a screen that is already
     * finishing is still dumped, with a mark.
     */
    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // The decor view is measured and laid out at exactly 1080×1920 before drawing, so it fills
        // the bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so screen 2 of class LoginActivity goes
        // to target/start-2-LoginActivity.png there.
        File png = new File("target/start-" + n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getAbsolutePath());
    }

    /**
     * The walk visits parents before children, and a view that is not VISIBLE prunes its whole
     * subtree, so texts under a hidden ancestor are never listed.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Newlines are flattened so each text prints on one indented line, and empty texts
                // were skipped above.
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
