/*
 * Compound view that inflates its layout into itself and looks up a scroll container, one image
 * view and six text views. It bundles them into a MultiViewBinding and attaches a
 * MainFunClickListener to the image and to every text view. A missing child aborts construction
 * with an exception naming its resource, so the layout file and these lookups must stay in step.
 * hideFunContainer lets callers collapse the whole scroll container.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.MultiViewBinding;

import click.MainFunClickListener;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import views.ViewFinder;

public final class MainFunView extends ConstraintLayout {

    /**
     * Holds the inflated children. It is assigned only after every lookup succeeded, so code
     * reading it after construction can rely on all views being present.
     */
    public final MultiViewBinding binding;

    public MainFunView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        h3_2.j(context, "context");
        // Inflates with this view as parent and attaches, so the lookups below search this view's
        // own subtree.
        LayoutInflater.from(context).inflate(2131427418, this);
        // i10 always holds the ID currently being looked up. If any lookup returns null, the
        // exception after the nested checks reports that exact resource name.
        int i10 = 2131231019;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findById(this, 2131231019);
        if (nestedScrollView != null) {
            i10 = 2131231036;
            TextView textView = (TextView) ViewFinder.findById(this, 2131231036);
            if (textView != null) {
                i10 = 2131231080;
                ImageView imageView = (ImageView) ViewFinder.findById(this, 2131231080);
                if (imageView != null) {
                    i10 = 2131231105;
                    TextView textView2 = (TextView) ViewFinder.findById(this, 2131231105);
                    if (textView2 != null) {
                        i10 = 2131231183;
                        TextView textView3 = (TextView) ViewFinder.findById(this, 2131231183);
                        if (textView3 != null) {
                            i10 = 2131231260;
                            TextView textView4 = (TextView) ViewFinder.findById(this, 2131231260);
                            if (textView4 != null) {
                                i10 = 2131231273;
                                TextView textView5 = (TextView) ViewFinder.findById(this, 2131231273);
                                if (textView5 != null) {
                                    i10 = 2131231357;
                                    TextView textView6 = (TextView) ViewFinder.findById(this, 2131231357);
                                    if (textView6 != null) {
                                        this.binding = new MultiViewBinding(this, nestedScrollView, textView, imageView, textView2, textView3, textView4, textView5, textView6);
                                        // Each clickable child gets its own MainFunClickListener
                                        // built with this view and a distinct index. The scroll
                                        // container gets none.
                                        A6.S(imageView, new MainFunClickListener(this, 0));
                                        A6.S(textView, new MainFunClickListener(this, 1));
                                        A6.S(textView3, new MainFunClickListener(this, 2));
                                        A6.S(textView6, new MainFunClickListener(this, 3));
                                        A6.S(textView5, new MainFunClickListener(this, 5));
                                        A6.S(textView4, new MainFunClickListener(this, 6));
                                        A6.S(textView2, new MainFunClickListener(this, 7));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i10)));
    }

    /**
     * Static helper that takes the view explicitly. Setting visibility 8 (GONE) also removes the
     * container from layout, unlike INVISIBLE.
     */
    public static final void hideFunContainer(MainFunView mainFunView) {
        NestedScrollView nestedScrollView = (NestedScrollView) mainFunView.binding.scrollContainer;
        h3_2.i(nestedScrollView, "funContainer");
        nestedScrollView.setVisibility(8);
    }
}
