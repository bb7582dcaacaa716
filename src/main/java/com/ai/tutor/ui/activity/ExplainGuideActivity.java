/*
 * Runs a timed five-step picture guide, then hands off to ExplainActivity. onCreate reads
 * ExplainParams from the launching intent, builds the single-image layout and calls showStepImage.
 * showStepImage posts advanceStep on the main-thread handler three seconds ahead and loads the
 * current step's image through Glide into a GuideBitmapTarget. Each advanceStep either raises
 * currentStep and repeats that cycle, or at the last step starts ExplainActivity with the stored
 * params and finishes. currentStep and params are the shared state, and onDestroy empties the
 * handler so no queued step runs once the screen is gone.
 */
package com.ai.tutor.ui.activity;

import androidx.viewbinding.ViewBindings;

import app.guide.AudioRecorder;

import app.coroutine.GuideBitmapTarget;
import app.coroutine.ImmersiveBaseActivity;
import app.coroutine.MultiTouchListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ai.tutor.model.ExplainParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

public final class ExplainGuideActivity extends ImmersiveBaseActivity {
    public static final int STABLE = 0;
    /**
     * Steps count from 1, so a fresh screen first shows STEP_IMAGES[0].
     */
    private static final int INITIAL_STEP = 1;
    private static final int STEP_DURATION_MS = 3000;
    private static final int[] STEP_IMAGES = new int[]{
            2131165341,
            2131165342,
            2131165343,
            2131165344,
            2131165345
    };

    public AudioRecorder binding;
    /**
     * Must agree with STEP_IMAGES: advanceStep stops at this value, and showStepImage maps steps 2
     * to 5 onto indices 1 to 4.
     */
    public final int totalSteps = 5;
    public int currentStep = INITIAL_STEP;
    /**
     * Bound to the main looper so advanceStep, and the Glide load it triggers, run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExplainParams params;
    public Bitmap bitmap;

    /**
     * Runs three seconds after each image is shown. Step 1 shows at 0 s, step 2 at 3 s, and so on
     * to step 5 at 12 s, so ExplainActivity starts about 15 s after onCreate.
     */
    public final void advanceStep() {
        if (currentStep == totalSteps) {
            Intent intent = new Intent(this, ExplainActivity.class);
            // Forwards whatever onCreate read, which is null when the launching intent had no
            // matching extra.
            intent.putExtra("explain_params", params);
            startActivity(intent);
            finish();
            return;
        }
        currentStep++;
        showStepImage();
    }

    public final void showStepImage() {
        // Schedules the move to the next guide step
        handler.postDelayed(this::advanceStep, STEP_DURATION_MS);

        // Step n uses STEP_IMAGES[n - 1]; for example step 3 loads index 2. The default covers
        // step 1 and any value outside 2 to 5.
        int imageRes;
        switch (currentStep) {
            case 2:
                imageRes = STEP_IMAGES[1];
                break;
            case 3:
                imageRes = STEP_IMAGES[2];
                break;
            case 4:
                imageRes = STEP_IMAGES[3];
                break;
            case 5:
                imageRes = STEP_IMAGES[4];
                break;
            default:
                imageRes = STEP_IMAGES[0];
                break;
        }

        // Loads the step image as a bitmap into the guide target
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Bitmap> builder = requestManager
                .asBitmap()
                .load(imageRes);
        builder.into(new GuideBitmapTarget(this));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        p3_2.j(bar, "this");

        // Requests hiding of both the status and navigation bars before the bar is initialised.
        bar.getBarParams().barHide = BarHide.FLAG_HIDE_BAR;

        if (OSUtils.isEMUI3_x()) {
            BarParams emuiParams = bar.getBarParams();
            BarHide hideMode = emuiParams.barHide;
            // barHide was set to FLAG_HIDE_BAR just above, so on EMUI 3.x this always sets
            // hideNavigationBar to true.
            emuiParams.hideNavigationBar = hideMode == BarHide.FLAG_HIDE_NAVIGATION_BAR || hideMode == BarHide.FLAG_HIDE_BAR;
        }

        // Applies the settings above; they have no effect until this call.
        bar.init();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        ExplainParams params = null;
        if (extras != null) {
            Parcelable value;
            // The typed getParcelable exists only from API 33. Older releases use the untyped form
            // plus the instanceof check, so a wrongly typed extra becomes null instead of causing
            // a ClassCastException in the cast below.
            if (Build.VERSION.SDK_INT >= 33) {
                value = extras.getParcelable("explain_params", ExplainParams.class);
            } else {
                Parcelable legacyValue = extras.getParcelable("explain_params");
                value = legacyValue instanceof ExplainParams ? legacyValue : null;
            }
            params = (ExplainParams) value;
        }
        this.params = params;

        View contentView = getLayoutInflater().inflate(2131427361, null, false);
        int imageId = 2131231035;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentView, imageId);
        // The layout must contain this image view; without it the screen cannot show steps, so
        // creation fails with the view's resource name in the message.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + contentView.getResources().getResourceName(imageId));
        }

        FrameLayout rootView = (FrameLayout) contentView;
        binding = new AudioRecorder(rootView, 13, imageView);
        setContentView(rootView);
        // Starts the timer chain before the touch listener is attached; the first advance is
        // already queued at this point.
        showStepImage();

        AudioRecorder viewBinding = binding;
        if (viewBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        ImageView guideImage = (ImageView) viewBinding.imageView;
        guideImage.setOnTouchListener(new MultiTouchListener(0, this));
    }

    @Override
    public final void onDestroy() {
        // Steps still pending would load images into, or start the next screen from, a closed guide.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
