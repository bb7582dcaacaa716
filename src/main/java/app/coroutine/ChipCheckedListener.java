package app.coroutine;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The case of LoginCheckedListener that repeats Material's Chip internals (forwarding to the
 * chip's own listener field); Material does this itself, so the class stays out of the build.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;

    public ChipCheckedListener(KeyEvent.Callback callback) {
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (0) {
            default:
                Chip chip = (Chip) callback;
                // The change goes to the chip's own listener field when one is set. Without one it
                // is ignored.
                if (chip.y != null) {
                    chip.y.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
