package q3;

import android.os.Handler;
import android.os.Looper;

/** Runs posted UI actions on the main thread (at once when already on it). */
public final class EventBus {
    public static final EventBus instance = new EventBus();
    private Handler mainHandler;

    private synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void post(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
            return;
        }
        handler().post(action);
    }
}
