/*
 * Gives one field set to two layouts. Each factory hands a root view to the private constructor,
 * which looks up every id under it with findViewById. Because findViewById returns null for an id
 * that isn't in the tree, the constructor never fails on whichever layout it gets, and callers
 * must null-check any view that belongs to the other layout.
 */
package Z0;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.tutor.R;
import com.lx.business.widget.BaseTitleBar;

/**
 * Binding used under one name by two layouts: R.layout.activity_vip_center (the VIP center: title
 * bar, state layout, user header, plans, buy) and R.layout.confirm_pay_vip (the pay confirmation:
 * close, prices, agreement, checkbox, pay). The views the other layout lacks stay null.
 */
public final class ConfirmPayVipBinding implements ViewBinding {
    public final View root;
    public final BaseTitleBar titleBar;
    public final FrameLayout multipleStateLayout;
    public final ImageView avatar;
    public final TextView username;
    public final TextView savingPrice;
    public final TextView buy;
    public final View content;
    public final RecyclerView vipPlanList;
    public final View close;
    public final TextView priceBig;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView deductedText;
    public final TextView agreementText;
    public final CheckBox checkbox;
    public final TextView pay;

    /**
     * All sixteen lookups run whatever the root is; an id missing from this tree leaves its field
     * null instead of throwing.
     */
    private ConfirmPayVipBinding(View root) {
        this.root = root;
        titleBar = root.findViewById(R.id.titleBar);
        multipleStateLayout = root.findViewById(R.id.multipleStateLayout);
        avatar = root.findViewById(R.id.avatar);
        username = root.findViewById(R.id.username);
        savingPrice = root.findViewById(R.id.savingPrice);
        buy = root.findViewById(R.id.buy);
        content = root.findViewById(R.id.content);
        vipPlanList = root.findViewById(R.id.vipPlanList);
        close = root.findViewById(R.id.close);
        priceBig = root.findViewById(R.id.priceBig);
        nameText = root.findViewById(R.id.nameText);
        priceText = root.findViewById(R.id.priceText);
        deductedText = root.findViewById(R.id.deductedText);
        agreementText = root.findViewById(R.id.agreementText);
        checkbox = root.findViewById(R.id.checkbox);
        pay = root.findViewById(R.id.pay);
    }

    /** The VIP center's layout. */
    public static ConfirmPayVipBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root detached,
        // so the caller must add getRoot() to a window or container itself, and the XML root's
        // layout params are not resolved against any parent.
        return new ConfirmPayVipBinding(inflater.inflate(R.layout.activity_vip_center, null, false));
    }

    /** The pay confirmation's layout, already inflated. */
    public static ConfirmPayVipBinding bind(View root) {
        // Does no inflation: the caller owns root and must already have built it from the pay
        // confirmation layout.
        return new ConfirmPayVipBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
