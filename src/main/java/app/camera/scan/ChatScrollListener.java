package app.camera.scan;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the chat list (kind 1): keeps the fragment's scrollEnabled flag, true while
 * the list rests at its newest message, false once the user drags it away from there.
 */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final AiTutorChatFragment fragment;

    public ChatScrollListener(int kind, AiTutorChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.setScrollEnabled(!recyclerView.canScrollVertically(1));
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.setScrollEnabled(false);
        }
    }
}
