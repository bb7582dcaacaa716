package listeners;

import app.tutor.explain.RecentMessageLauncher;

/**
 * Companion of RecentMessageLauncher (kind 20): the process-wide launcher of answer recovery,
 * created on first use with double-checked locking.
 */
public final class ExplainLauncher {
    public final int kind;

    public ExplainLauncher(int kind, int mask) {
        this.kind = kind;
    }

    public RecentMessageLauncher current() {
        RecentMessageLauncher current = RecentMessageLauncher.instance;
        if (current == null) {
            synchronized (this) {
                // The instance is read again under the lock, so two racing callers do not both
                // create one.
                current = RecentMessageLauncher.instance;
                if (current == null) {
                    current = new RecentMessageLauncher();
                    RecentMessageLauncher.instance = current;
                }
            }
        }
        return current;
    }
}
