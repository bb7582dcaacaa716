package com.ai.tutor.db;

import room.BaseDatabase;
import room.ChangeTracker;
import room.DatabaseSettings;
import room.OpenHelperCallback;

import sqlite.OpenHelper;

import framework.FrameworkOpenHelper;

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
     * Volatile so a thread reading outside the lock sees a fully built controller.
     */
    public volatile MessageController messageDao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseSettings settings) {
        OpenHelperCallback callback = new OpenHelperCallback(settings, new SchemaDelegate(this));
        Context context = settings.context;
        return new FrameworkOpenHelper(context, settings.name, callback, false, false);
    }

    /**
     * No auto migrations are declared, so the list is always empty.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Only the "message" table is tracked for changes; there are no shadow or view tables.
     */
    @Override
    public final ChangeTracker createChangeTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new ChangeTracker((BaseDatabase) this, shadowTables, viewTables, "message");
    }

    @Override
    public final Map getTypeConverters() {
        // The message controller is registered with no type converters.
        Map converters = new HashMap();
        converters.put(MessageController.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final MessageController messageDao() {
        // Double-checked locking: the fast path skips the lock once the controller exists, and
        // only one instance is ever created.
        if (this.messageDao != null) return this.messageDao;
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessageController(this);
            }
            return this.messageDao;
        }
    }
}
