package app.ui.explain;

/**
 * What a blackboard step (OpsItemView) knows of its page: the long-press listener casts it back to
 * the adapter that holds the page and the step's index (app.coroutine.ActivityCallbackAdapter).
 */
public interface OpsCallback {
}
