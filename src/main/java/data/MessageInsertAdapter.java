/*
 * Room shared statement whose SQL is chosen by queryType. 0 inserts or replaces a message row, 1
 * deletes every message, and any other value updates one message's stem by uuid. bindMessage fills
 * the 17 placeholders of the insert from a Message. The Room base class prepares the statement
 * from createQuery.
 */
package data;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.room.SharedSQLiteStatement;

public final class MessageInsertAdapter extends SharedSQLiteStatement {
    /**
     * Fixed at construction; the one-argument constructor sets it to 0.
     */
    public final int queryType;

    public MessageInsertAdapter(RoomDatabase database) {
        super(database);
        this.queryType = 0;
        p3_2.k(database, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Values other than 0 and 1, including negatives, fall through to the update text.
        switch (this.queryType) {
            case 0:
                // INSERT OR REPLACE overwrites an existing row that clashes on a unique key, and
                // nullif(?, 0) stores a mid of 0 as NULL.
                return "INSERT OR REPLACE INTO `message` (`mid`,`type`,`msg`,`stem`,`ask_msg`,`mode`,`question_uid`,`is_self`,`create_time`,`img_width`,`img_height`,`img_local_path`,`img_path`,`audio_path`,`uuid`,`question_uuid`,`answer_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "DELETE FROM message";
            default:
                // Parameter 1 is the new stem and parameter 2 the uuid; no row changes if no uuid
                // matches.
                return "UPDATE message SET stem = ? WHERE uuid = ?";
        }
    }

    /**
     * Binds in the order of the insert column list, from mid at index 1 to answer_status at 17. A
     * null string field is bound as NULL and a non-null one as text.
     */
    public static void bindMessage(SupportSQLiteStatement statement, Message message) {
        // A mid of 0 bound here reaches nullif in the insert text and is stored as NULL.
        statement.bindLong(1, message.getMid());
        statement.bindLong(2, message.getType());
        if (message.getMsg() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, message.getMsg());
        }
        if (message.getStem() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, message.getStem());
        }
        if (message.getAskMsg() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, message.getAskMsg());
        }
        if (message.getMode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, message.getMode());
        }
        if (message.getQuestionUid() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, message.getQuestionUid());
        }
        // isSelf is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(8, message.isSelf() ? 1 : 0);
        statement.bindLong(9, message.getCreateTime());
        statement.bindLong(10, message.getImgWidth());
        statement.bindLong(11, message.getImgHeight());
        if (message.getImgLocalPath() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, message.getImgLocalPath());
        }
        if (message.getImgPath() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, message.getImgPath());
        }
        if (message.getAudioPath() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, message.getAudioPath());
        }
        if (message.getUuid() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, message.getUuid());
        }
        if (message.getQuestionUuId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, message.getQuestionUuId());
        }
        // Index 17 is the last placeholder, so a column added to the insert text needs a matching
        // bind here.
        statement.bindLong(17, message.getAnswerStatus());
    }

    /**
     * Takes queryType directly: 1 selects delete-all and 2 the stem update.
     */
    public MessageInsertAdapter(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }
}
