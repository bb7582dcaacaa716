package data;

import android.database.Cursor;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ai.tutor.model.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The four Object slots mean different things depending on which constructor built the instance.
 * Each method casts them on the assumption that the matching constructor was used.
 */
public final class MessageController {
    public static MessageController instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * In this form, secondary, tertiary and quaternary are the insert, delete-all and stem-update
     * statements.
     */
    public MessageController(RoomDatabase database) {
        this.primary = database;
        this.secondary = new MessageInsertAdapter(database);
        this.tertiary = new MessageInsertAdapter(database, 1);
        this.quaternary = new MessageInsertAdapter(database, 2);
    }

    public MessageController(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /** Inserts (or replaces) one message in a transaction, with the insert statement. */
    public final void insert(Message message) {
        RoomDatabase db = (RoomDatabase) primary;
        onDatabaseThread(db, () -> {
            MessageInsertAdapter adapter = (MessageInsertAdapter) secondary;
            SupportSQLiteStatement statement = adapter.acquire();
            db.beginTransaction();
            try {
                MessageInsertAdapter.bindMessage(statement, message);
                statement.executeInsert();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                adapter.release(statement);
            }
            return null;
        });
    }

    /** The uuid of the newest message the user sent (a question), or "" when there is none. */
    public final String newestQuestionUuid() {
        RoomDatabase db = (RoomDatabase) primary;
        return onDatabaseThread(db, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uuid FROM message WHERE is_self = ? ORDER BY create_time DESC LIMIT 1", 1);
            query.bindLong(1, 1);
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    /**
     * Runs work on the calling thread, or, since Room refuses the main thread, there on the
     * database's query executor while the caller waits.
     */
    private static <T> T onDatabaseThread(RoomDatabase db, Callable<T> work) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return work.call();
            }
            FutureTask<T> task = new FutureTask<>(work);
            db.getQueryExecutor().execute(task);
            return task.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
