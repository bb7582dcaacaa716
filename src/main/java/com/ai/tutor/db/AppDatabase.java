package com.ai.tutor.db;

import data.MessageController;

import room.BaseDatabase;

/**
 * Room database for this app; message access goes only through messageDao().
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract MessageController messageDao();
}
