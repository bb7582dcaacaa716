package listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.coroutine.ImmersiveBaseActivity;

/**
 * Window-insets listener of the screens. Kind 17 hands the system-bar insets of the decor view to
 * the activity's onInsetsChanged and leaves the insets unconsumed.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public WindowInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((ImmersiveBaseActivity) target).onInsetsChanged(insets.getInsets(WindowInsetsCompat.Type.systemBars()));
        return insets;
    }
}
