package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.mlkit.vision.text.Text;

/**
 * Kind 2: sets the photo-search crop frame to the union of the text blocks found in the photo
 * (boxes of at most 1/1000 of the photo's area are specks and are skipped) and shows the frame.
 * With no text the frame covers the whole photo.
 */
public final class RecognitionCallback {
    public final Bitmap bitmap;
    public final int kind;
    public final PhotoSearchActivity activity;

    public RecognitionCallback(Bitmap bitmap, int kind, PhotoSearchActivity activity) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.bitmap = bitmap;
        this.kind = kind;
        this.activity = activity;
    }

    public final void invoke(Text text) {
        long minArea = (long) this.bitmap.getWidth() * this.bitmap.getHeight() / 1000;
        Rect union = null;
        for (Text.TextBlock block : text.getTextBlocks()) {
            Rect box = block.getBoundingBox();
            if (box == null || (long) box.width() * box.height() <= minArea) {
                continue;
            }
            if (union == null) {
                union = new Rect(box);
            } else {
                union.union(box);
            }
        }
        this.activity.mCropRect = union;
        this.activity.showCropImage(true);
    }
}
