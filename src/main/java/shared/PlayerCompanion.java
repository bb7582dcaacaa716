package shared;

import app.tutor.explain.StreamPlayManager;

/**
 * Companion of StreamPlayManager (kind 20): the process-wide player of a history answer's audio,
 * created on first use with double-checked locking.
 */
public final class PlayerCompanion {
    public final int kind;

    public PlayerCompanion(int kind, int mask) {
        this.kind = kind;
    }

    public StreamPlayManager getSharedInstance() {
        StreamPlayManager current = StreamPlayManager.instance;
        if (current == null) {
            synchronized (this) {
                // The instance is read again under the lock, so two racing callers do not both
                // create one.
                current = StreamPlayManager.instance;
                if (current == null) {
                    current = new StreamPlayManager();
                    StreamPlayManager.instance = current;
                }
            }
        }
        return current;
    }

    public StreamPlayManager getInstance() {
        return getSharedInstance();
    }
}
