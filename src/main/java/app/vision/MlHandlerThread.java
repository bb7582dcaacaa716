/*
 * Holds one lazily created, process-wide handler bound to the looper of a dedicated thread.
 * Separately, it offers a static way to run a callable on the background executor and get back a
 * pending task.
 */
package app.vision;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.task.TaskRunner;
import compat.LooperHandler;
import tasks.PendingTask;
import tasks.TaskSource;

public final class MlHandlerThread {
    public final LooperHandler handler;
    public static final Object lock = new Object();
    public static MlHandlerThread instance;
    public MlHandlerThread(Looper looper) {
        handler = new LooperHandler(looper);
    }

    public static MlHandlerThread getInstance() {
        synchronized (lock) {
            if (instance == null) {
                // The thread is created only once, under the lock. getLooper blocks until the
                // started thread has its looper ready, so start must come before it.
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                instance = new MlHandlerThread(looper);
            }
            return instance;
        }
    }

    /**
     * This runs on BackgroundExecutor, not on the handler's thread. The returned task is the one
     * from the TaskSource handed to the runner along with the callable.
     */
    public static PendingTask submitTask(Callable callable) {
        TaskSource taskCompleter = new TaskSource();
        TaskRunner taskRunnable = new TaskRunner(callable, taskCompleter, 21);
        BackgroundExecutor.INSTANCE.execute(taskRunnable);
        return taskCompleter.task;
    }

}
