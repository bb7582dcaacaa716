/*
 * Shows the result of a VIP payment as a cancelable dialog with a transparent window background.
 * onCreate loads a VipPayResultParams from the "pay_vip_result_dialog_params" key. onCreateView
 * inflates the layout and binds six child views into a MergedViewBinding. onViewCreated then uses
 * the params' success flag to choose the title, icon, message, button labels and the negative
 * button's visibility, and attaches VipPayResultClickListener instances with tags 0, 1 and 2.
 * onSaveInstanceState writes the params back under the same key, and onStart sizes the window.
 * binding must be set in onCreateView and dialogParams in onCreate before onViewCreated reads
 * them.
 */
package com.ai.tutor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import h1.DialogExtraInfo;

import java.util.Arrays;
import java.util.Locale;

import dialogsupport.VipPayResultClickListener;
import dialogsupport.VipPayResultParams;

import binding.MergedViewBinding;

import androidx.viewbinding.ViewBindings;

public final class VipPayResultDialog extends AppDialog {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null until onCreateView finds every required view; each read in onViewCreated checks
     * it and passes the name "mBinding" to h3_2.T when it is null.
     */
    public MergedViewBinding binding;

    /**
     * Assigned only in onCreate; its success flag drives every text, icon and visibility choice in
     * onViewCreated.
     */
    public VipPayResultParams dialogParams;

