/*
 * Receives the outcome of a Luban compression job for a photo and submits the image through
 * QuestionViewModel.showRandomHint, along with its width, height, path and the activity's question
 * mode. When a compressed file exists, that file and its decoded size are used. A missing file or
 * a compression error falls back to the original path and the dimensions given to the constructor.
 * Every path reads the activity's mParams and throws if it has not been set yet.
 */
package app.coroutine;

import android.graphics.BitmapFactory;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;
import app.tutor.request.QuestionViewModel;

public final class LubanCompressListener implements OnNewCompressListener {
    public final PhotoSearchActivity activity;
    public final int height;
    public final String path;
    public final int width;

    /**
     * Argument order is activity, width, height, original path; PhotoCompressAction passes its
     * first two Function3 arguments here in that order.
     */
    public LubanCompressListener(PhotoSearchActivity photoSearchActivity, int i, int i3, String str) {
        this.activity = photoSearchActivity;
        this.width = i;
        this.height = i3;
        this.path = str;
    }

    @Override // top.zibin.luban.OnNewCompressListener
    public final void onStart() {
        // Nothing to show: the loading dialog comes with the upload.
    }

    @Override // top.zibin.luban.OnNewCompressListener
    public final void onSuccess(String str, File file) {
        PhotoSearchActivity photoSearchActivity = this.activity;
        // Checked before getAbsolutePath is called, since that call needs a non-null file.
        if (file == null || !file.exists()) {
            // No compressed file: submit the original image instead
            QuestionViewModel questionViewModel = (QuestionViewModel) photoSearchActivity.mViewModel.getValue();
            PhotoSearchParams photoSearchParams = photoSearchActivity.mParams;
            if (photoSearchParams == null) {
                RuntimeHelpers.throwUninitializedProperty("mParams");
                throw null;
            }
            QuestionMode mode = photoSearchParams.getMode();
            questionViewModel.showRandomHint(this.width, this.height, this.path, mode, true, 0);
            return;
        }
        String absolutePath = file.getAbsolutePath();
        RuntimeHelpers.checkExpressionNotNull(absolutePath, "getAbsolutePath(...)");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read, which fills outWidth and outHeight
        // without allocating pixels. The compressed image can differ in size from the original, so
        // the stored width and height are not reused. If the header cannot be read, Android sets
        // both to -1, and those values are passed on as they are.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, options);
        QuestionViewModel questionViewModel = (QuestionViewModel) photoSearchActivity.mViewModel.getValue();
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        String absolutePath1 = file.getAbsolutePath();
        RuntimeHelpers.checkExpressionNotNull(absolutePath1, "getAbsolutePath(...)");
        PhotoSearchParams photoSearchParams = photoSearchActivity.mParams;
        if (photoSearchParams != null) {
            questionViewModel.showRandomHint(outWidth, outHeight, absolutePath1, photoSearchParams.getMode(), true, 0);
        } else {
            RuntimeHelpers.throwUninitializedProperty("mParams");
            throw null;
        }
    }

    @Override // top.zibin.luban.OnNewCompressListener
    public final void onError(String str, Throwable e) {
        PhotoSearchActivity photoSearchActivity = this.activity;
        QuestionViewModel questionViewModel = (QuestionViewModel) photoSearchActivity.mViewModel.getValue();
        PhotoSearchParams photoSearchParams = photoSearchActivity.mParams;
        if (photoSearchParams != null) {
            questionViewModel.showRandomHint(this.width, this.height, this.path, photoSearchParams.getMode(), true, 0);
        } else {
            RuntimeHelpers.throwUninitializedProperty("mParams");
            throw null;
        }
    }
}
