/*
 * Pause, resume and volume handling around one MediaPlayer, with subclasses choosing in playNext
 * what plays next. paused and resumePending work as a pair: a completion that arrives while paused
 * sets resumePending, and resume then calls playNext instead of restarting the finished player.
 * Fields are volatile so writes made on one thread are visible on others.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

public abstract class AudioPlayerBase {
    public volatile boolean busy;
    public volatile boolean ended;
    public volatile MediaPlayer player;
    public volatile kotlinx.coroutines.Job job;
    public volatile boolean paused;
    public volatile boolean resumePending;

    public abstract void playNext();

    public final void applyVolume() {
        // Reads is_mute on each call, default false: muted sets both channels to 0.0, otherwise
        // 1.0; without a player nothing changes.
        if (prefs.PreferenceStore.instance.preferences().getBoolean("is_mute", false)) {
            MediaPlayer mediaPlayer = this.player;

            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setVolume(0.0f, 0.0f);
            return;
        }
        MediaPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 == null) {
            return;
        }
        mediaPlayer2.setVolume(1.0f, 1.0f);
    }

    public final boolean isReady() {
        // True only while busy and not paused.
        return !this.paused && this.busy;
    }

    public final void pause() {
        this.paused = true;
        // Any earlier pending advance is dropped; only a completion arriving after this pause sets
        // it again.
        this.resumePending = false;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        this.paused = false;
        this.resumePending = false;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // With player null, a later resume goes straight to playNext.
        this.player = null;
    }

    public final void resume() {
        this.paused = false;
        // A pending advance wins over restarting the current player, and with no player playNext
        // is the only way forward.
        if (this.resumePending) {
            this.resumePending = false;
            playNext();
            return;
        }
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.start();
            return;
        }
        playNext();
    }
}
