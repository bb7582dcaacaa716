/*
 * Glide target for the guide image: once the bitmap arrives, it stores it on the activity, scales
 * it to the width given by I3_2.A, and sets it as the guide image's background as a nine-patch
 * that stretches only one vertical band. The clear, failure and start callbacks do nothing, so
 * only a successful load changes the view.
 */
package app.coroutine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import com.ai.tutor.ui.activity.ExplainGuideActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

import app.guide.AudioRecorder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GuideBitmapTarget extends CustomTarget {
    public final ExplainGuideActivity activity;

    public GuideBitmapTarget(ExplainGuideActivity explainGuideActivity) {
        this.activity = explainGuideActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        ExplainGuideActivity explainGuideActivity = this.activity;
        // The activity keeps the unscaled bitmap; only the nine-patch gets the scaled copy.
        explainGuideActivity.bitmap = bitmap;
        int targetWidth;
        Bitmap scaled;
        // Scaling happens only when the widths differ and every dimension is positive, which keeps
        // the division below from hitting zero. For example, a 540-wide bitmap with a target of
        // 1080 gets a scale of 2.0, applied to both axes so the aspect ratio is kept.
        if (bitmap.getWidth() != I3_2.A(explainGuideActivity) && (targetWidth = I3_2.A(explainGuideActivity)) > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = (float) targetWidth / bitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            p3_2.j(scaled, "createBitmap(...)");
        } else {
            scaled = bitmap;
        }
        float ratio = 1.0f;
        // The ratio is 1.0 when no scaling was done or a size is zero.
        if (scaled.getWidth() > 0 && scaled.getHeight() > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            ratio = (float) scaled.getWidth() / bitmap.getWidth();
        }
        // The stretch band is 900 to 1150 in original pixels, moved into scaled pixels. With a
        // ratio of 2.0 it becomes 1800 to 2300.
        int stretchStart = (int) (900 * ratio);
        int stretchEnd = (int) (1150 * ratio);
        Resources resources = explainGuideActivity.getResources();
        p3_2.j(resources, "getResources(...)");
        // Nine-patch chunk that stretches only the scaled vertical band.
        ArrayList xDivs = new ArrayList();
        ArrayList yDivs = new ArrayList();
        int width = scaled.getWidth();
        int height = scaled.getHeight();
        yDivs.add(Integer.valueOf(stretchStart));
        yDivs.add(Integer.valueOf(stretchEnd));
        // xDivs is always empty here, so it gets 0 and the full width. yDivs already holds the
        // band, so the check below never adds to it.
        if (xDivs.size() == 0) {
            xDivs.add(0);
            xDivs.add(Integer.valueOf(width));
        }
        if (yDivs.size() == 0) {
            yDivs.add(0);
            yDivs.add(Integer.valueOf(height));
        }
        // The size is 4 header bytes plus 7 header ints, the div ints, and 9 region ints. With 2 x
        // divs and 2 y divs that is (2 + 2 + 17) * 4 = 84 bytes.
        ByteBuffer buffer = ByteBuffer.allocate((xDivs.size() + yDivs.size() + 9 + 8) * 4).order(ByteOrder.nativeOrder());
        // The first four bytes are a flag, the x-div count, the y-div count and the region count.
        // The seven zero ints after them fill the rest of the fixed header.
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) 9);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        Iterator it = xDivs.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            p3_2.g(num);
            buffer.putInt(num.intValue());
        }
        Iterator it2 = yDivs.iterator();
        while (it2.hasNext()) {
            Integer num2 = (Integer) it2.next();
            p3_2.g(num2);
            buffer.putInt(num2.intValue());
        }
        // Two x divs and two y divs split the image into 3 by 3 regions, so nine entries are
        // written, matching the count in the header.
        for (int i = 0; i < 9; i++) {
            buffer.putInt(1);
        }
        byte[] array = buffer.array();
        p3_2.j(array, "array(...)");
        // Passing null as the last argument gives the NinePatch no source name.
        NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(resources, new NinePatch(scaled, array, null));
        AudioRecorder audioRecorder = explainGuideActivity.binding;
        // Without the binding, p3_2.v0 gets the field name and a NullPointerException is thrown,
        // so no background is set.
        if (audioRecorder != null) {
            ImageView guideImage = (ImageView) audioRecorder.guideImage;
            guideImage.setBackground(ninePatchDrawable);
        } else {
            p3_2.v0("mBinding");
            throw null;
        }
    }
}
