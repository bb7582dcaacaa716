package com.ai.tutor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.layout_error_state, the error page of a list; a click on it retries. */
public final class ErrorStateBinding implements ViewBinding {
    public final ConstraintLayout root;

    private ErrorStateBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorStateBinding bind(View view) {
        return new ErrorStateBinding((ConstraintLayout) view);
    }
}
