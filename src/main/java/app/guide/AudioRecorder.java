package app.guide;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_explain_guide (ExplainGuideActivity): the root and the step image,
 * named guideImage by the image loader and imageView by the page. The page looks the view up
 * itself; kind (the merged binding's layout number) selects nothing here.
 */
public final class AudioRecorder implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final ImageView guideImage;

    public AudioRecorder(FrameLayout root, int kind, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
        this.guideImage = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
