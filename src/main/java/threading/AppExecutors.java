package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main thread: database results are posted through it so callbacks touch views on
 * the main thread.
 */
public final class AppExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppExecutors() {
    }
}
