/*
 * Bottom sheet offering three text actions, labelled takePhoto, album and cancel. onCreateView
 * binds the views, onStart tunes the sheet behaviour, and onViewCreated gives each action a
 * PhotoChoiceListener with index 0, 1 or 2, which tells the choices apart.
 */
package com.ai.tutor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.GuideVipBinding;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.ChoosePhotoParams;

import dialog.PhotoChoiceListener;

import sheet.BottomSheetHost;

import view.ViewFinder;

public final class ChoosePhotoDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public GuideVipBinding binding;
    public ChoosePhotoParams callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h3_2.j(inflater, "inflater");
        View view = inflater.inflate(2131427393, container, false);
        // Holds the id of the view being looked up, so the exception below names the first one
        // missing.
        int id = 2131230809;
        TextView albumView = (TextView) ViewFinder.find(view, 2131230809);
        if (albumView != null) {
            id = 2131230865;
            TextView cancelView = (TextView) ViewFinder.find(view, 2131230865);
            if (cancelView != null) {
                id = 2131231426;
                TextView takePhotoView = (TextView) ViewFinder.find(view, 2131231426);
                if (takePhotoView != null) {
                    LinearLayout root = (LinearLayout) view;
                    // GuideVipBinding is shared with GuideVipDialog, which passes other views and
                    // 16 in place of 15; onViewCreated reads its fields with the labels takePhoto,
                    // album and cancel.
                    binding = new GuideVipBinding(root, albumView, cancelView, takePhotoView, 15, 0);
                    h3_2.i(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only a BottomSheetHost dialog is adjusted; any other dialog type, or none, leaves the
        // sheet as it is.
        BottomSheetHost host = dialog instanceof BottomSheetHost ? (BottomSheetHost) dialog : null;
        if (host != null) {
            // The behaviour is resolved on demand; if it is still null after ensureBehavior, the
            // adjustment is skipped.
            if (host.behavior == null) {
                host.ensureBehavior();
            }

            BottomSheetBehavior behavior = host.behavior;
            if (behavior != null) {
                behavior.G(j3_2.m(300));
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h3_2.j(view, "view");
        // A single local variable is reused for all three actions despite its name; the field is
        // read and null-checked again before each one.
        GuideVipBinding binding = this.binding;
        TextView takePhotoButton;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        }

        takePhotoButton = (TextView) binding.takePhotoButton;
        h3_2.i(takePhotoButton, "takePhoto");
        // Index 0 goes to takePhoto, 1 to album and 2 to cancel, and each listener holds this
        // dialog.
        A6.S(takePhotoButton, new PhotoChoiceListener(this, 0));

        binding = this.binding;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        }

        takePhotoButton = (TextView) binding.primaryButton;
        h3_2.i(takePhotoButton, "album");
        A6.S(takePhotoButton, new PhotoChoiceListener(this, 1));

        binding = this.binding;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        }

        takePhotoButton = (TextView) binding.labelText;
        h3_2.i(takePhotoButton, "cancel");
        A6.S(takePhotoButton, new PhotoChoiceListener(this, 2));
    }
}
