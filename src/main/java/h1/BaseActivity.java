package h1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import d0.Param;

/**
 * Base of the member screens: each new set of system-bar insets is handed to the screen, both as
 * {@link Param} (applyWindowInsets) and as {@link Insets} (onInsetsChanged).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Empty by default; a screen overrides it to keep its views clear of the bars. */
    public void applyWindowInsets(Param param) {
    }

    /** Empty by default; a screen overrides it to keep its views clear of the bars. */
    public void onInsetsChanged(Insets insets) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            applyWindowInsets(new Param(bars.top, bars.bottom, bars.right));
            onInsetsChanged(bars);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(getWindow().getDecorView());
    }
}
