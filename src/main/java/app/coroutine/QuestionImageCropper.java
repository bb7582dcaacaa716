/*
 * A two-argument callback that acts on a permission result in p0. When it is granted, it observes
 * the view model, trims the white border from the image at imagePath and saves the trimmed copy to
 * the external cache. It then passes the copy's size and path to the QuestionViewModel and shows
 * it in questionImg. When it is denied, it calls ActivityNavigator.navigate and then throws.
 */
package app.coroutine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.tutor.request.QuestionViewModel;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.vision2.ActivityNavigator;
import app.vision2.BitmapFileSaver;

import java.io.File;

public final class QuestionImageCropper extends Lambda implements Function2 {

    public final ExplainActivity activity;
    public final String imagePath;
    public QuestionImageCropper(ExplainActivity activity, String imagePath) {
        super(2);
        this.activity = activity;
        this.imagePath = imagePath;
    }
    @Override
    public final Object invoke(Object p0, Object p1) {
        ExplainActivity activity = this.activity;
        // Unboxing p0 throws if the argument is null or not a Boolean.
        boolean isGranted = (boolean) p0;
        if (isGranted) {
            activity.launchedFromScheme = true;
            ((QuestionViewModel) activity.viewModel.getValue()).liveData.observe(activity, new CallbackWrapper(1,
                    new ExplainLambda(activity, 0)));

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            p3_2.g(bitmap);
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            // Count non-white pixels per row and per column
            int[] rowCnt = new int[h];
            // Pixel -1 is opaque white (0xFFFFFFFF); every other value counts as content,
            // including near-white and transparent pixels.
            int[] colCnt = new int[w];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitmap.getPixel(x, y) != -1) {
                        rowCnt[y]++;
                        colCnt[x]++;
                    }
                }
            }

            // top is the first row with content; if no row has content, the scan falls back to 0.
            int top = 0;
            int i = 0;
            while (true) {
                if (i >= h) {
                    i = 0;
                    break;
                }
                if (rowCnt[i] > 0) break;
                i++;
            }
            top = i;

            // The bottom scan reuses h as the last content row; with no content it falls back to
            // h-1, so an all-white image is kept whole.
            int j = h - 1;
            while (true) {
                if (-1 >= j) {
                    j = h - 1;
                    break;
                }
                if (rowCnt[j] > 0) break;
                j--;
            }
            h = j;

            int left = 0;
            int m = 0;
            while (true) {
                if (m >= w) {
                    m = 0;
                    break;
                }
                if (colCnt[m] > 0) break;
                m++;
            }
            left = m;

            // The right edge is found the same way and stored in w, with w-1 as the fallback.
            int kk = w - 1;
            while (true) {
                if (-1 >= kk) {
                    kk = w - 1;
                    break;
                }
                if (colCnt[kk] > 0) break;
                kk--;
            }
            w = kk;

            // The edges are inclusive, hence the +1: content in rows 10 to 29 gives a height of
            // 20.
            Bitmap bmpTrim = Bitmap.createBitmap(bitmap, left, top, (w - left) + 1, (h - top) + 1);

            File file = activity.getExternalCacheDir();
            // Each crop gets its own file, so an image loader never shows an earlier link's crop.
            File file2 = new File(file, "crop_white_image_" + java.util.UUID.randomUUID() + ".png");
            BitmapFileSaver.save(bmpTrim, file2);

            String path = file2.getAbsolutePath();
            // For a rotation of 90 or 270 the width and height are swapped below, so the size
            // passed on matches the rotated image.
            int orientation = BitmapFileSaver.readDegree(path);
            String path2 = file2.getAbsolutePath();
            android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading the pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path2, opts);

            int w_w = (orientation == 90 || orientation == 270) ? opts.outHeight : opts.outWidth;
            int H = (orientation == 90 || orientation == 270) ? opts.outWidth : opts.outHeight;
            QuestionViewModel questionViewModel = (QuestionViewModel) activity.viewModel.getValue();
            String path3 = file2.getAbsolutePath();
            questionViewModel.showRandomHint(w_w, H, path3, QuestionMode.MATH, false, 1);

            String absolutePath = file2.getAbsolutePath();
            File file3 = new File(absolutePath);
            // The image is shown only if the file exists, but the loading spinner is hidden either
            // way.
            if (file3.exists()) {
                activity.mBinding.question.setVisibility(View.GONE);
                activity.mBinding.seeAllQuestion.setVisibility(View.GONE);
                activity.mBinding.questionImg.setVisibility(View.VISIBLE);

                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                com.bumptech.glide.RequestBuilder requestBuilder =
                        requestManager.as(Drawable.class).load(file3);
                requestBuilder.into(activity.mBinding.questionImg);
                // The click handler receives the crop's path.
                activity.mBinding.questionImg.setOnClickListener(new ClickHandler(activity, 0, absolutePath));
            }

            activity.mBinding.loadingProgress.setVisibility(View.GONE);
        } else {
            ActivityNavigator.navigate(activity);
            // throw null raises a NullPointerException, so the denied branch never reaches the
            // return.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
