/*
 * Shows a non-cancelable dialog with a title and two buttons. onCreateView locks the dialog, makes
 * its window background transparent and binds three views. onViewCreated gives the root a white
 * rounded background and each button its own rounded background. An ExitDialogListener with index
 * 0 or 1 is attached to each button, which tells the two choices apart.
 */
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

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import dialog.ExitDialogListener;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

public final class ExitPlainDialog extends AppDialog {
    public ExitDialogParams colorScheme;
    public ExitDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h3_2.j(inflater, "inflater");
        // getDialog() is fetched and null-checked at each step, since it is null when the fragment
        // is not hosted as a dialog. setCancelable(false) blocks the back key, and the next call
        // also blocks taps outside.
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
                // ColorDrawable(0) is fully transparent, so only the rounded root drawn below is
                // visible, not a square window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        View view = inflater.inflate(R.layout.exit_plain_dialog, container, false);
        // The view with id negative is bound as primaryButton and gets listener index 0; id is
        // updated so the exception names the first missing view.
        int id = R.id.negative;
        TextView primaryView = (TextView) ViewBindings.findChildViewById(view, R.id.negative);
        if (primaryView != null) {
            id = 2131231269;
            TextView secondaryView = (TextView) ViewBindings.findChildViewById(view, 2131231269);
            if (secondaryView != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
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
            // Uses the same white fill and 12-corner pattern as the splash consent panel.
            CornerSpec radius = A6.i(j3_2.m(12));
            DrawableSpec background = new SolidColorSpec("#FFFFFF");
            background.wrapped = radius;
            A6.T(view1, background);

            binding = this.binding;
            if (binding == null) {
                h3_2.T("mBinding");
                throw null;
            } else {
                TextView button = binding.primaryButton;
                h3_2.f(button);
                // Both buttons use a 22 corner spec; the primary one has a solid #E6F0F0 fill.
                CornerSpec primaryRadius = A6.i(j3_2.m(22));
                DrawableSpec primaryBackground = new SolidColorSpec("#E6F0F0");
                primaryBackground.wrapped = primaryRadius;
                A6.T(button, primaryBackground);
                A6.S(button, new ExitDialogListener(this, 0));

                binding = this.binding;
                if (binding == null) {
                    h3_2.T("mBinding");
                    throw null;
                }

                button = binding.secondaryButton;
                h3_2.f(button);
                CornerSpec secondaryRadius = A6.i(j3_2.m(22));
                // The secondary button's spec comes from A6.w with a right-to-left orientation
                // instead of a solid colour, and it gets the same 22 corner spec.
                DrawableSpec secondaryBackground = A6.w(GradientDrawable.Orientation.RIGHT_LEFT);
                secondaryBackground.wrapped = secondaryRadius;
                A6.T(button, secondaryBackground);
                A6.S(button, new ExitDialogListener(this, 1));
            }
        }
    }
}
