/*
 * Shows a modal message dialog driven by a GuideVipParams read under "guide_vip_dialog_params".
 * The params come from saved state first, then from the fragment arguments, and only two type
 * values are accepted; any other value dismisses the dialog. onSaveInstanceState writes accepted
 * params back under the same key, so a recreated dialog finds them before the arguments. onStart
 * fixes the window width, and any dismissal that reaches onDismiss finishes the host activity.
 */
package com.ai.tutor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r_2;

import binding.GuideVipBinding;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import dialog.GuideVipParams;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

public final class GuideVipDialog extends AppDialog {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState, and saved state takes
        // priority over the arguments.
        GuideVipParams params = (GuideVipParams) this.getParcelableArg(savedInstanceState, "guide_vip_dialog_params");
        // Null params, or a type other than these two values, leave the params field null and
        // dismiss the dialog.
        if (params != null && (params.type == 6500 || params.type == 6501)) {
            this.params = params;
        } else {
            // The state-loss variant does not throw when state is already saved.
            this.dismissAllowingStateLoss();
        }

    }

    /**
     * Null until onCreate accepts a params value; onViewCreated and onSaveInstanceState both check
     * for that.
     */
    public GuideVipParams params;
    public GuideVipBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h3_2.j(inflater, "inflater");
        // Each getDialog() result is null-checked; the same lock-down and transparent background
        // are used as in ExitPlainDialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View view = inflater.inflate(2131427396, container, false);
        // Tracks the id being looked up, so the exception below names the first missing view.
        int id = 2131230853;
        TextView buttonView = (TextView) ViewBindings.findChildViewById(view, 2131230853);
        if (buttonView != null) {
            id = R.id.message;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (messageView != null) {
                id = 2131231450;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231450);
                if (imageView != null) {
                    // Built with the same binding class as ChoosePhotoDialog but with this
                    // layout's views and 16; its labelText and primaryButton fields serve as
                    // message and button.
                    binding = new GuideVipBinding((ConstraintLayout) view, buttonView, messageView, imageView, 16, 0);
                    ConstraintLayout root = binding.getRoot();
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
        GuideVipBinding binding = this.binding;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView messageView = (TextView) binding.labelText;
        GuideVipParams params = this.params;
        if (params == null) {
            // Params were rejected in onCreate and the dialog is already being dismissed.
            return;
        }
        // Params were accepted in onCreate when this point is reached.
        messageView.setText(params.message);
        binding = this.binding;
        if (binding == null) {
            h3_2.T("mBinding");
            throw null;
        }
        // The button's handler is r_2, built with 3 and this dialog.
        TextView btn = (TextView) binding.primaryButton;
        h3_2.i(btn, "btn");
        A6.S(btn, new r_2(3, this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        h3_2.j(outState, "outState");
        super.onSaveInstanceState(outState);
        // Only accepted params are saved, so a rejected dialog saves nothing and a recreated one
        // falls back to the arguments and checks them again.
        if (params != null) {
            outState.putParcelable("guide_vip_dialog_params", params);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The height -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the width comes from
            // j3_2.m(277).
            window.setLayout(j3_2.m(277), -2);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        h3_2.j(dialog, "dialog");
        // Any dismissal that reaches here finishes the host activity, so closing the dialog also
        // closes its screen; getActivity() is null once detached, and that case is skipped.
        super.onDismiss(dialog);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
