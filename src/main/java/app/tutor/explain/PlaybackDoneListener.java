package app.tutor.explain;

import android.media.MediaPlayer;

/**
 * End of one paragraph's audio in StreamPlayManager (kind 0): the player moves to the next
 * paragraph and plays it; past the last one playNext finishes the answer.
 */
public final class PlaybackDoneListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final StreamPlayManager manager;

    public PlaybackDoneListener(int kind, StreamPlayManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        manager.index++;
        manager.playNext();
    }
}
