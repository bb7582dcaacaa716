/*
 * Holds the ExplainActivity, OpsItemView and int position given to an OpsCallback. All three
 * fields are final and set once in the constructor.
 */
package app.coroutine;

import app.ui.explain.OpsItemView;
import app.ui.explain.OpsCallback;

import com.ai.tutor.ui.activity.ExplainActivity;

public final class ActivityCallbackAdapter implements OpsCallback {

    public final ExplainActivity activity;
    public final OpsItemView listener;
    public final int position;

    public ActivityCallbackAdapter(ExplainActivity activity, OpsItemView listener, int position) {
        this.activity = activity;
        this.listener = listener;
        this.position = position;
    }
}
