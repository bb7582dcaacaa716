/*
 * Exercises the Room message table directly. Each test opens AppDatabase under its own file name,
 * drives the DAO's prepared statements through run, and reads columns back with raw SQL.
 * Statements are told apart by queryType: 0 inserts a bound Message, 2 with no message binds a new
 * stem for uuid b, and anything else runs as an update or delete. The @After method closes
 * whichever database the test left open.
 */
package com.ai.tutor.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ai.tutor.db.AppDatabase;
import com.ai.tutor.model.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.BaseApplication;
import data.MessageController;
import data.MessageInsertAdapter;

/** The message table through the app's database class and its DAO statements. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageDatabaseTest {
    private AppDatabase db;

    private AppDatabase open(String name) {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, name).allowMainThreadQueries().build();
    }

    /**
     * Builds a question whose text is q plus the uuid and whose create time is time; every other
     * field is fixed, so rows differ only by uuid, text and time.
     */
    static Message message(String uuid, long time) {
        return new Message(0, 0, "q " + uuid, "", "", "MATH", "", true, time, 0, 0, "", "", "", uuid, "", 0);
    }

    /**
     * acquire and release pair around each execution so the adapter can reuse its statement; the
     * finally releases it even when execution throws.
     */
    private static void run(MessageInsertAdapter statement, Message message) {
        SupportSQLiteStatement st = statement.acquire();
        try {
            if (message != null) MessageInsertAdapter.bindMessage(st, message);
            else if (statement.queryType == 2) { st.bindString(1, "new stem"); st.bindString(2, "b"); }
            if (statement.queryType == 0) st.executeInsert(); else st.executeUpdateDelete();
        } finally {
            statement.release(st);
        }
    }

    /**
     * Joins the first column of every row with commas; no rows gives an empty string, which the
     * delete checks rely on.
     */
    private String column(String sql) {
        try (Cursor c = db.query(sql, null)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
            return out.toString();
        }
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    @Test
    public void insertReplacesBySameUuidAndSurvivesReopen() {
        db = open("ai_tutor_v1_test");
        MessageController dao = db.messageDao();
        run((MessageInsertAdapter) dao.secondary, message("a", 1));
        run((MessageInsertAdapter) dao.secondary, message("b", 2));
        Message edited = message("a", 1);
        edited.setMsg("edited");
        // Inserting uuid a again replaces its row: the reopened table lists b before a by mid, so
        // the replacement got a later mid, and msg holds the edited text.
        run((MessageInsertAdapter) dao.secondary, edited);
        db.close();

        // Reopening the same file name shows the rows persist across close and open.
        db = open("ai_tutor_v1_test");
        assertEquals("b,a", column("SELECT uuid FROM message ORDER BY mid"));
        assertEquals("edited", column("SELECT msg FROM message WHERE uuid = 'a'"));
    }

    @Test
    public void updateStemThenDeleteAll() {
        db = open("ai_tutor_v1_test2");
        MessageController dao = db.messageDao();
        run((MessageInsertAdapter) dao.secondary, message("a", 1));
        run((MessageInsertAdapter) dao.secondary, message("b", 2));
        // With no message, the queryType 2 branch binds new stem and uuid b, so only b changes: a
        // (time 1) keeps its empty stem and b (time 2) shows new stem.
        run((MessageInsertAdapter) dao.quaternary, null);
        assertEquals("a:,b:new stem", column("SELECT uuid || ':' || stem FROM message ORDER BY create_time"));

        // tertiary runs with nothing bound and empties the table.
        run((MessageInsertAdapter) dao.tertiary, null);
        assertEquals("", column("SELECT uuid FROM message"));

        run((MessageInsertAdapter) dao.secondary, message("c", 3));
        // clearAll also empties the table, shown here after a fresh insert of c.
        db.clearAll();
        assertEquals("", column("SELECT uuid FROM message"));
    }
}
