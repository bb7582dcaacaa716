/*
 * Loads one page of chat history and posts it to a callback on the main handler. The page holds
 * the ten messages created just before a given time, in oldest-to-newest order. It runs the Room
 * query on whatever thread invokes it, builds a Message per row and marks each as received. Only
 * then does it hand the list over, so the callback sees every message already flagged. The cursor
 * and the pooled query are released on both the success path and the failure path.
 */
package app.chat;

import android.database.Cursor;

import com.ai.tutor.model.Message;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import data.MessageController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import threading.AppExecutors;


public final class RecentMessagesContinuation extends Lambda implements Function0 {
    public final MessageRepository repository;
    /**
     * Exclusive upper bound on create_time: a message whose create_time equals this value is not
     * returned.
     */
    public final long beforeTime;
    public final Function1 callback;

    public RecentMessagesContinuation(MessageRepository messageRepository, long beforeTime, Function1 updateAction) {
        super(0);
        this.repository = messageRepository;
        this.beforeTime = beforeTime;
        this.callback = updateAction;
    }

    @Override
    public final Object invoke() {
        MessageController controller;
        ArrayList<Message> messages;
        controller = MessageRepository.messageDao(this.repository);
        long beforeTime = this.beforeTime;
        controller.getClass();
        // The inner query takes the 10 newest rows older than the bound and the outer one re-sorts
        // them ascending. For example, with rows at times 1 to 30 and beforeTime 25, rows 24 down
        // to 15 are chosen and come back as 15 to 24.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM message WHERE create_time < ? ORDER BY create_time DESC LIMIT ?) ORDER BY create_time ASC", 2);
        query.bindLong(1, beforeTime);
        // The page size is fixed at 10 here, not taken from the caller.
        query.bindLong(2, 10L);
        ((RoomDatabase) controller.primary).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) controller.primary, query, false, null);
        try {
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
            // Capacity comes from the row count, which is at most 10. An empty result gives an
            // empty list, and that list is still posted.
            messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                messages.add(new Message(cursor.getInt(midIndex), cursor.getInt(typeIndex), cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex), cursor.isNull(stemIndex) ? null : cursor.getString(stemIndex), cursor.isNull(askMsgIndex) ? null : cursor.getString(askMsgIndex), cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex), cursor.isNull(questionUidIndex) ? null : cursor.getString(questionUidIndex), cursor.getInt(isSelfIndex) != 0, cursor.getLong(createTimeIndex), cursor.getInt(imgWidthIndex), cursor.getInt(imgHeightIndex), cursor.isNull(imgLocalPathIndex) ? null : cursor.getString(imgLocalPathIndex), cursor.isNull(imgPathIndex) ? null : cursor.getString(imgPathIndex), cursor.isNull(audioPathIndex) ? null : cursor.getString(audioPathIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.isNull(questionUuidIndex) ? null : cursor.getString(questionUuidIndex), cursor.getInt(answerStatusIndex)));
            }
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
        cursor.close();
        query.release();
        for (Message message : messages) {
            // Each loaded message is flagged as received before the list leaves this thread.
            message.setReceived(true);
        }
        // The callback receives the list on the main handler only after the cursor and query are
        // released.
        AppExecutors.mainHandler.post(new ResultDispatcher(this.callback, messages, 1));
        return Unit.INSTANCE;
    }
}
