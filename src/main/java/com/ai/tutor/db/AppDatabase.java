package com.ai.tutor.db;

import data.MessageController;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room database for this app; message access goes only through messageDao().
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MessageController messageDao();

    /**
     * Opens the database file now (creating the table on first use) instead of at the first query.
     */
    public final void open() {
        getOpenHelper().getWritableDatabase();
    }

    /**
     * A saved login is resumed: the user's file is opened now, keeping its rows (their history).
     */
    public final void onLogin() {
        open();
    }

    /**
     * Deletes every row of every table; the schema stays. Room refuses this on the main thread, where
     * the login screen calls it, so there it runs on Room's query executor while the caller waits.
     */
    public final void clearAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            clearAllTables();
            return;
        }
        FutureTask<Void> task = new FutureTask<>(this::clearAllTables, null);
        getQueryExecutor().execute(task);
        try {
            task.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Called by the schema delegate once the file is open: Room starts its change tracking on it.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
