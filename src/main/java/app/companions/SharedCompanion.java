package app.companions;

import app.chat.AppDatabaseHolder;

import com.ai.tutor.db.AppDatabase;

/**
 * Companion of AppDatabaseHolder (kind 19): the process-wide holder, created on first use with
 * double-checked locking, and the current user's database through it.
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind, int mask) {
        this.kind = kind;
    }

    public AppDatabaseHolder getInstance() {
        AppDatabaseHolder current = AppDatabaseHolder.instance;
        if (current == null) {
            synchronized (this) {
                current = AppDatabaseHolder.instance;
                if (current == null) {
                    current = new AppDatabaseHolder();
                    AppDatabaseHolder.instance = current;
                }
            }
        }
        return current;
    }

    /** The database of the signed-in user, opened (or reopened for a new user) on demand. */
    public AppDatabase getDatabase() {
        return getInstance().getDatabase();
    }

    public AppDatabase requireDatabase() {
        return getInstance().getDatabase();
    }
}
