/*
 * Writes one Message through the repository's MessageController synchronously on the calling
 * thread, which both branches assert is not the main thread. invoke runs execute whatever the kind
 * and returns Unit, so a failure shows only as a thrown exception. Each branch wraps its statement
 * in a Room transaction that commits only when the statement returns.
 */
package app.chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.MessageController;
import data.MessageInsertAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ai.tutor.model.Message;

public final class SaveMessageTask extends Lambda implements Function0 {
    public final int kind;
    /**
     * The repository whose MessageController supplies the RoomDatabase in primary and the shared
     * statements.
     */
    public final MessageRepository this$0;
    public final Message $message;

    public SaveMessageTask(MessageRepository messageManager, Message message, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = messageManager;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    // Kind 0 inserts the message; any other kind updates its stem by uuid.
    public final void execute() {
        int kind = this.kind;
        Message message = this.$message;
        MessageRepository messageManager = this.this$0;
        switch (kind) {
            case 0:
                {
                    MessageController dao = MessageRepository.messageDao(messageManager);
                    ((RoomDatabase) dao.primary).assertNotSuspendingTransaction();
                    RoomDatabase db = (RoomDatabase) dao.primary;
                    db.assertNotMainThread();
                    db.assertNotMainThread();
                    SupportSQLiteDatabase writable = db.getOpenHelper().getWritableDatabase();
                    db.getInvalidationTracker().syncTriggers$room_runtime_release(writable);
                    if (writable.isWriteAheadLoggingEnabled()) {
                        writable.beginTransactionNonExclusive();
                    } else {
                        writable.beginTransaction();
                    }
                    // Here the insert statement is acquired inside the transaction and released in
                    // the inner finally, before endTransaction runs.
                    try {
                        SharedSQLiteStatement adapter = (MessageInsertAdapter) dao.secondary;
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            // bindMessage supplies the parameters from message before
                            // executeInsert runs.
                            MessageInsertAdapter.bindMessage(statement, message);
                            // If the insert throws, setTransactionSuccessful is skipped and
                            // endTransaction rolls the transaction back.
                            statement.executeInsert();
                        } finally {
                            adapter.release(statement);
                        }
                        ((RoomDatabase) dao.primary).getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.primary).endTransaction();
                    }
                    return;
                }
            default:
                {
                    MessageController dao = MessageRepository.messageDao(messageManager);
                    // Only uuid and stem are read; no other field of message reaches the database
                    // in this branch.
                    String uuid = message.getUuid();
                    String stem = message.getStem();
                    ((RoomDatabase) dao.primary).assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.quaternary).acquire();
                    // Parameter 1 is the stem and 2 the uuid, and nulls are bound as SQL NULL
                    // rather than left unbound; for example, a null stem with uuid u1 binds NULL
                    // to 1 and u1 to 2.
                    if (stem == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, stem);
                    }
                    if (uuid == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, uuid);
                    }
                    // Unlike the insert branch, the statement is bound before the transaction
                    // opens and released in the outer finally, after endTransaction.
                    try {
                        RoomDatabase db = (RoomDatabase) dao.primary;
                        db.assertNotMainThread();
                        db.assertNotMainThread();
                        SupportSQLiteDatabase writable = db.getOpenHelper().getWritableDatabase();
                        // Syncing Room's invalidation triggers first lets observers of changed
                        // tables learn of the update.
                        db.getInvalidationTracker().syncTriggers$room_runtime_release(writable);
                        if (writable.isWriteAheadLoggingEnabled()) {
                            writable.beginTransactionNonExclusive();
                        } else {
                            writable.beginTransaction();
                        }
                        try {
                            // An exception here skips setTransactionSuccessful, so endTransaction
                            // rolls back, and the finally still releases the statement.
                            statement.executeUpdateDelete();
                            ((RoomDatabase) dao.primary).getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                        } finally {
                            ((RoomDatabase) dao.primary).endTransaction();
                        }
                    } finally {
                        ((SharedSQLiteStatement) dao.quaternary).release(statement);
                    }
                    return;
                }
        }
    }
}
