/*
 * Kinds 0 and 1 do blocking Room work on the calling thread against the repository's
 * MessageController, then post the caller's callback to AppExecutors.mainHandler, so the caller
 * sees the result and completion on the main thread. Kinds 2 to 4 instead hand a ParagraphResult
 * typing routine to p3_2.V with the target's own scope and the Main dispatcher, and return the Job
 * it gives back. invoke maps each kind to execute or launch and throws IllegalArgumentException
 * for any other kind.
 */
package app.chat;

import common.ManagerCompanion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.tutor.explain.CharByCharReaderKt;
import app.tutor.explain.CharTypingCoroutineKt;
import app.tutor.explain.ExplainPlayManager;
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.TutorSession;
import app.tutor.explain.TypeParagraphJob;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.MessageController;

import threading.AppExecutors;

import android.database.Cursor;
import android.os.Handler;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;

// Background work selected by kind: clearing and reading messages (0, 1) and
// launching paragraph typing jobs (2, 3, 4).
public final class MessageTask extends Lambda implements Function0 {
    /**
     * Fixed at construction and read again in invoke, launch and execute; the casts of target and
     * argument in each branch rely on it.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Types of target and argument depend on kind. Kinds 0 and 1 take a MessageRepository with an
     * Function0 or a Function1. Kinds 2, 3 and 4 take a TutorSession, ExplainPlayManager or
     * ExplainPlayer with a ParagraphResult. A mismatch fails with ClassCastException.
     */
    public MessageTask(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 deliver their data only through the posted callback, so invoke returns
        // Unit for them.
        Object unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                return launch();
            case 3:
                return launch();
            case 4:
                return launch();
            default:
                // Kind 5 (PermissionX result handling) and the other kinds (CodeView's prettify
                // highlighter) are library code merged in by R8; they moved to
                // MessageTaskLibraryCases, out of the build.
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /**
     * Picks the target type by kind: 2 is TutorSession, 3 is ExplainPlayManager and anything else
     * is ExplainPlayer; invoke only calls this with 2, 3 or 4. Each branch passes the target's
     * scope, Dispatchers.getMain(), a suspending block and the constant 2 to p3_2.V.
     */
    public final kotlinx.coroutines.Job launch() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    TutorSession session = (TutorSession) target;
                    int start = TutorSession.START;
                    kotlinx.coroutines.CoroutineScope scope = session.getScope();
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // argument is cast to ParagraphResult only when the block runs, so a wrong
                    // type fails inside the coroutine, while a wrong target fails at once in the
                    // cast above.
                    return p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> CharByCharReaderKt.CharByCharReader((ParagraphResult) argument, session, continuation), 2);
                }
            case 3:
                {
                    ExplainPlayManager manager = (ExplainPlayManager) target;
                    ManagerCompanion companion = ExplainPlayManager.Companion;
                    kotlinx.coroutines.CoroutineScope scope = manager.getScope();
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // Same shape as kind 2, but the typing routine receives the manager.
                    return p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> CharTypingCoroutineKt.CharTypingCoroutine((ParagraphResult) argument, manager, continuation), 2);
                }
            default:
                {
                    ExplainPlayer player = (ExplainPlayer) target;
                    int sequence = ExplainPlayer.INITIAL_INDEX;
                    kotlinx.coroutines.CoroutineScope scope = player.getScope();
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // A new TypeParagraphJob is built each time the block runs and is given the
                    // coroutine continuation.
                    return p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> new TypeParagraphJob((ParagraphResult) argument, player).run(continuation), 2);
                }
        }
    }

    /**
     * Blocking work for kinds 0 and 1 only; any other kind falls through the switch and does
     * nothing. Kind 0 asserts that it runs off the main thread.
     */
    public final void execute() {
        switch (kind) {
            case 0:
                {
                    MessageController dao = MessageRepository.messageDao((MessageRepository) target);
                    ((RoomDatabase) dao.primary).assertNotSuspendingTransaction();
                    // The shared statement is taken before the transaction and released in the
                    // outer finally, so it is handed back even if the transaction throws.
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.tertiary).acquire();
                    try {
                        RoomDatabase db = (RoomDatabase) dao.primary;
                        db.assertNotMainThread();
                        db.assertNotMainThread();
                        SupportSQLiteDatabase writable = db.getOpenHelper().getWritableDatabase();
                        // Room syncs its invalidation triggers on the writable database before the
                        // write, so observers of changed tables can be told afterwards.
                        db.getInvalidationTracker().syncTriggers$room_runtime_release(writable);
                        // With write-ahead logging, a non-exclusive transaction lets readers
                        // continue during the write; otherwise a plain exclusive transaction is
                        // begun.
                        if (writable.isWriteAheadLoggingEnabled()) {
                            writable.beginTransactionNonExclusive();
                        } else {
                            writable.beginTransaction();
                        }
                        try {
                            // setTransactionSuccessful follows only a successful
                            // executeUpdateDelete, so endTransaction commits on success and rolls
                            // back when the update throws.
                            statement.executeUpdateDelete();
                            ((RoomDatabase) dao.primary).getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                        } finally {
                            ((RoomDatabase) dao.primary).endTransaction();
                        }
                    } finally {
                        ((SharedSQLiteStatement) dao.tertiary).release(statement);
                    }
                    // The block runs on the main thread through CallbackRunnable kind 0, and only
                    // after the transaction has ended; if an exception is thrown above, the block
                    // is never posted.
                    Handler main = AppExecutors.mainHandler;
                    Function0 block = (Function0) this.argument;
                    main.post(new CallbackRunnable(0, block));
                    return;
                }
            case 1:
                {
                    MessageController dao = MessageRepository.messageDao((MessageRepository) target);
                    dao.getClass();
                    // Rows come newest first by create_time with LIMIT 2, so the list holds at
                    // most two messages, or none for an empty table; the 0 is the count of bind
                    // arguments.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                            "SELECT `message`.`mid` AS `mid`, `message`.`type` AS `type`, `message`.`msg` AS `msg`, `message`.`stem` AS `stem`, `message`.`ask_msg` AS `ask_msg`, `message`.`mode` AS `mode`, `message`.`question_uid` AS `question_uid`, `message`.`is_self` AS `is_self`, `message`.`create_time` AS `create_time`, `message`.`img_width` AS `img_width`, `message`.`img_height` AS `img_height`, `message`.`img_local_path` AS `img_local_path`, `message`.`img_path` AS `img_path`, `message`.`audio_path` AS `audio_path`, `message`.`uuid` AS `uuid`, `message`.`question_uuid` AS `question_uuid`, `message`.`answer_status` AS `answer_status` FROM message  ORDER BY create_time DESC LIMIT 2", 0);
                    ((RoomDatabase) dao.primary).assertNotSuspendingTransaction();
                    // false asks for no cursor copy, and null gives no cancellation signal.
                    Cursor cursor = DBUtil.query((RoomDatabase) dao.primary, query, false, null);
                    ArrayList list;
                    try {
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            // Columns are read by position in SELECT order, so adding or
                            // reordering a selected column means changing these indexes too.
                            int mid = cursor.getInt(0);
                            int type = cursor.getInt(1);
                            // Text columns map SQL NULL to null; integer columns are read with no
                            // null check.
                            String msg = cursor.isNull(2) ? null : cursor.getString(2);
                            String stem = cursor.isNull(3) ? null : cursor.getString(3);
                            String askMsg = cursor.isNull(4) ? null : cursor.getString(4);
                            String mode = cursor.isNull(5) ? null : cursor.getString(5);
                            String questionUid = cursor.isNull(6) ? null : cursor.getString(6);
                            // Any nonzero is_self value, such as 1, becomes true; 0 becomes false.
                            boolean isSelf = cursor.getInt(7) != 0;
                            long createTime = cursor.getLong(8);
                            int imgWidth = cursor.getInt(9);
                            int imgHeight = cursor.getInt(10);
                            String imgLocalPath = cursor.isNull(11) ? null : cursor.getString(11);
                            String imgPath = cursor.isNull(12) ? null : cursor.getString(12);
                            String audioPath = cursor.isNull(13) ? null : cursor.getString(13);
                            String uuid = cursor.isNull(14) ? null : cursor.getString(14);
                            String questionUuid = cursor.isNull(15) ? null : cursor.getString(15);
                            int answerStatus = cursor.getInt(16);
                            list.add(new Message(mid, type, msg, stem, askMsg, mode, questionUid, isSelf, createTime, imgWidth, imgHeight, imgLocalPath, imgPath, audioPath, uuid, questionUuid, answerStatus));
                        }
                    } finally {
                        // The cursor and query are released even if building a Message throws, and
                        // before the list is posted.
                        cursor.close();
                        query.release();
                    }
                    Handler main = AppExecutors.mainHandler;
                    kotlin.jvm.functions.Function1 block = (kotlin.jvm.functions.Function1) this.argument;
                    // ResultDispatcher kind 0 passes the list, which may be empty, to the block on
                    // the main thread.
                    main.post(new ResultDispatcher(block, list, 0));
                    return;
                }
        }
    }
}
