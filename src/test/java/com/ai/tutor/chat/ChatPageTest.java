package com.ai.tutor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ai.tutor.R;
import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.ImageInfo;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.model.SendQuestionEvent;
import com.ai.tutor.model.TextExtraction;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.lx.business.model.LoginResp;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.camera.scan.AiTutorChatFragment;
import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;
import app.chat.RecentMessagesContinuation;
import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import chat.viewholder.AnswerViewHolder;
import chat.viewholder.QuestionViewHolder;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** The chat page of the main screen, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {
    private static final String PHONE = "13900139001";
    private TutorServer server;

    @Before
    public void setUp() throws Exception {
        server = TutorServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)
                .edit().putBoolean("is_agree_privacy", true).commit();
        ServerConfig.getInstance().refresh();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        String code = server.lastCode(PHONE);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
        // The holder outlives a test: this test's user database is opened afresh.
        AppDatabaseHolder holder = AppDatabaseHolder.Companion.getInstance();
        if (holder.database != null) {
            holder.database.close();
            holder.database = null;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 30 s: a busy machine slows the stand-in's replies.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static void save(Message... messages) throws InterruptedException {
        // Off the main thread the repository writes at once.
        Thread worker = new Thread(() -> {
            for (Message m : messages) {
                MessageRepository.Companion.getMainInstance().insertMessage(m);
            }
        });
        worker.start();
        worker.join();
    }

    static Message text(long time, boolean self, String text, String uuid, String questionUuid) {
        return new Message(0, 0, text, "", "", "normal", "", self, time, 0, 0, "", "", "", uuid, questionUuid, 0);
    }

    /** The user's ten newest saved messages, read as the chat page reads them. */
    static List<Message> stored() {
        List<Message> out = new ArrayList<>();
        Thread worker = new Thread(() -> new RecentMessagesContinuation(new MessageRepository(), Long.MAX_VALUE, list -> {
            out.addAll((List<Message>) list);
            return kotlin.Unit.INSTANCE;
        }).invoke());
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new java.util.ArrayList<>();

    @org.junit.After
    public void closeScreens() {
        // The screen goes the way the app closes it, so its players stop before the next test.
        for (org.robolectric.android.controller.ActivityController<MainActivity> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    static AiTutorChatFragment openChat() {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(screen);
        MainActivity main = screen.get();
        ((BottomNavigationView) main.binding.bottomNav).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (AiTutorChatFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Lays the screen out tall enough for every row to be bound. */
    static void layout(AiTutorChatFragment chat) {
        View root = chat.requireActivity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean answered(AiTutorChatFragment chat) {
        return chat.messages.size() == 2 && !chat.messages.get(1).isStream() && chat.messages.get(1).getMsg().length() > 0;
    }

    @Test
    public void recentHistoryShowsAndPullingLoadsTheOlderPage() throws Exception {
        Message[] all = new Message[13];
        for (int i = 1; i <= 13; i++) {
            all[i - 1] = text(1000L * i, i % 2 == 1, "m" + i, "u" + i, "");
        }
        save(all);
        AiTutorChatFragment chat = openChat();
        await(() -> chat.messages.size() == 10);
        assertEquals("m4", chat.messages.get(0).getMsg());
        assertEquals(View.GONE, chat.binding.sample.getVisibility());

        chat.binding.refreshLayout.autoRefresh();
        await(() -> chat.messages.size() == 13);
        assertEquals("m1", chat.messages.get(0).getMsg());
        assertEquals("m13", chat.messages.get(12).getMsg());
        assertEquals(13, chat.adapter.getItemCount());
    }

    @Test
    public void headerFoldsAndUnfoldsAndMuteFlipsTheSetting() {
        AiTutorChatFragment chat = openChat();
        chat.binding.pickUp.performClick();
        assertEquals(View.VISIBLE, chat.binding.aiUserInfo1.getVisibility());
        assertEquals(View.GONE, chat.binding.aiUserInfo2.getVisibility());
        chat.binding.aiUserInfo1.performClick();
        assertEquals(View.GONE, chat.binding.aiUserInfo1.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.aiUserInfo2.getVisibility());

        chat.binding.muteIcon.performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", 0).getBoolean("is_mute", false));
        assertEquals(R.mipmap.ic_mute, shadowOf(chat.binding.muteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFinishedAnswerIsReadAloud() throws Exception {
        save(text(1000, true, "q", "q1", ""), text(2000, false, "这是第一句话，说得很长很长。第二句。", "a1", "q1"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AiTutorChatFragment chat = openChat();
        await(() -> chat.messages.size() == 2);
        layout(chat);
        AnswerViewHolder row = (AnswerViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(1);
        row.binding.playbackImage.performClick();
        assertEquals(2131558463, shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId());
        for (int i = 0; i < 100 && shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId() != 2131558458; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2131558458, shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLectureAnswerOpensTheExplainScreen() throws Exception {
        save(text(1000, true, "q2", "q2", ""), text(2000, false, "$%^讲解", "a2", "q2"));
        AiTutorChatFragment chat = openChat();
        await(() -> chat.messages.size() == 2);
        layout(chat);
        AnswerViewHolder row = (AnswerViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.binding.explainContainer.getVisibility());
        row.binding.explainPlay.performClick();
        await(() -> shadowOf(chat.requireActivity()).peekNextStartedActivity() != null);
        Intent next = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());
        ExplainParams params = next.getParcelableExtra("explain_params");
        assertEquals(ExplainFrom.HISTORY_LIST, params.getFrom());
        assertEquals("q2", params.getQuestionMessage().getUuid());
        assertEquals("a2", params.getAnswerMessage().getUuid());
    }

    /** Asks the server directly, as an earlier start of the app did, so it holds the answer of uid. */
    private static void askedBefore(String question, String uid) throws Exception {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("text", question).addFormDataPart("mode", "normal")
                .addFormDataPart("is_from_img", "1").addFormDataPart("question_uid", uid).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.example/ai_teacher_stream/v1")
                .addHeader("Authorization", ServerConfig.getInstance().getToken()).post(body).build();
        try (okhttp3.Response response = network.ApiClient.httpClient.getValue().newCall(request).execute()) {
            response.body().string();
        }
    }

    @Test
    public void theStartupCheckRenewsTheLoginAndFetchesTheAnswerOfTheLastQuestion() throws Exception {
        askedBefore("3x=9", "quid9");
        String token = ServerConfig.getInstance().token();
        save(new Message(0, 1, "3x=9", "", "", "normal", "quid9", true, System.currentTimeMillis() - 60000, 0, 0, "", "", "", "q9", "", 0));
        new startup.LaunchTask(RuntimeEnvironment.getApplication(), null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertTrue(ServerConfig.getInstance().pendingSync);

        openChat();
        await(() -> !ServerConfig.getInstance().token().equals(token));
        await(() -> stored().size() == 2);
        // The answer fetched in the background is in the chat when the main screen opens next.
        AiTutorChatFragment next = openChat();
        await(() -> next.messages.size() == 2);
        assertEquals("q9", next.messages.get(1).getQuestionUuId());
        assertTrue(next.messages.get(1).getMsg().contains("题目：3x=9"));
    }

    @Test
    public void aMathPhotoQuestionOpensTheExplainScreenOnTheLiveAnswer() throws Exception {
        AiTutorChatFragment chat = openChat();
        EventBus.getDefault().post(new SendQuestionEvent(QuestionMode.MATH,
                new TextExtraction("", "quid3", "2x=4", new ImageInfo("", 0, 0))));
        Intent next = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());
        ExplainParams params = next.getParcelableExtra("explain_params");
        assertEquals(ExplainFrom.STREAM_ANSWER, params.getFrom());
        assertEquals(chat.messages.get(0).getUuid(), params.getQuestionMessage().getUuid());
        assertEquals(chat.messages.get(1).getUuid(), params.getAnswerMessage().getUuid());
    }
}
