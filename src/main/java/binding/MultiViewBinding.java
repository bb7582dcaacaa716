package binding;

import android.view.View;

/**
 * Binding shared by two B widgets, in constructor order: PersonalCenterVipView (action text, card,
 * status text, rights row, card icon, two right icons, badge) and MainFunView (scroll container
 * first).
 */
public final class MultiViewBinding {
    public final View root;
    public final View actionText;
    public final View scrollContainer;
    public final View cardLayout;
    public final View statusText;
    public final View rightsRow;
    public final View cardIcon;
    public final View rightIcon1;
    public final View rightIcon2;
    public final View badgeIcon;

    public MultiViewBinding(View root, View a, View b, View c, View d, View e, View f, View g, View h) {
        this.root = root;
        this.actionText = a;
        this.scrollContainer = a;
        this.cardLayout = b;
        this.statusText = c;
        this.rightsRow = d;
        this.cardIcon = e;
        this.rightIcon1 = f;
        this.rightIcon2 = g;
        this.badgeIcon = h;
    }
}
