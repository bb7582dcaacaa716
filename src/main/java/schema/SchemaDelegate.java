package schema;

import com.ai.tutor.db.AppDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.List;

/**
 * Schema of the app database (version 1): the table {@code message}, one row per chat message, with
 * the 17 columns of com.ai.tutor.model.Message in the order the DAO statements bind and read them.
 * uuid is unique, so an INSERT OR REPLACE of a message already saved overwrites its row.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    public static final int VERSION = 1;
    public static final String CREATE_MESSAGE = "CREATE TABLE IF NOT EXISTS `message` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `msg` TEXT NOT NULL, `stem` TEXT NOT NULL, `ask_msg` TEXT NOT NULL, `mode` TEXT NOT NULL, `question_uid` TEXT NOT NULL, `is_self` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `img_width` INTEGER NOT NULL, `img_height` INTEGER NOT NULL, `img_local_path` TEXT NOT NULL, `img_path` TEXT NOT NULL, `audio_path` TEXT NOT NULL, `uuid` TEXT NOT NULL, `question_uuid` TEXT NOT NULL, `answer_status` INTEGER NOT NULL)";
    public static final String CREATE_UUID_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS `index_message_uuid` ON `message` (`uuid`)";
    /** MD5 of the two statements above; Room stores it and refuses a file made for another schema. */
    public static final String IDENTITY_HASH = "4b548f8fb53cccabaede12a098a0d1ec";
    public static final String LEGACY_HASH = IDENTITY_HASH;

    public final AppDatabase database;

    public SchemaDelegate(AppDatabase database) {
        super(VERSION);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_MESSAGE);
        db.execSQL(CREATE_UUID_INDEX);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `message`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // A new file starts with an empty message table: no rows are seeded.
    }

    /**
     * Hands the open database to Room, which sets up its change tracking on it.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON");
        database.onOpened(db);
    }

    /**
     * Compares the table found in the file with the one this schema creates.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        TableInfo found = TableInfo.read(db, "message");
        List<String> columns = Arrays.asList("mid", "type", "msg", "stem", "ask_msg", "mode", "question_uid", "is_self", "create_time", "img_width", "img_height", "img_local_path", "img_path", "audio_path", "uuid", "question_uuid", "answer_status");
        if (!found.columns.keySet().containsAll(columns)) {
            return new RoomOpenHelper.ValidationResult(false, "message.\n Expected columns: " + columns + "\n Found: " + found.columns.keySet());
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
