package layoutbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of popup_ops_layout (OpsPopupWindow): copy icon, ask and explain-from-here actions.
 * OpsPopupWindow looks the views up itself and hands them in; kind (the merged binding's layout
 * number) selects nothing here.
 */
public final class PopupOpsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView opsCopy;
    public final LinearLayout opsAsk;
    public final LinearLayout opsExplain;

    public PopupOpsBinding(LinearLayout root, ImageView opsCopy, LinearLayout opsAsk, LinearLayout opsExplain, int kind) {
        this.root = root;
        this.opsCopy = opsCopy;
        this.opsAsk = opsAsk;
        this.opsExplain = opsExplain;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
