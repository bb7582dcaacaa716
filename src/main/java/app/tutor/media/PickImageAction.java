/*
 * Opens an image-only gallery picker when its Boolean first argument is true, and sends the picked
 * media to a result callback. The picker shares one GlideImageEngine, created on first use. It
 * caps the selection at the count given to the constructor, leaves out GIFs and the camera entry,
 * and compresses images through ImageCompressEngine. Results return through a
 * ResultListenerAdapter built with mode 1.
 */
package app.tutor.media;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import picker.MediaResultCallback;
import app.camera.ImageCompressEngine;
import app.coroutine.ActivityResultDispatcher;

public final class PickImageAction extends Lambda implements Function2 {
    public final MediaResultCallback callback;
    public final FragmentActivity fragment;
    public final int maxCount;

    public PickImageAction(FragmentActivity fragment, int maxCount, ActivityResultDispatcher dispatcher) {
        // An arity of 2 matches the two arguments that invoke reads.
        super(2);
        this.fragment = fragment;
        this.maxCount = maxCount;
        this.callback = dispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean and the second a String. Other types throw
        // ClassCastException at these casts.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        p3_2.k((String) obj2, "reason");
        if (booleanValue) {
            FragmentActivity host = this.fragment;
            int limit = this.maxCount;
            MediaResultCallback resultCallback = this.callback;
            PictureSelectionModel openGallery = PictureSelector.create(host).openGallery(SelectMimeType.ofImage());

            // The instance is checked a second time inside the lock, so two threads racing here
            // still end up sharing a single engine. The field is volatile, so other threads see it
            // fully built.
            if (GlideImageEngine.instance == null) {
                synchronized (GlideImageEngine.class) {
                    if (GlideImageEngine.instance == null) {
                        GlideImageEngine.instance = new GlideImageEngine();
                    }
                }
            }
            openGallery.setImageEngine(GlideImageEngine.instance)
                    .setMaxSelectNum(limit).isGif(false).isDisplayCamera(false)
                    .isMaxSelectEnabledMask(true).isDisplayCamera(false)
                    .setCompressEngine(new ImageCompressEngine(20))
                    .forResult(new ResultListenerAdapter(resultCallback, 1));
        }
        // Unit is returned whether or not the picker was opened.
        return Unit.INSTANCE;
    }
}
