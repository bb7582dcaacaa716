/*
 * Wraps one E_2 executor. A shared INSTANCE is created when the class loads, from E_2(6) and the
 * main thread's Looper.
 */
package app.status;

import android.os.Looper;

import u1.E_2;

public final class MainDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher(new E_2(6), Looper.getMainLooper());
    public final E_2 executor;

    public MainDispatcher(E_2 executor, Looper looper) {
        this.executor = executor;
    }
}
