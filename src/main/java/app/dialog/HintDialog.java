/*
 * Shows a confirm/cancel hint dialog whose title, message, button labels and cancelability come
 * from a HintParams. onCreate recovers the params from saved state or, failing that, from the
 * fragment arguments, and dismisses when neither holds one. onCreateView applies cancelability and
 * inflates the layout into binding. onViewCreated fills the views, styles them and wires the
 * buttons to HintDialogAction. onSaveInstanceState writes the params back under the same key, so a
 * recreated dialog can rebuild itself.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import binding.ModifyAccountInfoBinding;

import bundles.ParcelableReader;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import fragment.BaseDialogFragment;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.viewbinding.ViewBindings;

public final class HintDialog extends BaseDialogFragment {
    public static final int DEFAULT;
    /**
     * Created in onCreateView and read by onViewCreated to fill and style the views.
     */
    public ModifyAccountInfoBinding binding;
    /**
     * Assigned in onCreate when a value is found, then read by the later lifecycle methods.
     */
    public HintParams params;
    /**
     * Optional listener assigned from outside. It is read when the positive button is clicked, so
     * one set after the dialog is shown is still used; a null value is skipped.
     */
    public DialogCallback callback;

    static {
        DEFAULT = 0;
    }

    /**
     * Does not show when I3_2.G returns true for the activity, or when the fragment manager has
     * already saved state. Committing a fragment after state is saved throws
     * IllegalStateException. showNow runs the transaction at once under the tag HintDialog, and
     * any Throwable it raises goes to p3_2.s instead of propagating.
     */
    public final void show(FragmentActivity activity) {
        p3_2.k(activity, "activity");
        if (!I3_2.G(activity) && !activity.getSupportFragmentManager().isStateSaved()) {
            try {
                showNow(activity.getSupportFragmentManager(), "HintDialog");
            } catch (Throwable th) {
                p3_2.s(th);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HintParams hintParams = null;
        // Saved state takes precedence over the fragment arguments
        if (savedInstanceState != null) {
            Parcelable parcelable;
            // From API 33 the read goes through ParcelableReader. Older releases use the untyped
            // getParcelable and drop any value that is not a HintParams, so a wrong type counts as
            // missing.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) ParcelableReader.readHintState(savedInstanceState);
            } else {
                parcelable = savedInstanceState.getParcelable("hint_dialog_params");
                if (!(parcelable instanceof HintParams)) {
                    parcelable = null;
                }
            }
            hintParams = (HintParams) parcelable;
        }
        // The arguments are consulted only when saved state was absent or held no HintParams.
        if (hintParams == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                Parcelable parcelable2;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable2 = (Parcelable) ParcelableReader.readHintArguments(arguments);
                } else {
                    parcelable2 = arguments.getParcelable("hint_dialog_params");
                    if (!(parcelable2 instanceof HintParams)) {
                        parcelable2 = null;
                    }
                }
                hintParams = (HintParams) parcelable2;
            }
        }
        // With no params from either source the dialog dismisses itself. The state-loss variant is
        // used so the call also works after state has been saved.
        if (hintParams == null) {
            dismissAllowingStateLoss();
        } else {
            this.params = hintParams;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3_2.k(inflater, "inflater");
        Dialog dialog = getDialog();
        // One cancelable flag drives both back-button cancelling and tapping outside. For example,
        // cancelable=false keeps the dialog open in both cases until a button is pressed.
        if (dialog != null) {
            HintParams hintParams = this.params;
            if (hintParams != null) {
                dialog.setCancelable(hintParams.cancelable);
            } else {
                p3_2.v0("mParams");
                throw null;
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            HintParams hintParams2 = this.params;
            if (hintParams2 != null) {
                dialog2.setCanceledOnTouchOutside(hintParams2.cancelable);
            } else {
                p3_2.v0("mParams");
                throw null;
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent ARGB, so the window's own background is replaced
                // and only the layout's background is seen.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View inflate = inflater.inflate(R.layout.dialog_hint, container, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view. For example, if negative is absent, i is R.id.negative when the throw
        // happens.
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (textView != null) {
            i = R.id.negative;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.negative);
            if (textView2 != null) {
                i = R.id.positive;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.positive);
                if (textView3 != null) {
                    i = R.id.title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (textView4 != null) {
                        // The argument order fixes the fields read in onViewCreated: content
                        // becomes secondary, negative becomes tertiary, positive becomes
                        // quaternary and title becomes quinary.
                        this.binding = new ModifyAccountInfoBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, 3);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        p3_2.k(outState, "outState");
        // Stores params under the key that onCreate reads first, so after recreation the dialog is
        // rebuilt from saved state rather than from its arguments.
        super.onSaveInstanceState(outState);
        if (this.params != null) {
            HintParams hintParams = this.params;
            if (hintParams != null) {
                outState.putParcelable("hint_dialog_params", hintParams);
            } else {
                p3_2.v0("mParams");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int i;
        p3_2.k(view, "view");
        ModifyAccountInfoBinding modifyAccountInfoBinding = this.binding;
        if (modifyAccountInfoBinding != null) {
            ConstraintLayout root = modifyAccountInfoBinding.getRoot();
            p3_2.j(root, "getRoot(...)");
            // The root gets a white SolidColorSpec wrapped around a CornerSpec from p3_2.r with
            // input 12. The two buttons below repeat this pattern with input 22.
            CornerSpec corners = p3_2.r((int) p3_2.G(12));
            DrawableSpec background = new SolidColorSpec("#FFFFFF");
            background.wrapped = corners;
            p3_2.h0(root, background);
            ModifyAccountInfoBinding modifyAccountInfoBinding2 = this.binding;
            if (modifyAccountInfoBinding2 != null) {
                TextView textView = (TextView) modifyAccountInfoBinding2.quinary;
                HintParams hintParams = this.params;
                if (hintParams != null) {
                    textView.setText(hintParams.title);
                    ModifyAccountInfoBinding modifyAccountInfoBinding3 = this.binding;
                    if (modifyAccountInfoBinding3 != null) {
                        TextView textView2 = (TextView) modifyAccountInfoBinding3.quinary;
                        p3_2.j(textView2, "title");
                        HintParams hintParams2 = this.params;
                        if (hintParams2 != null) {
                            // An empty title hides the title view with GONE (8), so it takes no
                            // space. Any other title keeps it VISIBLE (0).
                            if (hintParams2.title.length() == 0) {
                                i = 8;
                            } else {
                                i = 0;
                            }
                            textView2.setVisibility(i);
                            ModifyAccountInfoBinding modifyAccountInfoBinding4 = this.binding;
                            if (modifyAccountInfoBinding4 != null) {
                                TextView textView3 = (TextView) modifyAccountInfoBinding4.secondary;
                                HintParams hintParams3 = this.params;
                                if (hintParams3 != null) {
                                    textView3.setText(hintParams3.content);
                                    ModifyAccountInfoBinding modifyAccountInfoBinding5 = this.binding;
                                    if (modifyAccountInfoBinding5 != null) {
                                        TextView textView4 = (TextView) modifyAccountInfoBinding5.tertiary;
                                        HintParams hintParams4 = this.params;
                                        if (hintParams4 != null) {
                                            textView4.setText(hintParams4.negativeText);
                                            float f = 22;
                                            CornerSpec corners2 = p3_2.r((int) p3_2.G(f));
                                            DrawableSpec background2 = new SolidColorSpec("#E6F0F0");
                                            background2.wrapped = corners2;
                                            p3_2.h0(textView4, background2);
                                            // The negative button gets mode 0, which only
                                            // dismisses.
                                            I3_2.a0(textView4, new HintDialogAction(this, 0));
                                            ModifyAccountInfoBinding modifyAccountInfoBinding6 = this.binding;
                                            if (modifyAccountInfoBinding6 != null) {
                                                TextView textView5 = (TextView) modifyAccountInfoBinding6.quaternary;
                                                HintParams hintParams5 = this.params;
                                                if (hintParams5 != null) {
                                                    textView5.setText(hintParams5.positiveText);
                                                    CornerSpec corners3 = p3_2.r((int) p3_2.G(f));
                                                    // The positive button uses a right-to-left gradient
                                                    // between the two greens instead of a solid fill,
                                                    // with the same corner input 22 as the negative
                                                    // button.
                                                    DrawableSpec gradient = p3_2.J(GradientDrawable.Orientation.RIGHT_LEFT, "#27C54A", "#21AF19");
                                                    gradient.wrapped = corners3;
                                                    p3_2.h0(textView5, gradient);
                                                    // Mode 1 dismisses first and then calls
                                                    // callback.onConfirm when callback is set.
                                                    I3_2.a0(textView5, new HintDialogAction(this, 1));
                                                    return;
                                                }
                                                p3_2.v0("mParams");
                                                throw null;
                                            }
                                            p3_2.v0("mBinding");
                                            throw null;
                                        }
                                        p3_2.v0("mParams");
                                        throw null;
                                    }
                                    p3_2.v0("mBinding");
                                    throw null;
                                }
                                p3_2.v0("mParams");
                                throw null;
                            }
                            p3_2.v0("mBinding");
                            throw null;
                        }
                        p3_2.v0("mParams");
                        throw null;
                    }
                    p3_2.v0("mBinding");
                    throw null;
                }
                p3_2.v0("mParams");
                throw null;
            }
            p3_2.v0("mBinding");
            throw null;
        }
        p3_2.v0("mBinding");
        throw null;
    }
}
