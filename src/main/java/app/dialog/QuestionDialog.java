/*
 * Shows the text of a message in a translucent dark overlay, using a CyleNiaView with white text.
 * onCreate recovers a QuestionParams from saved state or, failing that, from the arguments, and
 * dismisses when neither holds one. onSaveInstanceState writes it back under the same key.
 * onCreateView makes the dialog cancelable and inflates the layout. onStart sizes the window and
 * turns off dimming. onViewCreated switches AjLatexMath to white and recolours child text views,
 * and onDismiss sets AjLatexMath back to black.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.camera.CleanupTask;
import app.vision2.ImageUtils;

import bundles.ParcelableReader;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.math.CyleNiaView;
import com.lx.mathjax.core.AjLatexMath;

import fragment.BaseDialogFragment;

import holder.BindingHolder;

import java.util.Iterator;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.viewbinding.ViewBindings;

public final class QuestionDialog extends BaseDialogFragment {
    public static final int DEFAULT;
    /** The explain page reads the companion's value under this name. */
    public static final int STYLE = 0;
    /**
     * Set in onCreateView. Its secondary field is the allQuestion view.
     */
    public BindingHolder binding;
    /**
     * Assigned in onCreate when found. It holds the message whose text is displayed.
     */
    public QuestionParams params;

    static {
        DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuestionParams questionParams = null;
        // Saved state takes precedence over the fragment arguments
        if (savedInstanceState != null) {
            Parcelable parcelable;
            // API 33 and up read through ParcelableReader. Below that, the untyped getParcelable
            // result is kept only if it is a QuestionParams.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) ParcelableReader.readQuestionState(savedInstanceState);
            } else {
                parcelable = savedInstanceState.getParcelable("question_dialog_params");
                if (!(parcelable instanceof QuestionParams)) {
                    parcelable = null;
                }
            }
            questionParams = (QuestionParams) parcelable;
        }
        if (questionParams == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                Parcelable parcelable2;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable2 = (Parcelable) ParcelableReader.readQuestionArguments(arguments);
                } else {
                    parcelable2 = arguments.getParcelable("question_dialog_params");
                    if (!(parcelable2 instanceof QuestionParams)) {
                        parcelable2 = null;
                    }
                }
                questionParams = (QuestionParams) parcelable2;
            }
        }
        // When neither source yields params, the dialog dismisses itself using the state-loss
        // variant.
        if (questionParams == null) {
            dismissAllowingStateLoss();
        } else {
            this.params = questionParams;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3_2.k(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Unlike HintDialog, cancelling by back press and by tapping outside is always allowed
            // here rather than read from params.
            dialog.setCancelable(true);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // Colour 0 is fully transparent, so the layout's own background is the only one
                // seen.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View inflate = inflater.inflate(R.layout.dialog_question, container, false);
        CyleNiaView allQuestion = (CyleNiaView) ViewBindings.findChildViewById(inflate, R.id.allQuestion);
        if (allQuestion != null) {
            this.binding = new BindingHolder((LinearLayout) inflate, allQuestion, 17);
            p3_2.j(inflate, "getRoot(...)");
            CornerSpec corners = p3_2.r((int) p3_2.G(8));
            // #B3000000 is black with alpha 0xB3, about 70% opaque. It is wrapped around a
            // CornerSpec built from input 8.
            DrawableSpec background = new SolidColorSpec("#B3000000");
            background.wrapped = corners;
            p3_2.h0(inflate, background);
            BindingHolder bindingHolder = this.binding;
            if (bindingHolder != null) {
                LinearLayout root = (LinearLayout) bindingHolder.root;
                p3_2.j(root, "getRoot(...)");
                return root;
            }
            p3_2.v0("mBinding");
            throw null;
        }
        // allQuestion is the only view this layout must contain; the message names it when it is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.allQuestion)));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        p3_2.k(dialog, "dialog");
        super.onDismiss(dialog);
        // -16777216 is opaque black (Color.BLACK). AjLatexMath.setColor is a static call, so the
        // white set in onViewCreated must be undone when this dialog goes away.
        AjLatexMath.setColor(-16777216);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        p3_2.k(outState, "outState");
        super.onSaveInstanceState(outState);
        // Stored under the key onCreate checks first, so a recreated dialog does not depend on its
        // arguments.
        if (this.params != null) {
            QuestionParams questionParams = this.params;
            if (questionParams != null) {
                outState.putParcelable("question_dialog_params", questionParams);
            } else {
                p3_2.v0("mParams");
                throw null;
            }
        }
    }

    @Override
    public final void onStart() {
        Window window;
        Window window2;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            // The width comes from p3_2.G(327). -2 is WRAP_CONTENT, so the height follows the
            // content.
            window2.setLayout((int) p3_2.G(327), -2);
        }
        Dialog dialog2 = getDialog();
        WindowManager.LayoutParams layoutParams = null;
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // A dimAmount of 0 leaves the screen behind the dialog undimmed. The change reaches
            // the window only through the setAttributes call below.
            layoutParams.dimAmount = 0.0f;
        }
        Dialog dialog3 = getDialog();
        Window window3 = dialog3 != null ? dialog3.getWindow() : null;
        if (window3 != null) {
            window3.setAttributes(layoutParams);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        p3_2.k(view, "view");
        // -1 is opaque white (Color.WHITE). It is set before the text is assigned, and onDismiss
        // restores black.
        AjLatexMath.setColor(-1);
        BindingHolder bindingHolder = this.binding;
        if (bindingHolder != null) {
            CyleNiaView cyleNiaView = (CyleNiaView) bindingHolder.secondary;
            QuestionParams questionParams = this.params;
            if (questionParams != null) {
                cyleNiaView.setText(questionParams.message.getMsg());
                BindingHolder bindingHolder2 = this.binding;
                if (bindingHolder2 != null) {
                    CyleNiaView cyleNiaView2 = (CyleNiaView) bindingHolder2.secondary;
                    p3_2.j(cyleNiaView2, "allQuestion");
                    // ImageUtils.wrapViewGroup supplies the views to walk. Each TextView among
                    // them is set to white to match the AjLatexMath colour.
                    Iterator it = ImageUtils.wrapViewGroup(cyleNiaView2).iterator();
                    while (it.hasNext()) {
                        View view2 = (View) it.next();
                        if (view2 instanceof TextView) {
                            ((TextView) view2).setTextColor(Color.parseColor("#FFFFFF"));
                        }
                        // On every loop pass the view is invalidated and a CleanupTask(4) is
                        // posted to it. Both therefore happen once per child, and not at all when
                        // there are no children.
                        BindingHolder bindingHolder3 = this.binding;
                        if (bindingHolder3 != null) {
                            ((CyleNiaView) bindingHolder3.secondary).invalidate();
                            BindingHolder bindingHolder4 = this.binding;
                            if (bindingHolder4 != null) {
                                ((CyleNiaView) bindingHolder4.secondary).post(new CleanupTask(4));
                            } else {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                        } else {
                            p3_2.v0("mBinding");
                            throw null;
                        }
                    }
                    return;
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
}
