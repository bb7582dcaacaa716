/*
 * Exercises GlideImageEngine on a bare Robolectric activity. Loading a grid cell from a path that
 * does not exist must still leave the cell showing a solid placeholder colour. Pausing and
 * resuming must switch the pause state of Glide's request manager for that activity.
 */
package com.ai.tutor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tutor.media.GlideImageEngine;
import base.BaseApplication;

/** The album's image engine: grid cells show the album placeholder colour, and paging pauses loading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlbumImageEngineTest {

    @Test
    public void gridCellShowsThePlaceholderAndScrollingPausesRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView cell = new ImageView(activity);
        GlideImageEngine engine = new GlideImageEngine();

        engine.loadGridImage(activity, "/no/such/picture.jpg", cell);

        // The check runs right after the call, so the placeholder is set synchronously, before any
        // load completes or fails. 0xFFDDDDDD is an opaque light grey.
        assertTrue(cell.getDrawable() instanceof ColorDrawable);
        assertEquals(0xFFDDDDDD, ((ColorDrawable) cell.getDrawable()).getColor());

        engine.pauseRequests(activity);
        // Glide.with(activity) returns the request manager bound to that activity, so this reads
        // the state the engine changed.
        assertTrue(Glide.with(activity).isPaused());
        engine.resumeRequests(activity);
        assertFalse(Glide.with(activity).isPaused());
    }
}
