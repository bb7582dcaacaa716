package listener;

import java.util.List;

/**
 * Receives the events of one answer stream and its playback: the stream (re)starting, each chunk
 * of text (with its step index, and whether it is spoken text rather than blackboard text), the
 * whole text once known, the parsed steps, and the end of playback or a failure. Every method does
 * nothing unless overridden.
 */
public abstract class StreamListener {
    /** The stream or its replay starts; result is the text known so far (may be empty). */
    public void onStart(String result) {
    }

    /** One chunk for step index; isPartial marks spoken (answer) text, false blackboard text. */
    public void onStreamChunk(String stream, int index, boolean isPartial) {
    }

    /** The whole text of the answer. */
    public void onPartialResult(String text) {
    }

    /** The parsed steps (ExplainEntity) of the answer. */
    public void onEntities(List list) {
    }

    /** Playback ended normally. */
    public void onSuccess() {
    }

    /** The stream or playback failed or was stopped. */
    public void onFailure() {
    }
}
