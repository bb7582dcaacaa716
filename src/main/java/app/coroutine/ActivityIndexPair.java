/*
 * Immutable pair of an ExplainActivity and an int position, both fields final and assigned once.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.ExplainActivity;

public final class ActivityIndexPair {
    public final ExplainActivity activity;
    public final int position;

    public ActivityIndexPair(ExplainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
