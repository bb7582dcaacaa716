package common;

import app.tutor.explain.ExplainPlayManager;

/**
 * Companion of ExplainPlayManager (kind 20): the process-wide player of the explain page's history
 * answers, created on first use with double-checked locking.
 */
public final class ManagerCompanion {
    public final int kind;

    public ManagerCompanion(int kind, int mask) {
        this.kind = kind;
    }

    public ExplainPlayManager getInstance() {
        ExplainPlayManager current = ExplainPlayManager.instance;
        if (current == null) {
            synchronized (this) {
                // The instance is read again under the lock, so two racing callers do not both
                // create one.
                current = ExplainPlayManager.instance;
                if (current == null) {
                    current = new ExplainPlayManager();
                    ExplainPlayManager.instance = current;
                }
            }
        }
        return current;
    }
}
