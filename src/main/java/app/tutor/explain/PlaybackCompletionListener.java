/*
 * One completion callback serving three kinds of owner, chosen by kind: 0 for TutorSession, 1 for
 * ExplainPlayManager, any other value for ExplainPlayer. Each branch sets flagA to record that the
 * clip ended, and only when flagB is already true and flagC still false does it set flagC, move
 * the owner to its next item, and then call playNext or, while paused, set resumePending. The
 * flags are BooleanRefs shared with the code that built the listener, so both sides read the same
 * values.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final AudioPlayerBase owner;
    public final kotlin.jvm.internal.Ref.BooleanRef flagA;
    public final kotlin.jvm.internal.Ref.BooleanRef flagB;
    public final kotlin.jvm.internal.Ref.BooleanRef flagC;

    /**
     * This constructor fixes kind at 2, so onCompletion takes the ExplainPlayer branch; the owner
     * comes first here, unlike the other constructor.
     */
    public PlaybackCompletionListener(ExplainPlayer owner, kotlin.jvm.internal.Ref.BooleanRef flagA, kotlin.jvm.internal.Ref.BooleanRef flagB, kotlin.jvm.internal.Ref.BooleanRef flagC) {
        this.kind = 2;
        this.owner = owner;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    /**
     * Flags come first, then owner and kind; the owner must be the class that kind selects, or
     * onCompletion throws ClassCastException.
     */
    public PlaybackCompletionListener(kotlin.jvm.internal.Ref.BooleanRef flagA, kotlin.jvm.internal.Ref.BooleanRef flagB, kotlin.jvm.internal.Ref.BooleanRef flagC, AudioPlayerBase owner, int kind) {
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
                kotlin.jvm.internal.Ref.BooleanRef flagA = this.flagA;
                kotlin.jvm.internal.Ref.BooleanRef flagB = this.flagB;
                kotlin.jvm.internal.Ref.BooleanRef flagC = this.flagC;

                app.tutor.explain.TutorSession session = (app.tutor.explain.TutorSession) this.owner;

                // flagA records the end of the clip even when this call does not advance.
                flagA.element = true;
                if (flagB.element && !flagC.element) {
                    flagC.element = true;
                    // index moves on before playNext reads it: with three paragraphs and index 2
                    // it becomes 3, and playNext then hands over to QueueWatcherLauncher or
                    // reports onSuccess depending on streamDone.
                    session.index++;
                    if (!session.paused) {
                        session.playNext();
                        return;
                    }
                    // The advance has already happened; resume sees resumePending and calls
                    // playNext for the new index instead of restarting the finished clip.
                    session.resumePending = true;
                    return;
                }
                return;
            }

            case 1: {
                kotlin.jvm.internal.Ref.BooleanRef flagA = this.flagA;
                kotlin.jvm.internal.Ref.BooleanRef flagB = this.flagB;
                kotlin.jvm.internal.Ref.BooleanRef flagC = this.flagC;

                app.tutor.explain.ExplainPlayManager manager =
                        (app.tutor.explain.ExplainPlayManager) this.owner;

                flagA.element = true;
                if (flagB.element && !flagC.element) {
                    flagC.element = true;
                    // Same flag rule as kind 0, with the move to the next item done by
                    // ExplainPlayManager.advance.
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

                kotlin.jvm.internal.Ref.BooleanRef flagA = this.flagA;
                kotlin.jvm.internal.Ref.BooleanRef flagB = this.flagB;
                kotlin.jvm.internal.Ref.BooleanRef flagC = this.flagC;

                // A finished ExplainPlayer ignores the callback entirely and leaves flagA unset,
                // unlike the other two branches.
                if (player.isFinished) {
                    return;
                }

                flagA.element = true;
                if (flagB.element && !flagC.element) {
                    flagC.element = true;
                    player.advance();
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
