/*
 * Holds the feedback layout's views as public final fields, set by the constructor, and returns
 * the root through ViewBinding's getRoot(). No lookup or inflation happens here; the views must
 * come from whoever builds the binding.
 */
package forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lx.business.widget.BaseTitleBar;

/** View binding of the feedback screen (layout activity_feedback). */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText contactWay;
    public final AppCompatEditText content;
    public final TextView counter;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final View imagesBg;
    public final TextView submit;
    public final BaseTitleBar titleBar;

    /**
     * Arguments are stored as given, with no null checks. Several share a type (two
     * AppCompatEditTexts, two TextViews, three ImageViews), so swapping two of them still compiles
     * but binds the wrong view.
     */
    public FeedbackBinding(ConstraintLayout root, AppCompatEditText contactWay, AppCompatEditText content,
            TextView counter, ImageView image1, ImageView image2, ImageView image3, View imagesBg, TextView submit,
            BaseTitleBar titleBar) {
        this.root = root;
        this.contactWay = contactWay;
        this.content = content;
        this.counter = counter;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.imagesBg = imagesBg;
        this.submit = submit;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
