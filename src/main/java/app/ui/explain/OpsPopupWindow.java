/*
 * Popup offering explain and ask operations for a long-pressed answer item. The constructor
 * inflates popup_ops_layout, checks that ops_copy, ops_ask and ops_explain exist, and throws a
 * NullPointerException naming the first one missing. It then sets a transparent background, makes
 * the popup touchable and outside-touchable with a TouchHandler interceptor, and attaches
 * PopupDismissListener. Last, it wires opsExplain and opsAsk to ExplainClickHandler variants 0 and
 * 1. answerListener is set by the caller after construction and read when the popup is dismissed.
 */
package app.ui.explain;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.coroutine.ActivityIndexPair;

import layoutbinding.PopupOpsBinding;

import touch.TouchHandler;

public final class OpsPopupWindow extends PopupWindow {
    /**
     * Holds the activity and item position; while it is null, PopupDismissListener does nothing on
     * dismissal.
     */
    public ActivityIndexPair answerListener;
    public final Context context;
    /**
     * Width that ExplainLongClickListener subtracts to right-align the popup, taken from
     * p3_2.G(138).
     */
    public final int maxWidth;
    public final Handler handler;
    public final PopupOpsBinding binding;

    public OpsPopupWindow(Context context) {
        super(context);
        this.context = context;
        this.maxWidth = (int) p3_2.G(138);
        this.handler = new Handler(Looper.getMainLooper());
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_ops_layout, null, false);
        // i tracks the id being checked, so the exception reports the first view that was not
        // found.
        int i = R.id.ops_copy;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ops_copy);
        if (imageView != null) {
            i = R.id.ops_ask;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ops_ask);
            if (linearLayout != null) {
                i = R.id.ops_explain;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ops_explain);
                if (linearLayout2 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) inflate;
                    this.binding = new PopupOpsBinding(linearLayout3, imageView, linearLayout, linearLayout2, 15);
                    setContentView(linearLayout3);
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is seen.
                    setBackgroundDrawable(new ColorDrawable(0));
                    setOutsideTouchable(true);
                    setTouchable(true);
                    setTouchInterceptor(new TouchHandler(1, this));
                    setOnDismissListener(new PopupDismissListener(this));
                    PopupOpsBinding popupOpsBinding = this.binding;
                    if (popupOpsBinding == null) {
                        p3_2.v0("binding");
                        throw null;
                    }
                    LinearLayout linearLayout4 = (LinearLayout) popupOpsBinding.opsExplain;
                    p3_2.j(linearLayout4, "opsExplain");
                    // Variant 0 serves opsExplain and variant 1 serves opsAsk; ops_copy is only
                    // checked for presence here.
                    I3_2.a0(linearLayout4, new ExplainClickHandler(this, 0));
                    PopupOpsBinding popupOpsBinding2 = this.binding;
                    if (popupOpsBinding2 == null) {
                        p3_2.v0("binding");
                        throw null;
                    }
                    LinearLayout linearLayout5 = (LinearLayout) popupOpsBinding2.opsAsk;
                    p3_2.j(linearLayout5, "opsAsk");
                    I3_2.a0(linearLayout5, new ExplainClickHandler(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
