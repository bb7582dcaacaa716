package data;

import D0.v_2;

import H0.h_2;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import j.d_2;

/**
 * One adapter class serves three statements chosen by queryType: insert-or-replace, delete-all, or
 * stem update.
 */
public final class MessageInsertAdapter extends d_2 {
    public final int queryType;

    public MessageInsertAdapter(v_2 database) {
        super(database);
        this.queryType = 0;
        p3_2.k(database, "database");
    }

    @Override // j.d_2
    public final String o() {
        // Any queryType other than 0 or 1 falls through to the stem update.
        switch (this.queryType) {
            case 0:
                // nullif(?, 0) stores NULL when mid is bound as 0. OR REPLACE overwrites a row
                // that collides on a unique key. The 17 placeholders line up with the indexes used
                // in bindMessage.
                return "INSERT OR REPLACE INTO `message` (`mid`,`type`,`msg`,`stem`,`ask_msg`,`mode`,`question_uid`,`is_self`,`create_time`,`img_width`,`img_height`,`img_local_path`,`img_path`,`audio_path`,`uuid`,`question_uuid`,`answer_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "DELETE FROM message";
            default:
                return "UPDATE message SET stem = ? WHERE uuid = ?";
        }
    }

    /**
     * Binds in the order of the insert column list, from mid at index 1 to answer_status at 17. A
     * null string field takes the z call and a non-null one the o call.
     */
    public static void bindMessage(h_2 statement, Message message) {
        statement.O(1, message.getMid());
        statement.O(2, message.getType());
        if (message.getMsg() == null) {
            statement.z(3);
        } else {
            statement.o(3, message.getMsg());
        }
        if (message.getStem() == null) {
            statement.z(4);
        } else {
            statement.o(4, message.getStem());
        }
        if (message.getAskMsg() == null) {
            statement.z(5);
        } else {
            statement.o(5, message.getAskMsg());
        }
        if (message.getMode() == null) {
            statement.z(6);
        } else {
            statement.o(6, message.getMode());
        }
        if (message.getQuestionUid() == null) {
            statement.z(7);
        } else {
            statement.o(7, message.getQuestionUid());
        }
        // The boolean is stored as 1 or 0.
        statement.O(8, message.isSelf() ? 1 : 0);
        statement.O(9, message.getCreateTime());
        statement.O(10, message.getImgWidth());
        statement.O(11, message.getImgHeight());
        if (message.getImgLocalPath() == null) {
            statement.z(12);
        } else {
            statement.o(12, message.getImgLocalPath());
        }
        if (message.getImgPath() == null) {
            statement.z(13);
        } else {
            statement.o(13, message.getImgPath());
        }
        if (message.getAudioPath() == null) {
            statement.z(14);
        } else {
            statement.o(14, message.getAudioPath());
        }
        if (message.getUuid() == null) {
            statement.z(15);
        } else {
            statement.o(15, message.getUuid());
        }
        if (message.getQuestionUuId() == null) {
            statement.z(16);
        } else {
            statement.o(16, message.getQuestionUuId());
        }
        statement.O(17, message.getAnswerStatus());
    }

    /**
     * queryType 1 selects the delete statement and any other non-zero value the stem update.
     */
    public MessageInsertAdapter(v_2 database, int queryType) {
        super(database);
        this.queryType = queryType;
    }
}
