package app.chat;

import app.core.VoidValue;
import app.dao.MessageDao;
import data.MessageInsertAdapter;
import app.functions.Action;
import app.lambdas.BaseLambda;
import app.room.RoomBase;
import app.sqlite.SqliteDatabase;
import app.sqlite.SqliteStatement;
import app.statement.SharedStatement;

import com.ai.tutor.model.Message;

/**
 * Writes one message on the calling thread. Kind 0 inserts it; any other kind rewrites its stem.
 */
public final class SaveMessageTask extends BaseLambda implements Action {
    public final int kind;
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
        VoidValue unit = VoidValue.INSTANCE;
        // Every kind goes through execute(), which branches on kind itself.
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
                    MessageDao dao = MessageRepository.getDao(messageManager);
                    ((RoomBase) dao.db).assertNotSuspendingTransaction();
                    RoomBase db = (RoomBase) dao.db;
                    db.assertNotMainThread();
                    db.assertNotMainThread();
                    SqliteDatabase writable = db.getOpenHelper().getWritableDatabase();
                    db.invalidationTracker.syncTriggers(writable);
                    // With write-ahead logging, a non-exclusive transaction lets readers keep
                    // going while this write runs.
                    if (writable.isWriteAheadLoggingEnabled()) {
                        writable.beginTransactionNonExclusive();
                    } else {
                        writable.beginTransaction();
                    }
                    // The transaction commits only if setTransactionSuccessful is reached. If
                    // binding or the insert throws, endTransaction in finally rolls it back.
                    try {
                        SharedStatement adapter = (MessageInsertAdapter) dao.insertAdapter;
                        // The insert statement is shared, so it is released in finally to keep it
                        // reusable after a failure.
                        SqliteStatement statement = adapter.acquire();
                        try {
                            MessageInsertAdapter.bind(statement, message);
                            statement.executeInsert();
                        } finally {
                            adapter.release(statement);
                        }
                        ((RoomBase) dao.db).getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        ((RoomBase) dao.db).endTransaction();
                    }
                    return;
                }
            default:
                {
                    MessageDao dao = MessageRepository.getDao(messageManager);
                    String uuid = message.getUuid();
                    String stem = message.getStem();
                    ((RoomBase) dao.db).assertNotSuspendingTransaction();
                    // Parameter 1 takes the new stem and parameter 2 the uuid. A null in either is
                    // bound as SQL NULL rather than skipped.
                    SqliteStatement statement = ((SharedStatement) dao.updateStemStatement).acquire();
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
                    // The statement is acquired before the transaction and released only after the
                    // transaction ends, even when the update throws.
                    try {
                        RoomBase db = (RoomBase) dao.db;
                        db.assertNotMainThread();
                        db.assertNotMainThread();
                        SqliteDatabase writable = db.getOpenHelper().getWritableDatabase();
                        db.invalidationTracker.syncTriggers(writable);
                        if (writable.isWriteAheadLoggingEnabled()) {
                            writable.beginTransactionNonExclusive();
                        } else {
                            writable.beginTransaction();
                        }
                        try {
                            statement.executeUpdateDelete();
                            ((RoomBase) dao.db).getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                        } finally {
                            ((RoomBase) dao.db).endTransaction();
                        }
                    } finally {
                        ((SharedStatement) dao.updateStemStatement).release(statement);
                    }
                    return;
                }
        }
    }
}
