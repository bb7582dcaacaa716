package app.tutor.explain;

import android.media.MediaPlayer;

/**
 * One completion handler for three owners, chosen by kind. Kind 0 casts owner to TutorSession,
 * kind 1 to ExplainPlayManager, and any other value to ExplainPlayer. A kind that doesn't match
 * the owner's type throws ClassCastException.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final AudioPlayerBase owner;
    public final refs.BooleanHolder flagA;
    public final refs.BooleanHolder flagB;
    public final refs.BooleanHolder flagC;

    /**
     * Always kind 2, the ExplainPlayer branch.
     */
    public PlaybackCompletionListener(ExplainPlayer owner, refs.BooleanHolder flagA, refs.BooleanHolder flagB, refs.BooleanHolder flagC) {
        this.kind = 2;
        this.owner = owner;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    public PlaybackCompletionListener(refs.BooleanHolder flagA, refs.BooleanHolder flagB, refs.BooleanHolder flagC, AudioPlayerBase owner, int kind) {
        this.kind = kind;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        int k = this.kind;
        switch (k) {
            case 0: {
                refs.BooleanHolder flagA = this.flagA;
                refs.BooleanHolder flagB = this.flagB;
                refs.BooleanHolder flagC = this.flagC;

                app.tutor.explain.TutorSession session = (app.tutor.explain.TutorSession) this.owner;

                // flagA records that the audio finished. Advancing needs flagB already set and
                // flagC still clear. flagC then stays set, so one paragraph advances at most once
                // even if completion fires twice.
                flagA.value = true;
                if (flagB.value && !flagC.value) {
                    flagC.value = true;
                    session.index++;
                    // While paused, the advance is kept and resumePending makes resume() call
                    // playNext instead of restarting the old clip.
                    if (!session.paused) {
                        session.playNext();
                        return;
                    }
                    session.resumePending = true;
                    return;
                }
                return;
            }

            case 1: {
                refs.BooleanHolder flagA = this.flagA;
                refs.BooleanHolder flagB = this.flagB;
                refs.BooleanHolder flagC = this.flagC;

                app.tutor.explain.ExplainPlayManager manager =
                        (app.tutor.explain.ExplainPlayManager) this.owner;

                flagA.value = true;
                if (flagB.value && !flagC.value) {
                    flagC.value = true;
                    app.tutor.explain.ExplainPlayManager.advance(manager);
                    if (!manager.paused) {
                        manager.playNext();
                        return;
                    }
                    manager.resumePending = true;
                    return;
                }
                return;
            }

            default: {
                app.tutor.explain.ExplainPlayer player =
                        (app.tutor.explain.ExplainPlayer) this.owner;

                refs.BooleanHolder flagA = this.flagA;
                refs.BooleanHolder flagB = this.flagB;
                refs.BooleanHolder flagC = this.flagC;

                // A finished player ignores completion entirely and leaves flagA unset.
                if (player.isFinished) {
                    return;
                }

                flagA.value = true;
                if (flagB.value && !flagC.value) {
                    flagC.value = true;
                    app.tutor.explain.ExplainPlayer.advance(player);
                    if (!player.paused) {
                        player.playNext();
                        return;
                    }
                    player.resumePending = true;
                    return;
                }
                return;
            }
        }
    }
}
