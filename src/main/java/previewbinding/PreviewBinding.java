/*
 * Holds the image preview screen's inflated views. inflate builds the layout with no parent, and
 * the private constructor looks up the title bar and the photo view inside the new root.
 */
package previewbinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.R;
import com.lx.business.widget.BaseTitleBar;

/** View binding of the image preview screen (layout activity_preview). */
public final class PreviewBinding {
    public final ConstraintLayout root;
    public final BaseTitleBar titleBar;
    public final ImageView photoView;

    private PreviewBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id this layout lacks, so either field can be null;
        // unlike SettingsBinding, nothing here throws.
        this.titleBar = root.findViewById(R.id.previewTitleBar);
        this.photoView = root.findViewById(R.id.photoView);
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return new PreviewBinding((ConstraintLayout) inflater.inflate(R.layout.activity_preview, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
