package app.stack;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, oldest first. base.BaseApplication adds each activity when it is
 * created and removes it when it is destroyed. Kotlin callers use instance()/getInstance(), Java
 * callers ActivityStack.Companion.getInstance().
 */
public final class ActivityStack {
    public static final Companion Companion = new Companion();
    private static final ActivityStack INSTANCE = new ActivityStack();

    public final CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();
    private Activity resumed;

    private ActivityStack() {
    }

    public static ActivityStack instance() {
        return INSTANCE;
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }

    public void onResumed(Activity activity) {
        resumed = activity;
    }

    /** The newest activity still open, or null. */
    public Activity topActivity() {
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    /** The activity in the foreground, else the newest one still open. */
    public Activity currentActivity() {
        Activity activity = resumed;
        return activity != null && !activity.isFinishing() ? activity : topActivity();
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityStack getInstance() {
            return INSTANCE;
        }
    }
}
