/*
 * Shows the photo named by the launch extra in a crop view and runs ML Kit Chinese text
 * recognition on it. onCreate reads the PhotoSearchParams extra, finishes at once when it lacks a
 * path or a mode, binds the layout and then calls processImage. processImage draws the photo
 * through showCropImage and hands the decoded bitmap to the recognizer, whose success and failure
 * results come back on the main thread to the listeners built there. mParams, mCropRect and
 * mRotation are shared state that showCropImage reads, and PhotoSearchHandler instances observe
 * the view model's LiveData and the submit, back and rotation views.
 */
package com.ai.tutor.ui.activity;

import app.coroutine.ActivityOwnerExtrasLambda;
import app.coroutine.ActivityOwnerFactoryLambda;
import app.coroutine.ImmersiveBaseActivity;
import app.coroutine.PhotoSearchHandler;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.crop.CropImageView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

import app.tutor.request.QuestionViewModel;

import app.callbacks.RecognitionCallback;
import app.listeners.TaskListenerAdapter;

import app.task.HttpCall;

import app.vision2.BitmapFileSaver;

import drawable.CornerSpec;
import drawable.DrawableSpec;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PhotoSearchActivity extends ImmersiveBaseActivity {
    /**
     * Created once per activity with the Chinese options and closed in onDestroy; it can be used
     * several times, since each configuration change reruns processImage.
     */
    public final TextRecognizer mRecognizer;
    /**
     * Lazy, so the QuestionViewModel is only looked up when onCreate first calls getValue, after
     * the activity is attached.
     */
    public final ViewModelLazy mViewModel;
    /**
     * Crop rectangle in the photo's EXIF-upright pixel space; when it is null, showCropImage
     * passes null to the crop view unchanged.
     */
    public Rect mCropRect;
    public PhotoSearchParams mParams;
    /**
     * Extra turn in degrees added on top of the EXIF turn; the crop rectangle is only remapped for
     * 90, 180 and 270, so any other value leaves it as it is.
     */
    public int mRotation;
    /**
     * Holds the views bound in onCreate; it stays null when onCreate finishes early, which is why
     * onInsetsChanged checks it.
     */
    public HttpCall mBinding;

    public PhotoSearchActivity() {
        ActivityOwnerFactoryLambda factoryProducer = new ActivityOwnerFactoryLambda(this, 18);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuestionViewModel.class);
        ActivityOwnerFactoryLambda storeProducer = new ActivityOwnerFactoryLambda(this, 19);
        ActivityOwnerExtrasLambda extrasProducer = new ActivityOwnerExtrasLambda(this, 9);
        this.mViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.mRecognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
    }

    /**
     * Decodes the photo at full size, turns it by the EXIF degrees plus mRotation and gives it,
     * with the crop rectangle remapped into the turned image, to the crop view; keepCrop becomes
     * the view's showOverlay flag.
     */
    public final void showCropImage(boolean keepCrop) {
        PhotoSearchParams photoSearchParams = this.mParams;
        if (photoSearchParams == null) {
            p3_2.v0("mParams");
            throw null;
        }
        // Example: EXIF 90 plus mRotation 90 gives 180, so the bitmap is drawn upside down.
        int degrees = BitmapFileSaver.readDegree(photoSearchParams.getPath()) + this.mRotation;
        PhotoSearchParams photoSearchParams2 = this.mParams;
        if (photoSearchParams2 == null) {
            p3_2.v0("mParams");
            throw null;
        }
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(photoSearchParams2.getPath());
        p3_2.j(bitmapDecodeFile, "decodeFile(...)");
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With the filter flag set the turned pixels are smoothed; at 0 degrees the matrix is the
        // identity and the copy has the same orientation.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeFile, 0, 0, bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), matrix, true);
        p3_2.j(bitmapCreateBitmap, "createBitmap(...)");
        Rect rect = this.mCropRect;
        int i = this.mRotation;
        if (rect != null) {
            PhotoSearchParams photoSearchParams3 = this.mParams;
            if (photoSearchParams3 == null) {
                p3_2.v0("mParams");
                throw null;
            }
            String path = photoSearchParams3.getPath();
            p3_2.k(path, "imagePath");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are read, so outWidth and outHeight come back without decoding
            // pixels; they are the file's raw sizes before any EXIF turn.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The crop rectangle is in the photo as its EXIF turn shows it: a sideways photo swaps the sides
            boolean sideways = BitmapFileSaver.readDegree(path) % 180 != 0;
            int outWidth = sideways ? options.outHeight : options.outWidth;
            int outHeight = sideways ? options.outWidth : options.outHeight;
            // Map the crop rectangle onto the image turned by the extra rotation
            if (i == 90) {
                // Example: upright image 400 wide, 300 high, rect (10,20,110,70) becomes (300-70,
                // 10, 300-20, 110) = (230,10,280,110) inside the 300 by 400 turned image.
                rect = new Rect(outHeight - rect.bottom, rect.left, outHeight - rect.top, rect.right);
            } else if (i == 180) {
                // Mirrors both axes: with width 400 and height 300, (10,20,110,70) becomes
                // (290,230,390,280).
                rect = new Rect(outWidth - rect.right, outHeight - rect.bottom, outWidth - rect.left, outHeight - rect.top);
            } else if (i == 270) {
                // With width 400, (10,20,110,70) becomes (20, 400-110, 70, 400-10) =
                // (20,290,70,390) inside the 300 by 400 turned image.
                rect = new Rect(rect.top, outWidth - rect.right, rect.bottom, outWidth - rect.left);
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A Resources built from the current display metrics gives the BitmapDrawable the screen's
        // density.
        Resources resources = new Resources(getAssets(), displayMetrics, null);
        Drawable bitmapDrawable = new BitmapDrawable(resources, bitmapCreateBitmap);
        // The bounds match the turned bitmap's pixel size, the same space the remapped crop
        // rectangle is in.
        bitmapDrawable.setBounds(0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight());
        HttpCall httpCall = this.mBinding;
        if (httpCall == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        CropImageView cropImageView = (CropImageView) httpCall.thirdView;
        cropImageView.drawable = bitmapDrawable;
        cropImageView.cropRect = rect;
        cropImageView.showOverlay = keepCrop;
        // needsLayout is set before invalidate so the view takes up the new drawable and rectangle
        // on its next draw.
        cropImageView.needsLayout = true;
        cropImageView.invalidate();
    }

    /**
     * Redraws the photo with the overlay off, then runs recognition on the decoded, unturned
     * bitmap, passing the EXIF turn as the InputImage rotation.
     */
    public final void processImage() {
        int i = 0;
        showCropImage(false);
        PhotoSearchParams photoSearchParams = this.mParams;
        if (photoSearchParams == null) {
            p3_2.v0("mParams");
            throw null;
        }
        String path = photoSearchParams.getPath();
        p3_2.k(path, "path");
        try {
            // EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees; any other value, or a
            // missing tag read as 1, leaves the rotation at 0.
            int iF = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (iF == 3) {
                i = 180;
            } else if (iF == 6) {
                i = 90;
            } else if (iF == 8) {
                i = 270;
            }
        } catch (Throwable th) {
            // A failure to read EXIF goes to p3_2.s and recognition still runs with rotation 0.
            p3_2.s(th);
        }
        PhotoSearchParams photoSearchParams2 = this.mParams;
        if (photoSearchParams2 == null) {
            p3_2.v0("mParams");
            throw null;
        }
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(photoSearchParams2.getPath());
        InputImage inputImage = InputImage.fromBitmap(bitmapDecodeFile, i);
        // The success callback gets the same bitmap that was recognized, along with this activity.
        RecognitionCallback recognitionCallback = new RecognitionCallback(bitmapDecodeFile, 2, this);
        TaskListenerAdapter resultAdapter = new TaskListenerAdapter(18, recognitionCallback);
        TaskListenerAdapter errorAdapter = new TaskListenerAdapter(19, this);
        // Both listeners run on the main thread, so their callbacks run on the same thread as the
        // views.
        this.mRecognizer.process(inputImage).addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultAdapter).addOnFailureListener(TaskExecutors.MAIN_THREAD, errorAdapter);
    }

    /**
     * Makes the status bar transparent with light text and the navigation bar fully transparent
     * with light icons; nothing takes effect until init is called.
     */
    @Override
    public final void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        p3_2.j(immersionBar, "this");
        immersionBar.transparentStatusBar();
        com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
        barParams.statusBarDarkFont = false;
        com.gyf.immersionbar.BarParams barParams2 = immersionBar.getBarParams();
        barParams2.navigationBarDarkIcon = false;
        barParams2.navigationBarAlpha = 0.0f;
        immersionBar.init();
    }

    /**
     * mBinding can be null before onCreate binds the layout or after onCreate finished early, so
     * the call is skipped then; the bottom padding keeps the bound container clear of the system
     * bar inset.
     */
    @Override
    public final void onInsetsChanged(Insets insets) {
        HttpCall httpCall = this.mBinding;
        if (httpCall != null) {
            ((ConstraintLayout) httpCall.secondView).setPadding(0, 0, 0, insets.bottom);
        }
    }

    /**
     * Reruns processImage, which redraws the photo with the overlay off and starts a new
     * recognition pass.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        p3_2.k(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        processImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mRecognizer.close();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        PhotoSearchParams photoSearchParams;
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Parcelable parcelable;
            // The typed getParcelable exists from API 33; older versions use the untyped call and
            // turn a value of another type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) extras.getParcelable("photo_search_params", PhotoSearchParams.class);
            } else {
                Parcelable parcelable1 = extras.getParcelable("photo_search_params");
                parcelable = parcelable1 instanceof PhotoSearchParams ? parcelable1 : null;
            }
            photoSearchParams = (PhotoSearchParams) parcelable;
        } else {
            photoSearchParams = null;
        }
        // An empty path or mode NONE counts as a missing extra: the activity finishes before any
        // layout is set.
        if (photoSearchParams == null || photoSearchParams.getPath().length() == 0 || photoSearchParams.getMode() == QuestionMode.NONE) {
            finish();
            return;
        }
        this.mParams = photoSearchParams;
        View viewInflate = getLayoutInflater().inflate(2131427367, null, false);
        // i6 holds the id being looked up, so the exception at the end names the first child view
        // not found.
        int i6 = 2131230841;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131230841);
        if (imageView != null) {
            i6 = 2131230852;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131230852);
            if (constraintLayout != null) {
                i6 = 2131231283;
                CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(viewInflate, 2131231283);
                if (cropImageView != null) {
                    i6 = 2131231330;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131231330);
                    if (imageView2 != null) {
                        i6 = 2131231413;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231413);
                        if (textView != null) {
                            // The views land in firstView (back), secondView (padded container),
                            // thirdView (crop view), fourthView (rotation) and fifthView (submit).
                            HttpCall httpCall = new HttpCall((ConstraintLayout) viewInflate, imageView, constraintLayout, cropImageView, imageView2, textView, 3);
                            this.mBinding = httpCall;
                            setContentView(httpCall.getRoot());
                            // processImage reads both mParams and mBinding, so it must come after
                            // both are set above.
                            processImage();
                            LiveData resultData = ((QuestionViewModel) this.mViewModel.getValue()).liveData;
                            PhotoSearchHandler resultHandler = new PhotoSearchHandler(this, 0);
                            // Observing with this activity as owner ties the handler to its
                            // lifecycle.
                            resultData.observe(this, resultHandler::invoke);
                            HttpCall httpCall2 = this.mBinding;
                            if (httpCall2 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView2 = (TextView) httpCall2.fifthView;
                            p3_2.j(textView2, "submit");
                            CornerSpec cornerStyle = p3_2.r((int) p3_2.G(18));
                            DrawableSpec shapeStyle = p3_2.J(GradientDrawable.Orientation.RIGHT_LEFT, "#27C54A", "#21AF19");
                            // wrapped is set before h0 is called, so the spec passed for the
                            // submit view carries the corner spec.
                            shapeStyle.wrapped = cornerStyle;
                            p3_2.h0(textView2, shapeStyle);
                            HttpCall httpCall3 = this.mBinding;
                            if (httpCall3 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView3 = (TextView) httpCall3.fifthView;
                            p3_2.j(textView3, "submit");
                            // Handler index 1 goes on the submit view, 2 on back and 3 on
                            // rotation; index 0 observes the LiveData.
                            I3_2.a0(textView3, new PhotoSearchHandler(this, 1));
                            HttpCall httpCall4 = this.mBinding;
                            if (httpCall4 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            ImageView imageView4 = (ImageView) httpCall4.firstView;
                            p3_2.j(imageView4, "back");
                            I3_2.a0(imageView4, new PhotoSearchHandler(this, 2));
                            HttpCall httpCall5 = this.mBinding;
                            if (httpCall5 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            ImageView imageView5 = (ImageView) httpCall5.fourthView;
                            p3_2.j(imageView5, "rotation");
                            I3_2.a0(imageView5, new PhotoSearchHandler(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, with i6 still holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i6)));
    }
}
