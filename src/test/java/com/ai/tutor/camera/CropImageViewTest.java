/*
 * Checks how CropImageView maps between the photo fitted on screen and the photo's own pixels.
 * Each fitting test sets the drawable and frame fields directly, then measures, lays out and draws
 * at 400x400 before reading cropBounds or getCropImage. The last test checks edge clamping on
 * bounds set by hand, with no drawing.
 */
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ai.tutor.ui.widget.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CropImageViewTest {
    @Test
    public void cropFrameMapsBackToImagePixels() {
        // A green 5x5 patch at pixels 25-29 marks where the crop is expected to start.
        Bitmap photo = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 25; x < 30; x++) {
            for (int y = 25; y < 30; y++) {
                photo.setPixel(x, y, Color.GREEN);
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.drawable = new BitmapDrawable(view.getResources(), photo);
        // cropRect is in photo pixels. At scale 0.4 with a top offset of 100 it becomes 40-120 by
        // 140-180 on screen, and a 30 px margin gives the expected 10, 110, 150, 210.
        view.cropRect = new Rect(100, 100, 300, 200);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // 1000x500 fits as 400x200 at y 100; the frame gets a 30px margin around the text rect.
        assertEquals(new Rect(10, 110, 150, 210), view.cropBounds);
        // Back in photo pixels the 140x100 frame is 350x250 and starts at (10/0.4, (110-100)/0.4)
        // = (25, 25). Its first pixel is therefore the green patch, and its last, photo pixel
        // (374, 274), is white.
        Bitmap crop = view.getCropImage();
        assertEquals(350, crop.getWidth());
        assertEquals(250, crop.getHeight());
        assertEquals(Color.GREEN, crop.getPixel(0, 0));
        assertEquals(Color.WHITE, crop.getPixel(349, 249));
    }

    @Test
    public void aTallPhotoCropsWholeWithTheDefaultFrame() {
        // 300x901 fits by height as 133x400: the width is cut to whole pixels.
        Bitmap photo = Bitmap.createBitmap(300, 901, Bitmap.Config.ARGB_8888);
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.drawable = new BitmapDrawable(view.getResources(), photo);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // The scale is 400/901, so the 133 px width maps back to about 299.6. Both sizes are
        // therefore compared with a tolerance of one pixel.
        Bitmap crop = view.getCropImage();
        assertEquals(901, crop.getHeight(), 1);
        assertEquals(300, crop.getWidth(), 1);
    }

    @Test
    public void draggedEdgeKeepsTheMinimumSize() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.imageBounds.set(0, 0, 400, 400);
        view.cropBounds.set(100, 0, 200, 100);
        // The expected values read the argument as a shift of the left edge. 100+50 would leave 50
        // px to the right edge at 200, so the edge stops at 125, 75 px from it. 100-150 = -50
        // stops at the image's left edge, 0.
        assertEquals(125, view.clampLeft(50));
        assertEquals(0, view.clampLeft(-150));
    }
}
