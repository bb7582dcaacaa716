package G3;

import androidx.core.graphics.Insets;

/** A screen that keeps its views clear of the system bars. */
public interface InsetsListener {
    void onInsetsChanged(Insets insets);
}
