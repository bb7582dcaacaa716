package app.tutor.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * <p>
 * Glide-based image loader engine for the picture selector
 */
public final class GlideImageEngine implements ImageEngine {

    /**
     * Created lazily by PickImageAction with double-checked locking. Volatile makes the second
     * read there see a fully built object.
     */
    public static volatile GlideImageEngine instance;

    /**
     * The chat list's read-aloud still names this class for the speech request, which lives in
     * speech.SpeechSynthesizer.
     */
    public static void synthesizeSpeech(com.ai.tutor.model.ParagraphResult result) {
        speech.SpeechSynthesizer.synthesizeSpeech(result);
    }

    /**
     * Pauses image requests.
     *
     * @param context
     */
    @Override
    public void pauseRequests(Context context) {
        p3_2.k(context, "context");
        // Calls are ignored when ActivityCompatHelper rejects the context.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        p3_2.k(context, "context");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * Loads an image with a target width and height.
     *
     * @param context   Context
     * @param imageView ImageView
     * @param url       Resource
     * @param width     target width
     * @param height    target height
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            p3_2.g(context);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).override(width, height);
            p3_2.g(imageView);
            requestBuilder.into(imageView);
        }
    }

    /**
     * Loads an image into the view.
     *
     * @param context   Context
     * @param imageView ImageView
     * @param url       Resource
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        p3_2.k(context, "context");
        p3_2.k(url, "url");
        p3_2.k(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * Loads an image with a target width and height.
     *
     * @param context   Context
     * @param url       Resource
     * @param imageView ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        p3_2.k(context, "context");
        p3_2.k(url, "url");
        p3_2.k(imageView, "imageView");
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Grid thumbnails are requested at 200x200, transformed by u1.h_2, and shown with a
        // color-resource placeholder until loaded.
        RequestBuilder<Drawable> sized = Glide.with(context ).load(url).override(200, 200);
        sized.getClass();
        RequestBuilder<Drawable> cropped = sized.centerCrop();
        cropped.placeholder(new ColorDrawable(ContextCompat.getColor(context, 2131034230))).into(
                imageView);
    }

    /**
     * Loads an image with a target width and height.
     *
     * @param context   Context
     * @param url       Resource
     * @param imageView ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        p3_2.k(context, "context");
        p3_2.k(url, "url");
        p3_2.k(imageView, "imageView");
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        // Album covers load as a Bitmap at 180x180, with the u1.h_2 and y_2 transformations
        // combined into one.
        RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(url);
        RequestBuilder<Bitmap> sized = builder.override(180, 180);
        RequestBuilder<Bitmap> cropped = sized.sizeMultiplier(0.5f);
        Transformation[] transformations = {new CenterCrop(), new RoundedCorners(8)};
        cropped.getClass();
        RequestBuilder<Bitmap> transformed = cropped.transform(transformations);
        transformed.placeholder(new ColorDrawable(ContextCompat.getColor(context, 2131034230))).into(imageView);
    }
}
