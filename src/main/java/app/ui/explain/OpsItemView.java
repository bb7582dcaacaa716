/*
 * FrameLayout for one answer item that holds the OpsCallback read by ExplainLongClickListener and
 * shows its text through the CyleNiaView in its binding.
 */
package app.ui.explain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.math.CyleNiaView;

import widgetbinding.OpsItemBinding;

public final class OpsItemView extends FrameLayout {
    public OpsItemBinding binding;
    public OpsCallback opsCallback;

    public final void setOpsCallback(OpsCallback opsCallback) {
        p3_2.k(opsCallback, "callback");
        this.opsCallback = opsCallback;
    }

    /**
     * The binding must be assigned before this is called; when it is null, p3_2.v0 is called and
     * the method then throws.
     */
    public final void setText(String str) {
        p3_2.k(str, "text");
        OpsItemBinding opsItemBinding = this.binding;
        if (opsItemBinding != null) {
            ((CyleNiaView) opsItemBinding.cyleNia).setText(str);
        } else {
            p3_2.v0("binding");
            throw null;
        }
    }

    public OpsItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
