/*
 * Adds stop and stream-finished flags to AudioPlayerBase, plus two static maps shared by every
 * instance.
 */
package app.tutor.explain;

import java.util.LinkedHashMap;

public abstract class PlaybackState extends AudioPlayerBase {
    public static final LinkedHashMap registry = new LinkedHashMap<>();
    public static final LinkedHashMap cache = new LinkedHashMap<>();
    public volatile boolean stopRequested;
    public volatile boolean streamDone;

    public void reset() {

        // release may be overridden, so subclass cleanup runs before the three flags are cleared.
        release();

        this.busy = false;
        this.stopRequested = false;
        this.streamDone = false;
    }

}
