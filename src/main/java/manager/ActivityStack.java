package manager;

/** Name under which Kotlin callers reach app.stack.ActivityStack. */
public final class ActivityStack {
    private ActivityStack() {
    }

    public static app.stack.ActivityStack instance() {
        return app.stack.ActivityStack.instance();
    }
}
