package com.ai.tutor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ai.tutor.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;
import app.chat.RecentMessagesContinuation;
import base.BaseApplication;
import data.MessageController;
import data.MessageInsertAdapter;

/** Paging the chat up: the ten messages just before the oldest one shown, oldest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecentMessagesTest {

    @Test
    public void loadsTheTenMessagesBeforeTheAnchorOldestFirst() throws Exception {
        List<Message> received = new ArrayList<>();
        Thread worker = new Thread(() -> {
            MessageController dao = AppDatabaseHolder.Companion.getInstance().getDatabase().messageDao();
            MessageInsertAdapter insert = (MessageInsertAdapter) dao.secondary;
            for (long time = 1; time <= 13; time++) {
                SupportSQLiteStatement st = insert.acquire();
                try {
                    MessageInsertAdapter.bindMessage(st, new Message(0, 0, "m" + time, "", "", "MATH", "", true, time, 0, 0, "", "", "", "u" + time, "", 0));
                    st.executeInsert();
                } finally {
                    insert.release(st);
                }
            }
            new RecentMessagesContinuation(new MessageRepository(), 12L, list -> {
                received.addAll((List<Message>) list);
                return kotlin.Unit.INSTANCE;
            }).invoke();
        });
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10, received.size());
        assertEquals(2L, received.get(0).getCreateTime());
        assertEquals(11L, received.get(9).getCreateTime());
        for (Message message : received) {
            assertTrue(message.getReceived());
        }
    }
}
