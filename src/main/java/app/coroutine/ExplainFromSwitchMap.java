/*
 * Builds a lookup from ExplainFrom ordinals to switch case numbers 1 to 4, and sources not listed
 * keep 0. Each entry sits in its own try, so a constant missing at runtime raises NoSuchFieldError
 * and skips only that entry.
 */
package app.coroutine;

import com.ai.tutor.model.ExplainFrom;

public abstract class ExplainFromSwitchMap {
    public static final int[] $SwitchMap$com$ai$tutor$model$ExplainFrom;

    static {
        int[] mapping = new int[ExplainFrom.values().length];
        try {
            mapping[ExplainFrom.HISTORY_MSG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExplainFrom.HISTORY_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExplainFrom.RE_STREAM_ANSWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExplainFrom.STREAM_ANSWER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ai$tutor$model$ExplainFrom = mapping;
    }
}
