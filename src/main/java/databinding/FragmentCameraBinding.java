/*
 * Wraps an inflated fragment_camera layout so callers reach its child views as fields. inflate()
 * inflates the layout and adds it to the parent only when asked. The private constructor then
 * looks up each child by id once. getRoot() returns the same ConstraintLayout the fields were
 * found in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.TypeView;

/** View binding of the camera page (layout fragment_camera). */
public final class FragmentCameraBinding {
    /**
     * The layout's top view; the cast in inflate() throws ClassCastException if that view is not a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final PreviewView previewView;
    public final View cropView;
    public final TypeView typeView;
    public final ImageView shutter;
    public final TextView album;
    public final TextView history;
    public final TextView guide;
    public final TextView torch;
    public final LinearLayout permissionLayout;
    public final TextView permissionButton;

    private FragmentCameraBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null; nothing here checks.
        this.previewView = root.findViewById(R.id.previewView);
        this.cropView = root.findViewById(R.id.cropView);
        this.typeView = root.findViewById(R.id.typeView);
        this.shutter = root.findViewById(R.id.shutter);
        this.album = root.findViewById(R.id.album);
        this.history = root.findViewById(R.id.history);
        this.guide = root.findViewById(R.id.guide);
        this.torch = root.findViewById(R.id.torch);
        this.permissionLayout = root.findViewById(R.id.permissionLayout);
        this.permissionButton = root.findViewById(R.id.permissionButton);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, while still
        // taking the parent's layout params. Adding the view by hand afterwards means the binding
        // wraps the root in both cases. When attachToParent is true, parent must be non-null or
        // addView throws.
        View view = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentCameraBinding((ConstraintLayout) view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
