/*
 * Binds the empty-state layout by finding its single message text under the given root and
 * wrapping both. The root itself must be a ConstraintLayout, or the cast throws.
 */
package com.ai.tutor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;

/** Binding of R.layout.layout_empty_state, the empty page of a list: one message. */
public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageText;

    /**
     * Private; reached only through bind.
     */
    private EmptyStateBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        TextView messageText = ViewBindings.findChildViewById(view, R.id.messageText);
        // A missing messageText throws NullPointerException naming the id, rather than returning a
        // binding with a null field.
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.messageText));
        }
        return new EmptyStateBinding((ConstraintLayout) view, messageText);
    }
}
