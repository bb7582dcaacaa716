package app.tutor.explain;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

/**
 * End of one audio clip. Kind 1 (a chat audio item) runs the given completion action. Kind 0, the
 * history answer player's advance, is PlaybackDoneListener.
 */
public final class StreamCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Function0 onComplete;

    public StreamCompletionListener(int kind, Function0 onComplete) {
        this.kind = kind;
        this.onComplete = onComplete;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        onComplete.invoke();
    }
}
