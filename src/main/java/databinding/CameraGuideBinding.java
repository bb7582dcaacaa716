/*
 * Holds the views of the photo guide screen: the title bar, three guide texts, six guide images
 * and three tips. It neither inflates nor looks anything up. The caller supplies each view, and
 * the constructor stores them positionally.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lx.business.widget.BaseTitleBar;

/** View binding of the photo guide screen (layout activity_camera_guide), in constructor order. */
public final class CameraGuideBinding {
    public final ConstraintLayout root;
    public final TextView guideText1;
    public final TextView guideText2;
    public final TextView guideText3;
    public final ImageView guideImage1;
    public final ImageView guideImage2;
    public final ImageView guideImage4;
    public final ImageView guideImage6;
    public final ImageView guideImage7;
    public final ImageView guideImage8;
    public final TextView tipText1;
    public final TextView tipText3;
    public final TextView tipText4;
    public final BaseTitleBar titleBar;

    /**
     * Many parameters share a type, so two views passed in swapped slots compile without error and
     * end up in each other's field. Each argument is stored unchecked, and a null stays null.
     */
    public CameraGuideBinding(ConstraintLayout root, TextView guideText1, TextView guideText2, TextView guideText3,
                              ImageView guideImage1, ImageView guideImage2, ImageView guideImage4, ImageView guideImage6,
                              ImageView guideImage7, ImageView guideImage8, TextView tipText1, TextView tipText3,
                              TextView tipText4, BaseTitleBar titleBar) {
        this.root = root;
        this.guideText1 = guideText1;
        this.guideText2 = guideText2;
        this.guideText3 = guideText3;
        this.guideImage1 = guideImage1;
        this.guideImage2 = guideImage2;
        this.guideImage4 = guideImage4;
        this.guideImage6 = guideImage6;
        this.guideImage7 = guideImage7;
        this.guideImage8 = guideImage8;
        this.tipText1 = tipText1;
        this.tipText3 = tipText3;
        this.tipText4 = tipText4;
        this.titleBar = titleBar;
    }

    /**
     * Returns the first constructor argument unchanged.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