    public DialogExtraInfo payHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h3_2.j(inflater, "inflater");
        // The dialog can be dismissed with back or by touching outside it, and the transparent
        // ColorDrawable(0) leaves only the inflated layout's own background visible.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        Dialog dialog3 = this.getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // attachToRoot is false because the fragment returns the view and does not add it to
        // container itself.
        View view = inflater.inflate(R.layout.pay_vip_result_dialog, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = 2131230892;
        // Each lookup records its id in missingId before running, so a null result names the first
        // missing view; for example, if the message view exists but pay_result_icon does not,
        // missingId holds R.id.pay_result_icon when the chain ends.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131230892);
        if (imageView != null) {
            missingId = R.id.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (textView != null) {
                missingId = R.id.pay_result_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.pay_result_icon);
                if (imageView2 != null) {
                    missingId = R.id.negative;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.negative);
                    if (textView2 != null) {
                        missingId = 2131231269;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131231269);
                        if (textView3 != null) {
                            missingId = R.id.title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView4 != null) {
                                // All six views go into MergedViewBinding in lookup order with tag
                                // 1, and the result is kept in binding; the inflated view itself
                                // must be a ConstraintLayout for the cast.
                                ConstraintLayout root = (this.binding = new MergedViewBinding((ConstraintLayout) view,
                                        imageView, textView, imageView2, textView2, textView3, textView4, 1)).getRoot();
                                h3_2.i(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // full resource name for the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h3_2.j(view, "view");
        MergedViewBinding viewBinding = this.binding;

        if (viewBinding == null) {
            h3_2.T("mBinding");
            throw null;
        }
        // The three listeners share one class, and the second constructor argument tells them
        // apart: 0 for this view, 1 for negative and 2 for positive.
        ImageView imageView = (ImageView) viewBinding.closeOrStateLayout;
        h3_2.i(imageView, "close");

        A6.S(imageView, new VipPayResultClickListener(this, 0));
        MergedViewBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView textView = (TextView) viewBinding2.titleOrRefreshLayout;
        VipPayResultParams params = this.dialogParams;
        if (params == null) {
            h3_2.T("mParams");
            throw null;
        }
        // The title is pay_success on success and pay_result_tips otherwise.
        textView.setText(getString(params.success ? R.string.pay_success : R.string.pay_result_tips));

        MergedViewBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        ImageView imageView2 = (ImageView) viewBinding3.icon;
        VipPayResultParams params2 = this.dialogParams;
        if (params2 == null) {
            h3_2.T("mParams");
            throw null;
        }
        // The icon follows the same success flag: vip_paying_success or vip_paying_failed.
        imageView2.setImageResource(params2.success ? R.drawable.vip_paying_success : R.drawable.vip_paying_failed);

        MergedViewBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView textView2 = (TextView) viewBinding4.message;
        VipPayResultParams params3 = this.dialogParams;
        if (params3 == null) {
            h3_2.T("mParams");
            throw null;
        }

        String format;
        // Integer division truncates partial days, so 2592000000 ms shows 30 and 129600000 ms (1.5
        // days) shows 1. Locale.ENGLISH keeps the digits ASCII on any device locale.
        if (params3.success) {
            // the duration is in milliseconds, shown in days
            format = String.format(Locale.ENGLISH,
                    "成功升级为VIP会员，有效期%d天\n，感谢支持，享受专属权益吧！",
                    Arrays.copyOf(new Object[]{Long.valueOf(params3.plan.getDuration() / 86400000)}, 1));
        } else {
            // With an empty argument array, the failure text comes out exactly as written.
            format = String.format(Locale.ENGLISH,
                    "支付遇到了点小问题，请检查网络\n或点击重试再次尝试",
                    Arrays.copyOf(new Object[0], 0));
        }
        textView2.setText(format);

        MergedViewBinding viewBinding5 = this.binding;
        if (viewBinding5 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView textView3 = (TextView) viewBinding5.negative;
        h3_2.i(textView3, "negative");

        VipPayResultParams params4 = this.dialogParams;
        if (params4 == null) {
            h3_2.T("mParams");
            throw null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the negative button appears only after a failed
        // payment.
        textView3.setVisibility(params4.success ? 8 : 0);
        MergedViewBinding viewBinding6 = this.binding;
        if (viewBinding6 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView tv_negative = (TextView) viewBinding6.negative;
        h3_2.i(tv_negative, "negative");
        // The listener is attached even when the button is hidden, so the tag-1 action can only
        // run while the button is visible.
        A6.S(tv_negative, new VipPayResultClickListener(this, 1));


        MergedViewBinding viewBinding7 = this.binding;
        if (viewBinding7 == null) {
            h3_2.T("mBinding");
            throw null;
        }

        TextView textView4 = (TextView) viewBinding7.positiveOrRecycler;
        VipPayResultParams params5 = this.dialogParams;
        if (params5 == null) {
            h3_2.T("mParams");
            throw null;
        }
        // The label changes with success, but the same tag-2 listener is attached in both cases.
        textView4.setText(params5.success ? "好的" : "重试");
        MergedViewBinding viewBinding8 = this.binding;
        if (viewBinding8 == null) {
            h3_2.T("mBinding");
            throw null;
        }
        TextView textView5 = (TextView) viewBinding8.positiveOrRecycler;
        h3_2.i(textView5, "positive");

        A6.S(textView5, new VipPayResultClickListener(this, 2));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result closes the dialog through dismissAllowingStateLoss, which does not throw
        // if state was already saved, and dialogParams is left unset.
        VipPayResultParams params = (VipPayResultParams) getParcelableArg(savedInstanceState, "pay_vip_result_dialog_params");
        if (params == null) {
            dismissAllowingStateLoss();
        } else {
            this.dialogParams = params;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        h3_2.j(outState, "outState");
        super.onSaveInstanceState(outState);
        // Params are saved only when onCreate set them, under the same key onCreate reads, so a
        // recreated dialog gets them back.
        VipPayResultParams params = this.dialogParams;
        if (params != null) {
            if (params != null) {
                outState.putParcelable("pay_vip_result_dialog_params", params);

            } else {
                h3_2.T("mParams");
                throw null;
            }
        }
    }

    @Override
    public final void onStart() {
        Window window;

        Dialog dialog;
        super.onStart();

        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // The window exists by onStart, so the size is applied here: width comes from
            // j3_2.m(375) and height -2 is WRAP_CONTENT.
            window.setLayout(j3_2.m(375), -2);
        }
    }

}
