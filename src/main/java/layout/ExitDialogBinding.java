package layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the exit dialog's layout: its two buttons and title. */
public final class ExitDialogBinding {
    public final ConstraintLayout root;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final TextView title;
    public final int kind;

    public ExitDialogBinding(ConstraintLayout root, TextView primaryButton, TextView secondaryButton, TextView title, int kind) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.kind = kind;
    }
}
