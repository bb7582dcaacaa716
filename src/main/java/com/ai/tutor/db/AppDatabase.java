package com.ai.tutor.db;

import data.MessageController;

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
     * Deletes every row of every table; the schema stays.
     */
    public final void clearAll() {
        clearAllTables();
    }

    /**
     * Called by the schema delegate once the file is open: Room starts its change tracking on it.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
