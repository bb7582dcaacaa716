package appstate;

/** Name under which Kotlin callers reach app.stack.ActivityStack. */
public final class ActivityStack {
    private ActivityStack() {
    }

    public static app.stack.ActivityStack getInstance() {
        return app.stack.ActivityStack.getInstance();
    }
}
