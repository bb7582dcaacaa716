/*
 * Concrete Room database over a single `message` table. createOpenHelper wires a RoomOpenHelper,
 * driven by SchemaDelegate and its hashes, into the configured SQLite helper factory under the
 * configured file name. The invalidation tracker watches only `message`, and no auto-migrations
 * are supplied. messageDao lazily creates one shared MessageController, and clearAllTables empties
 * the table.
 */
package com.ai.tutor.db;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.MessageController;

import android.content.Context;

import schema.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked read in messageDao see a fully built controller.
     */
    public volatile MessageController messageDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration settings) {
        // RoomOpenHelper compares these hashes with the ones stored in the file to detect a schema
        // mismatch.
        RoomOpenHelper callback = new RoomOpenHelper(settings, new SchemaDelegate(this), SchemaDelegate.IDENTITY_HASH, SchemaDelegate.LEGACY_HASH);
        Context context = settings.context;
        return settings.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(settings.name).callback(callback).build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker((RoomDatabase) this, shadowTables, viewTables, "message");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map converters = new HashMap();
        converters.put(MessageController.class, Collections.emptyList());
        return converters;
    }

    /**
     * Deletes all rows in one transaction with foreign keys off, then checkpoints the WAL and
     * vacuums when no transaction is left open, as Room's generated code does.
     */
    @Override
    public final void clearAllTables() {
        // This throws on the main thread, which is why AppDatabase.clearAll moves the call onto
        // the query executor.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // With foreign keys off, the delete cannot be blocked by constraint checks.
            db.execSQL("PRAGMA foreign_keys = FALSE");
            db.execSQL("DELETE FROM `message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.execSQL("PRAGMA foreign_keys = TRUE");
            // The cursor is closed right away because only the checkpoint's side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final MessageController messageDao() {
        // The fast path reads without a lock once the controller exists.
        if (this.messageDao != null) return this.messageDao;
        synchronized (this) {
            // A second check under the lock stops two threads from each creating a controller.
            if (this.messageDao == null) {
                this.messageDao = new MessageController(this);
            }
            return this.messageDao;
        }
    }
}
