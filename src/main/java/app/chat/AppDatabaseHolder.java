package app.chat;

import user.UserManager;
import app.companions.SharedCompanion;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import base.BaseApplication;

import com.ai.tutor.db.AppDatabase;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class AppDatabaseHolder {
    public static volatile AppDatabaseHolder instance;
    public static final SharedCompanion Companion = new SharedCompanion(19, 0);
    public AppDatabase database;
    public String dbName;

    /** The signed-in user's database, opened or reopened as getDatabase() does. */
    public final AppDatabase current() {
        return getDatabase();
    }

    // Each user gets an own database file; it is reopened when the user changes.
    public final synchronized AppDatabase getDatabase() {
        // The file name is per user: user id "42" gives "ai_tutor_v1_42". When the id changes, the
        // name no longer matches and the database is reopened.
        String str = "ai_tutor_v1_".concat(UserManager.getInstance().getUserId());
        AppDatabase db = this.database;
        if (db != null && p3_2.d(str, this.dbName)) {
            AppDatabase db2 = this.database;
            if (db2 != null) {
                return db2;
            }
            p3_2.v0("database");
            throw null;
        }
        // The previous user's database is closed before the new one is created, so at most one
        // stays open.
        RoomDatabase previous = this.database;
        if (previous != null) {
            previous.close();
        }
        this.dbName = str;
        Room setup = Room.INSTANCE;
        AppDatabase created = Room.databaseBuilder(BaseApplication.getAppContext(), AppDatabase.class, this.dbName).build();
        this.database = created;
        return created;
    }
}
