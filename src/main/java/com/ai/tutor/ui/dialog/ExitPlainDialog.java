package com.ai.tutor.ui.dialog;

import layout.ExitDialogBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import common.ExitDialogParams;

import background.ColorBackground;
import background.CornerRadius;
import background.ViewBackground;

import dialog.ExitDialogListener;

import view.ViewFinder;

/**
 * Two-button dialog that back press and outside taps cannot close.
 */
public final class ExitPlainDialog extends AppDialog {
    public ExitDialogParams colorScheme;
    public ExitDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h3_2.j(inflater, "inflater");
        // getDialog() is null when the fragment is not shown as a dialog, so each dialog setting
        // is guarded.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A fully transparent window background leaves only the rounded background drawn
                // on the root visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        View view = inflater.inflate(2131427395, container, false);
        // id holds the view being looked up, so the exception names the first one missing.
        int id = 2131231194;
        TextView primaryView = (TextView) ViewFinder.find(view, 2131231194);
        if (primaryView != null) {
            id = 2131231269;
            TextView secondaryView = (TextView) ViewFinder.find(view, 2131231269);
            if (secondaryView != null) {
                id = 2131231445;
                TextView titleView = (TextView) ViewFinder.find(view, 2131231445);
                if (titleView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ExitDialogBinding(root, primaryView, secondaryView, titleView, 0);
                    h3_2.i(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h3_2.j(view, "view");
        ExitDialogBinding binding = this.binding;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        } else {
            ConstraintLayout view1 = binding.root;
            h3_2.i(view1, "getRoot(...)");
            // The root gets a white card background with a corner radius derived from 12.
            CornerRadius radius = A6.i(j3_2.m(12));
            ViewBackground background = new ColorBackground("#FFFFFF");
            background.cornerRadius = radius;
            A6.T(view1, background);

            binding = this.binding;
            if (binding == null) {
                h3_2.T("mBinding");
                throw null;
            } else {
                TextView button = binding.primaryButton;
                h3_2.f(button);
                // The primary button gets a flat color fill. The secondary button below gets a
                // right-to-left gradient. Both have a radius derived from 22.
                CornerRadius primaryRadius = A6.i(j3_2.m(22));
                ViewBackground primaryBackground = new ColorBackground("#E6F0F0");
                primaryBackground.cornerRadius = primaryRadius;
                A6.T(button, primaryBackground);
                // Listener index 0 is the primary button and 1 the secondary.
                A6.S(button, new ExitDialogListener(this, 0));

                binding = this.binding;
                if (binding == null) {
                    h3_2.T("mBinding");
                    throw null;
                }

                button = binding.secondaryButton;
                h3_2.f(button);
                CornerRadius secondaryRadius = A6.i(j3_2.m(22));
                ViewBackground secondaryBackground = A6.w(GradientDrawable.Orientation.RIGHT_LEFT);
                secondaryBackground.cornerRadius = secondaryRadius;
                A6.T(button, secondaryBackground);
                A6.S(button, new ExitDialogListener(this, 1));
            }
        }
    }
}
