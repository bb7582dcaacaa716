package com.ai.tutor.ui.activity;

import app.coroutine.ActivityOwnerExtrasLambda;
import app.coroutine.ActivityOwnerFactoryLambda;
import app.coroutine.CallbackWrapper;
import app.coroutine.ImmersiveBaseActivity;
import app.coroutine.PhotoSearchHandler;

import app.wrapper.VariantHolder;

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
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.lifecycle.ViewModelLazy;

import app.vision.BackgroundExecutor;
import app.vision.MlHandlerThread;
import app.vision.MlKitContext;
import app.vision.TaskHandle;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.crop.CropImageView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.insets.SystemInsets;

import app.tutor.request.QuestionViewModel;

import app.textrecognition.RecognizerEngine;
import app.textrecognition.RecognizerFactory;
import app.textrecognition.TextRecognizerClient;

import app.textoptions.RecognizerOptions;

import app.image.InputImageData;
import app.exif.ExifReader;
import app.events.LogEvent;
import app.versions.VersionLookup;
import app.callbacks.RecognitionCallback;
import app.listeners.TaskListenerAdapter;
import app.logtasks.LogRunnable;
import app.compat.BundleCompatHelper;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.task.HttpCall;
import app.task.ImageInfoBuilder;

import app.vision2.ImageFormatType;
import app.vision2.ImageInfo;
import app.vision2.ImageSourceType;
import app.vision2.ImageUtils;
import app.vision2.LogEventBuilder;
import app.vision2.LoggerOptions;
import app.vision2.OrientationUtils;
import app.vision2.VisionEvent;
import app.vision2.VisionLogger;

import app.logging.LoggingClient;
import app.logging.LoggingClients;

import app.shape.CornerStyle;
import app.shape.ShapeStyle;

import app.tasks.ErrorListener;
import app.tasks.ListenerEntry;
import app.tasks.MainThreadExecutor;
import app.tasks.ResultListener;
import app.tasks.TaskExecutors;
import app.tasks.TaskResult;

import app.reflect.ClassReference;
import app.reflect.ClassReferences;
import app.binding.Preconditions;

public final class PhotoSearchActivity extends ImmersiveBaseActivity {
    public final TextRecognizerClient mRecognizer;
    public final ViewModelLazy mViewModel;
    public Rect mCropRect;
    public PhotoSearchParams mParams;
    public int mRotation;
    public HttpCall mBinding;

    public PhotoSearchActivity() {
        ActivityOwnerFactoryLambda factoryProducer = new ActivityOwnerFactoryLambda(this, 18);
        ClassReference viewModelClass = ClassReferences.of(QuestionViewModel.class);
        ActivityOwnerFactoryLambda storeProducer = new ActivityOwnerFactoryLambda(this, 19);
        ActivityOwnerExtrasLambda extrasProducer = new ActivityOwnerExtrasLambda(this, 9);
        this.mViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        Executor executor = (Executor) new VariantHolder(23).value;
        RecognizerOptions options = new RecognizerOptions(executor);
        RecognizerFactory factory = (RecognizerFactory) MlKitContext.getInstance().get(RecognizerFactory.class);
        RecognizerEngine engine = (RecognizerEngine) factory.cache.get(options);
        Executor callbackExecutor = options.executor;
        TaskHandle taskHandle = factory.executorHandle;
        if (callbackExecutor == null) {
            callbackExecutor = (Executor) taskHandle.provider.get();
        }
        LoggingClient loggingClient = LoggingClients.forKey(options.getLoggingKey());
        this.mRecognizer = new TextRecognizerClient(engine, callbackExecutor, loggingClient, options);
    }

