/*
 * Looks up one message row by uuid on the calling thread and hands the Message, or null, to a
 * callback on the main handler. MessageRepository.fetchMessage builds it with state 0 and routes
 * it through dispatch. That method runs it inline off the main thread and otherwise wraps it in
 * MainThreadContinuation for the IO dispatcher. The cursor and the pooled query are released on
 * both the success path and the failure path before the callback is posted.
 */
package app.chat;

import android.database.Cursor;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import data.MessageController;

import dispatch.DispatchTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import threading.AppExecutors;

/**
 * One task class for two jobs, chosen by state. State 0 looks up a message by uuid and posts it to
 * the callback. Other states are OkHttp's (see below). What owner, uuid and callback hold
 * depends on the state.
 */
public final class MessageByUuidContinuation extends Lambda implements Function0 {
    public final int state;
    public final Object owner;
    public final Object uuid;
    public final Object callback;

    /**
     * For state 0, invoke casts its fields, so owner must be a MessageRepository, uuid a String or
     * null, and callback a Function1, or a ClassCastException follows.
     */
    public MessageByUuidContinuation(Object owner, Object uuid, Object callback, int state) {
        super(0);
        this.state = state;
        this.owner = owner;
        this.uuid = uuid;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Message message;
        int state = this.state;
        Object callback = this.callback;
        Object uuid = this.uuid;
        Object owner = this.owner;
        switch (state) {
            case 0:
                // The DAO comes from the holder's current database, which is opened through
                // getDatabase() when not yet set, so the lookup reads whichever database is open
                // at call time.
                MessageController dao = MessageRepository.messageDao((MessageRepository) owner);
                String messageUuid = (String) uuid;
                dao.getClass();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE uuid = ?", 1);
                // A null uuid is bound as SQL NULL. In SQLite "uuid = NULL" is never true, so that
                // lookup matches no row and posts null.
                if (messageUuid == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, messageUuid);
                }
                ((RoomDatabase) dao.primary).assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query((RoomDatabase) dao.primary, query, false, null);
                try {
                    // Every column index is resolved before any row is read, so a renamed or
                    // missing column throws at once; the catch still closes the cursor and
                    // releases the query.
                    int midIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
                    int stemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stem");
                    int askMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ask_msg");
                    int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                    int questionUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_uid");
                    int isSelfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_self");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int imgWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_width");
                    int imgHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_height");
                    int imgLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_local_path");
                    int imgPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
                    int audioPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_path");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int questionUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_uuid");
                    int answerStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer_status");
                    // Only the first row is used: if several rows share the uuid, the rest are
                    // ignored, and an empty result leaves message null.
                    if (cursor.moveToFirst()) {
                        // Each nullable text column is checked with isNull before it is read. The
                        // is_self column is stored as an integer, and any non-zero value becomes
                        // true.
                        message = new Message(cursor.getInt(midIndex), cursor.getInt(typeIndex), cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex), cursor.isNull(stemIndex) ? null : cursor.getString(stemIndex), cursor.isNull(askMsgIndex) ? null : cursor.getString(askMsgIndex), cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex), cursor.isNull(questionUidIndex) ? null : cursor.getString(questionUidIndex), cursor.getInt(isSelfIndex) != 0, cursor.getLong(createTimeIndex), cursor.getInt(imgWidthIndex), cursor.getInt(imgHeightIndex), cursor.isNull(imgLocalPathIndex) ? null : cursor.getString(imgLocalPathIndex), cursor.isNull(imgPathIndex) ? null : cursor.getString(imgPathIndex), cursor.isNull(audioPathIndex) ? null : cursor.getString(audioPathIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.isNull(questionUuidIndex) ? null : cursor.getString(questionUuidIndex), cursor.getInt(answerStatusIndex));
                    } else {
                        message = null;
                    }
                } catch (Throwable th) {
                    cursor.close();
                    query.release();
                    throw th;
                }
                cursor.close();
                query.release();
                // The callback runs later on the main handler with the Message or null, after
                // every database resource has been released.
                AppExecutors.mainHandler.post(new DispatchTask((Function1) callback, 10, message));
                return Unit.INSTANCE;
            default:
                // Other states are OkHttp's certificate-chain cleaning, merged in by R8; OkHttp
                // does that itself (MessageByUuidContinuationLibraryCases, out of the build).
                throw new IllegalStateException("state " + state);
        }
    }
}
