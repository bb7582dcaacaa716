package app.ui.explain;

/**
 * Callback of the chat page's text input (SendView.callback): the send button hands over the
 * typed question.
 */
public interface OnLifecycleListener {
    /** The user sent text as a question. */
    void onSendText(String text);
}