    public final void showCropImage(boolean keepCrop) {
        PhotoSearchParams photoSearchParams = this.mParams;
        if (photoSearchParams == null) {
            p3_2.v0("mParams");
            throw null;
        }
        int degrees = OrientationUtils.getRotation(photoSearchParams.getPath()) + this.mRotation;
        PhotoSearchParams photoSearchParams2 = this.mParams;
        if (photoSearchParams2 == null) {
            p3_2.v0("mParams");
            throw null;
        }
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(photoSearchParams2.getPath());
        p3_2.j(bitmapDecodeFile, "decodeFile(...)");
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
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
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // Map the crop rectangle onto the image turned by the extra rotation
            if (i == 90) {
                rect = new Rect(outHeight - rect.bottom, rect.left, outHeight - rect.top, rect.right);
            } else if (i == 180) {
                rect = new Rect(outWidth - rect.right, outHeight - rect.bottom, outWidth - rect.left, outHeight - rect.top);
            } else if (i == 270) {
                rect = new Rect(rect.top, outWidth - rect.right, rect.bottom, outWidth - rect.left);
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Resources resources = new Resources(getAssets(), displayMetrics, null);
        Drawable bitmapDrawable = new BitmapDrawable(resources, bitmapCreateBitmap);
        bitmapDrawable.setBounds(0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight());
        HttpCall httpCall = this.mBinding;
        if (httpCall == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        CropImageView cropImageView = (CropImageView) httpCall.thirdView;
        cropImageView.imageDrawable = bitmapDrawable;
        cropImageView.initialCropRect = rect;
        cropImageView.keepCrop = keepCrop;
        cropImageView.pendingLayout = true;
        cropImageView.invalidate();
    }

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
            int iF = new ExifReader(path).getAttributeInt(1, "Orientation");
            if (iF == 3) {
                i = 180;
            } else if (iF == 6) {
                i = 90;
            } else if (iF == 8) {
                i = 270;
            }
        } catch (Throwable th) {
            p3_2.s(th);
        }
        PhotoSearchParams photoSearchParams2 = this.mParams;
        if (photoSearchParams2 == null) {
            p3_2.v0("mParams");
            throw null;
        }
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(photoSearchParams2.getPath());
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        InputImageData inputImage = new InputImageData(bitmapDecodeFile, i);
        int height = bitmapDecodeFile.getHeight();
        int width = bitmapDecodeFile.getWidth();
        int allocationByteCount = bitmapDecodeFile.getAllocationByteCount();
        VisionLogger visionLogger;
        synchronized (ImageUtils.class) {
            byte b10 = (byte) ((byte) 1 | 2);
            if (b10 != 3) {
                StringBuilder sb2 = new StringBuilder();
                if ((1 & b10) == 0) {
                    sb2.append(" enableFirelog");
                }
                if ((b10 & 2) == 0) {
                    sb2.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
            }
            visionLogger = ImageUtils.getSharedCache(new LoggerOptions("vision-common", true, 1));
        }
        long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
        VisionEvent visionEvent = VisionEvent.INPUT_IMAGE_CONSTRUCTION;
        long jElapsedRealtime3 = SystemClock.elapsedRealtime();
        HashMap map = visionLogger.lastLogTimes;
        // The image construction event is logged at most once every 30 seconds
        if (map.get(visionEvent) == null || jElapsedRealtime3 - ((Long) map.get(visionEvent)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
            map.put(visionEvent, Long.valueOf(jElapsedRealtime3));
            ImageInfoBuilder imageInfoBuilder = new ImageInfoBuilder(6);
            imageInfoBuilder.format = ImageFormatType.BITMAP;
            imageInfoBuilder.source = ImageSourceType.BITMAP;
            imageInfoBuilder.byteCount = allocationByteCount & Integer.MAX_VALUE;
            imageInfoBuilder.height = height & Integer.MAX_VALUE;
            imageInfoBuilder.width = width & Integer.MAX_VALUE;
            imageInfoBuilder.elapsedMs = jElapsedRealtime2 & Long.MAX_VALUE;
            imageInfoBuilder.rotation = i & Integer.MAX_VALUE;
            ImageInfo imageInfo = new ImageInfo(imageInfoBuilder);
            LogEventBuilder logEventBuilder = new LogEventBuilder();
            logEventBuilder.imageInfo = imageInfo;
            LogEvent logEvent = new LogEvent(logEventBuilder);
            TaskResult versionTask = visionLogger.versionTask;
            String str3 = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionLookup.shared.resolve(visionLogger.versionSource);
            Object obj = MlHandlerThread.lock;
            BackgroundExecutor.INSTANCE.execute(new LogRunnable(visionLogger, logEvent, visionEvent, str3, 2));
        }
        TaskResult task = this.mRecognizer.process(inputImage);
        RecognitionCallback recognitionCallback = new RecognitionCallback(bitmapDecodeFile, 2, this);
        TaskListenerAdapter resultAdapter = new TaskListenerAdapter(18, recognitionCallback);
        MainThreadExecutor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
        ListenerEntry resultEntry = new ListenerEntry((Executor) mainThreadExecutor, (ResultListener) resultAdapter);
        task.listenerQueue.add(resultEntry);
        task.flushListeners();
        TaskListenerAdapter errorAdapter = new TaskListenerAdapter(19, this);
        ListenerEntry errorEntry = new ListenerEntry((Executor) mainThreadExecutor, (ErrorListener) errorAdapter);
        task.listenerQueue.add(errorEntry);
        task.flushListeners();
    }

    @Override
    public final void setupImmersionBar() {
        com.gyf.immersionbar.f_2 immersionBar = com.gyf.immersionbar.k_2.a.a(this);
        p3_2.j(immersionBar, "this");
        immersionBar.i();
        com.gyf.immersionbar.b_2 barParams = immersionBar.x;
        barParams.s = false;
        com.gyf.immersionbar.b_2 barParams2 = immersionBar.x;
        barParams2.w = false;
        barParams2.h = 0.0f;
        immersionBar.d();
    }

    @Override
    public final void applyInsets(SystemInsets insets) {
        HttpCall httpCall = this.mBinding;
        if (httpCall != null) {
            ((ConstraintLayout) httpCall.secondView).setPadding(0, 0, 0, insets.bottom);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        p3_2.k(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        processImage();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        PhotoSearchParams photoSearchParams;
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Parcelable parcelable;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) BundleCompatHelper.readParams(extras);
            } else {
                Parcelable parcelable1 = extras.getParcelable("photo_search_params");
                parcelable = parcelable1 instanceof PhotoSearchParams ? parcelable1 : null;
            }
            photoSearchParams = (PhotoSearchParams) parcelable;
        } else {
            photoSearchParams = null;
        }
        if (photoSearchParams == null || photoSearchParams.getPath().length() == 0 || photoSearchParams.getMode() == QuestionMode.NONE) {
            finish();
            return;
        }
        this.mParams = photoSearchParams;
        View viewInflate = getLayoutInflater().inflate(2131427367, null, false);
        int i6 = 2131230841;
        ImageView imageView = (ImageView) Preconditions.findChildView(viewInflate, 2131230841);
        if (imageView != null) {
            i6 = 2131230852;
            ConstraintLayout constraintLayout = (ConstraintLayout) Preconditions.findChildView(viewInflate, 2131230852);
            if (constraintLayout != null) {
                i6 = 2131231283;
                CropImageView cropImageView = (CropImageView) Preconditions.findChildView(viewInflate, 2131231283);
                if (cropImageView != null) {
                    i6 = 2131231330;
                    ImageView imageView2 = (ImageView) Preconditions.findChildView(viewInflate, 2131231330);
                    if (imageView2 != null) {
                        i6 = 2131231413;
                        TextView textView = (TextView) Preconditions.findChildView(viewInflate, 2131231413);
                        if (textView != null) {
                            HttpCall httpCall = new HttpCall((ConstraintLayout) viewInflate, imageView, constraintLayout, cropImageView, imageView2, textView, 3);
                            this.mBinding = httpCall;
                            setContentView(httpCall.getRoot());
                            processImage();
                            G_2 resultData = ((QuestionViewModel) this.mViewModel.getValue()).resultData;
                            PhotoSearchHandler resultHandler = new PhotoSearchHandler(this, 0);
                            resultData.e(this, new CallbackWrapper(3, resultHandler));
                            HttpCall httpCall2 = this.mBinding;
                            if (httpCall2 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView2 = (TextView) httpCall2.fifthView;
                            p3_2.j(textView2, "submit");
                            CornerStyle cornerStyle = p3_2.r((int) p3_2.G(18));
                            ShapeStyle shapeStyle = p3_2.J(GradientDrawable.Orientation.RIGHT_LEFT, "#27C54A", "#21AF19");
                            shapeStyle.corners = cornerStyle;
                            p3_2.h0(textView2, shapeStyle);
                            HttpCall httpCall3 = this.mBinding;
                            if (httpCall3 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView3 = (TextView) httpCall3.fifthView;
                            p3_2.j(textView3, "submit");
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i6)));
    }
}
