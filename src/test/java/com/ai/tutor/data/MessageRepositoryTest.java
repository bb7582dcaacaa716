/*
 * Tests MessageRepository's main instance against the per-user database: messages are inserted,
 * looked up by uuid, re-saved with a new stem, paged by create time and cleared. Repository work
 * is started on a worker thread through offMain, and results come back through callbacks on the
 * main looper. Each call is therefore followed by idling that looper before the captured value is
 * read. After each test the database is closed and the holder and session are reset.
 */
package com.ai.tutor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ai.tutor.model.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;
import app.chat.MessageTask;
import app.chat.RecentMessagesContinuation;
import app.chat.SaveMessageTask;
import base.BaseApplication;
import kotlin.jvm.functions.Function1;

/** Save, look up and re-stem messages through MessageRepository and the per-user database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageRepositoryTest {
    @After
    public void close() {
        // Closing and nulling the holder, then clearing the session, makes the next
        // getMainInstance build a new database instead of reusing this one.
        AppDatabaseHolder.Companion.getDatabase().close();
        AppDatabaseHolder.instance = null;
        MessageRepository.Companion.clearSession();
    }

    /** The repository runs jobs inline off the main thread; the test runs them on a worker. */
    private static void offMain(Runnable job) throws InterruptedException {
        Thread worker = new Thread(job);
        worker.start();
        worker.join();
    }

    /**
     * Captures the callback's message in an AtomicReference; the callback arrives through the main
     * looper, so it is idled before reading, and a uuid with no row yields null.
     */
    private static Message fetch(MessageRepository repo, String uuid) throws InterruptedException {
        AtomicReference<Message> found = new AtomicReference<>();
        Function1 callback = m -> { found.set((Message) m); return kotlin.Unit.INSTANCE; };
        offMain(() -> repo.fetchMessage(uuid, callback));
        ShadowLooper.idleMainLooper();
        return found.get();
    }

    @Test
    public void insertThenGetByUuidThenUpdateStem() throws InterruptedException {
        MessageRepository repo = MessageRepository.Companion.getMainInstance();
        // A generated uuid and create time 5; the message text becomes q plus that uuid.
        Message question = MessageDatabaseTest.message(MessageRepository.generateUuid(), 5);
        offMain(() -> repo.insertMessage(question));

        Message saved = fetch(repo, question.getUuid());
        assertEquals("q " + question.getUuid(), saved.getMsg());
        assertNull(fetch(repo, "missing"));

        question.setStem("x + 1 = 2");
        // SaveMessageTask with 1 writes the changed stem back, which the next lookup reads.
        offMain(() -> repo.dispatch(new SaveMessageTask(repo, question, 1)));
        assertEquals("x + 1 = 2", fetch(repo, question.getUuid()).getStem());
        // The per-user database file name carries the ai_tutor_v1_ prefix.
        assertTrue(AppDatabaseHolder.Companion.getInstance().dbName.startsWith("ai_tutor_v1_"));
    }

    private static String uuids(List<?> list) {
        StringBuilder out = new StringBuilder();
        for (Object m : list) out.append(((Message) m).getUuid());
        return out.toString();
    }

    @Test
    public void newestTwoPageOfOlderAndDeleteAll() throws InterruptedException {
        MessageRepository repo = MessageRepository.Companion.getMainInstance();
        // Fifteen messages a to o with create times 1 to 15, so each letter's place in the
        // alphabet equals its time.
        for (int t = 1; t <= 15; t++) {
            Message m = MessageDatabaseTest.message(Character.toString((char) ('a' + t - 1)), t);
            offMain(() -> repo.insertMessage(m));
        }
        AtomicReference<List<?>> got = new AtomicReference<>();
        kotlin.jvm.functions.Function1 newest = list -> { got.set((List<?>) list); return kotlin.Unit.INSTANCE; };
        // MessageTask with 1 delivers the newest two, oldest first: n (time 14) then o (time 15).
        offMain(() -> repo.dispatch(new MessageTask(repo, 1, newest)));
        ShadowLooper.idleMainLooper();
        assertEquals("on", uuids(got.get()));

        Function1 page = list -> { got.set((List<?>) list); return kotlin.Unit.INSTANCE; };
        // Asks for the page older than 13: times 3 to 12, the ten messages c to l, oldest first; m
        // at time 13 is left out.
        offMain(() -> repo.dispatch(new RecentMessagesContinuation(repo, 13, page)));
        ShadowLooper.idleMainLooper();
        assertEquals("cdefghijkl", uuids(got.get()));
        // Messages read back from the table come marked as received.
        assertTrue(((Message) got.get().get(0)).getReceived());

        AtomicBoolean cleared = new AtomicBoolean();
        kotlin.jvm.functions.Function0 done = () -> { cleared.set(true); return kotlin.Unit.INSTANCE; };
        // MessageTask with 0 and a Function0 clears every message, then runs done.
        offMain(() -> repo.dispatch(new MessageTask(repo, 0, done)));
        ShadowLooper.idleMainLooper();
        assertTrue(cleared.get());
        // The same newest-two request now returns an empty list.
        offMain(() -> repo.dispatch(new MessageTask(repo, 1, newest)));
        ShadowLooper.idleMainLooper();
        assertEquals("", uuids(got.get()));
    }

    /** On the main thread the repository hands the job to its IO scope instead of blocking. */
    @Test
    public void insertFromTheMainThread() throws InterruptedException {
        MessageRepository repo = MessageRepository.Companion.getMainInstance();
        repo.insertMessage(MessageDatabaseTest.message("m", 1));
        Message found = null;
        // On the main thread the insert returns before the row exists, so the lookup is retried
        // every 100 ms for up to about 5 s.
        for (int i = 0; i < 50 && found == null; i++) {
            Thread.sleep(100);
            found = fetch(repo, "m");
        }
        assertEquals("m", found.getUuid());
    }
}
