package pagebinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lx.business.widget.BaseTitleBar;

/**
 * Binding of the about screen's layout (activity_about), children in the layout's id order:
 * checkUpdate, description, title, titleBar, versionText. The last value is the layout's kind.
 */
public final class TitleTextBinding {
    public final ConstraintLayout root;
    public final View checkUpdate;
    public final View description;
    public final View title;
    public final BaseTitleBar titleBar;
    public final TextView versionText;
    public final int kind;

    public TitleTextBinding(ConstraintLayout root, View checkUpdate, View description, View title,
            BaseTitleBar titleBar, TextView versionText, int kind) {
        this.root = root;
        this.checkUpdate = checkUpdate;
        this.description = description;
        this.title = title;
        this.titleBar = titleBar;
        this.versionText = versionText;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
