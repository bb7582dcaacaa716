package app.coroutine;

import android.view.MotionEvent;

import gesture.TapTracker;

/**
 * The library case (Material's text-field dropdown: a touch-up within 300 ms of the popup showing)
 * that MultiTouchListener held as its default kind, moved here unchanged; out of the build (the
 * library has its own). The target is a TapTracker; MultiTouchListener keeps kinds 0 and 1.
 */
final class MultiTouchListenerLibraryCases {
    static boolean onTouch(Object activity, MotionEvent event) {
        TapTracker tracker = (TapTracker) activity;
        if (event.getAction() == 1) {
            handleActionUp(tracker);
        }
        // Returns false so the view still handles the event itself.
        return false;
    }

    static void handleActionUp(TapTracker tracker) {
        long elapsed = System.currentTimeMillis() - tracker.lastTapTime;
        // Only a tap within 300 ms of the previous one keeps the flag set
        if (elapsed < 0L || elapsed > 300L) {
            tracker.quickTap = false;
        }
        tracker.onTapUp();
        // The flag is reset after onTapUp, so it can read false only during that call.
        tracker.quickTap = true;
        tracker.lastTapTime = System.currentTimeMillis();
    }
}
