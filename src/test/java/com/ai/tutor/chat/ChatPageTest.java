/*
 * Runs the chat page of MainActivity against a TutorServer, with a fresh login and a reopened
 * message database for each test. Messages are written and read through MessageRepository on short
 * worker threads. openChat opens MainActivity, switches to the chat tab and waits for the first
 * history load, and every opened screen is torn down after the test. Tests needing scripted
 * replies put front() before the server to handle the answer stream path and forward other calls,
 * restoring the server in finally. Most checks poll with await.
 */
package com.ai.tutor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.PlaybackState;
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
    /**
     * The opening the page writes into an answer when the server cannot be reached.
     */
    private static final String APOLOGY = "哎呀，AI老师遇到了一点小麻烦";
    private TutorServer server;

    /**
     * The code request must come before lastCode, which returns the code the server issued for the
     * phone. The resulting login is saved before any screen opens.
     */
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
        freshDatabase();
    }

    /** The holder outlives a test: this test's user database is opened afresh. */
    public static void freshDatabase() {
        // Closing and nulling the holder's database makes the next use open one for the current
        // login. On the first test there may be none to close.
        AppDatabaseHolder holder = AppDatabaseHolder.Companion.getInstance();
        if (holder.database != null) {
            holder.database.close();
            holder.database = null;
        }
    }

    /**
     * Each of up to 600 rounds advances the main looper's clock by 50 ms, so delayed posts fire,
     * and also sleeps 50 ms of real time for replies arriving on other threads.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 30 s: a busy machine slows the stand-in's replies.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * join() waits until every insert is done, so the rows exist before the page loads its
     * history.
     */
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

    /**
     * Only the time, self flag, text, uuid and question uuid vary; every other field is fixed as
     * shown.
     */
    static Message text(long time, boolean self, String text, String uuid, String questionUuid) {
        return new Message(0, 0, text, "", "", "normal", "", self, time, 0, 0, "", "", "", uuid, questionUuid, 0);
    }

    /** The user's ten newest saved messages, read as the chat page reads them. */
    static List<Message> stored() {
        // The continuation hands its list to the callback on the worker thread and join() waits
        // for it. InterruptedException is rethrown unchecked so this method can be called inside
        // await's lambdas.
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
            // pause, stop and destroy run in lifecycle order.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The saved row of this message (a question and its answer are saved in the same millisecond here). */
    static Message stored(Message message) {
        // Returns null until the row is saved, so callers check for null before reading it.
        return stored().stream().filter(m -> m.getUuid().equals(message.getUuid())).findFirst().orElse(null);
    }

    /**
     * Switches the bottom navigation to item 1 and idles the looper so the pager creates the
     * fragment. ViewPager2's FragmentStateAdapter tags each fragment with "f" plus its item id,
     * hence "f1".
     */
    static AiTutorChatFragment openChat() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(screen);
        MainActivity main = screen.get();
        ((BottomNavigationView) main.binding.bottomNav).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AiTutorChatFragment chat = (AiTutorChatFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        loaded(chat);
        return chat;
    }

    /** Waits for the page's first history load, as a user sees it before asking (the load puts its rows above any). */
    public static void loaded(AiTutorChatFragment chat) throws InterruptedException {
        // The sample view shows for an empty history, and any message in the list means the load
        // has landed.
        await(() -> chat.binding.sample.getVisibility() == View.VISIBLE || !chat.messages.isEmpty());
    }

    /** Lays the screen out tall enough for every row to be bound. */
    static void layout(AiTutorChatFragment chat) {
        // An 8000 px tall window lets the RecyclerView bind every row, so
        // findViewHolderForAdapterPosition returns a holder for each.
        View root = chat.requireActivity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True for exactly one question and its answer, with the answer finished.
     */
    private static boolean answered(AiTutorChatFragment chat) {
        return chat.messages.size() == 2 && answered(chat, 1);
    }

    /**
     * A row counts as answered once it is no longer streaming and has text.
     */
    private static boolean answered(AiTutorChatFragment chat, int row) {
        return chat.messages.size() > row && !chat.messages.get(row).isStream() && chat.messages.get(row).getMsg().length() > 0;
    }

    @Test
    public void recentHistoryShowsAndPullingLoadsTheOlderPage() throws Exception {
        // Thirteen messages at 1 s steps, the odd ones from the user. The page's first load holds
        // the ten newest, m4 to m13.
        Message[] all = new Message[13];
        for (int i = 1; i <= 13; i++) {
            all[i - 1] = text(1000L * i, i % 2 == 1, "m" + i, "u" + i, "");
        }
        save(all);
        AiTutorChatFragment chat = openChat();
        await(() -> chat.messages.size() == 10);
        assertEquals("m4", chat.messages.get(0).getMsg());
        assertEquals(View.GONE, chat.binding.sample.getVisibility());

        // Pulling to refresh loads the three older messages above, giving m1 to m13 in order, and
        // the adapter count must match the list.
        chat.binding.refreshLayout.autoRefresh();
        await(() -> chat.messages.size() == 13);
        assertEquals("m1", chat.messages.get(0).getMsg());
        assertEquals("m13", chat.messages.get(12).getMsg());
        assertEquals(13, chat.adapter.getItemCount());
    }

    @Test
    public void headerFoldsAndUnfoldsAndMuteFlipsTheSetting() throws Exception {
        AiTutorChatFragment chat = openChat();
        // pickUp folds the header to aiUserInfo1, and clicking that shows aiUserInfo2 again.
        chat.binding.pickUp.performClick();
        assertEquals(View.VISIBLE, chat.binding.aiUserInfo1.getVisibility());
        assertEquals(View.GONE, chat.binding.aiUserInfo2.getVisibility());
        chat.binding.aiUserInfo1.performClick();
        assertEquals(View.GONE, chat.binding.aiUserInfo1.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.aiUserInfo2.getVisibility());

        // Muting writes is_mute into the ai_tutor preferences and swaps the icon to ic_mute.
        chat.binding.muteIcon.performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", 0).getBoolean("is_mute", false));
        assertEquals(R.mipmap.ic_mute, shadowOf(chat.binding.muteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTypedQuestionIsStreamedIntoTheListAndSaved() throws Exception {
        List<Object> spoken = new ArrayList<>();
        // Each played source is recorded, and every clip reports a 300 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            spoken.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        AiTutorChatFragment chat = openChat();
        chat.binding.sendView.binding.inputMsg.setText("1+1=?");
        chat.binding.sendView.binding.send.performClick();
        // The input box is emptied as soon as the question is sent.
        assertEquals("", chat.binding.sendView.binding.inputMsg.getText().toString());
        await(() -> answered(chat));

        Message answer = chat.messages.get(1);
        assertTrue(answer.getMsg().startsWith("我们先读题：1+1=?。"));
        // Each paragraph was read aloud as it was typed.
        assertEquals(4, spoken.size());
        assertEquals(chat.messages.get(0).getUuid(), answer.getQuestionUuId());
        layout(chat);
        AnswerViewHolder row = (AnswerViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(1);
        assertEquals(answer.getMsg(), row.binding.tvAnswer.getText());
        // The saved answer may lag behind the shown one, so the test waits for the stored text to
        // equal the final text.
        await(() -> stored(answer) != null && stored(answer).getMsg().equals(answer.getMsg()));
        assertEquals("1+1=?", stored(chat.messages.get(0)).getMsg());
    }

    @Test
    public void aRecordedQuestionIsAnsweredAndPlaysBack() throws Exception {
        AiTutorChatFragment chat = openChat();
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN starts a recording into audioFile. The 777 bytes written there are the size
        // the answer is expected to report.
        chat.binding.recordView.setMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        File recording = chat.binding.recordView.audioFile;
        Files.write(recording.toPath(), new byte[777]);
        // Moving the start time back 1.5 s makes the release count as a recording that long
        // without waiting for it.
        chat.binding.recordView.recordStartTime -= 1500;
        chat.binding.recordView.setMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 2000, 0));
        await(() -> answered(chat));
        assertEquals(2, chat.messages.get(0).getType());
        assertTrue(chat.messages.get(1).getMsg().contains("语音问题（777 字节）"));

        // Playback now reports 2 s, so the icon changes on the click and changes again once 3 s of
        // looper time have passed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        layout(chat);
        QuestionViewHolder row = (QuestionViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.binding.audioMsg.getVisibility());
        row.binding.audioMsg.performClick();
        assertEquals(2131558463, shadowOf(row.binding.audioIcon.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2131558458, shadowOf(row.binding.audioIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPhotoQuestionFromTheCameraShowsItsImageAndIsAnswered() throws Exception {
        AiTutorChatFragment chat = openChat();
        MainActivity main = (MainActivity) chat.requireActivity();
        ((BottomNavigationView) main.binding.bottomNav).setCurrentItem(0);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "question.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The camera tab is showing when the event is posted, so the event itself must switch the
        // pager to the chat page.
        EventBus.getDefault().post(new SendQuestionEvent(QuestionMode.NORMAL,
                new TextExtraction("", "quid1", "x+1=2", new ImageInfo(photo.getAbsolutePath(), 300, 200))));
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) main.binding.pager).getCurrentItem());
        await(() -> answered(chat));
        assertTrue(chat.messages.get(1).getMsg().contains("x+1=2"));

        layout(chat);
        QuestionViewHolder row = (QuestionViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.binding.questionImg.getVisibility());
        // The row's image is addressed by the question uid on the server, not by the local file
        // written above.
        assertEquals(network.ApiClient.url("ai_teacher/quid1.png"), row.binding.questionImg.getTag(R.id.image_md5));
        assertEquals("x+1=2", row.binding.questionText.getText());
    }

    @Test
    public void aMutedChatReadsTheAnswerSilently() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        AiTutorChatFragment chat = openChat();
        chat.binding.muteIcon.performClick();
        chat.onSendText("2+3=?");
        // The answer's player is looked up in PlaybackState.registry by the answer's uuid.
        ExplainPlayer player = (ExplainPlayer) PlaybackState.registry.get(chat.messages.get(1).getUuid());
        List<Float> volumes = new ArrayList<>();
        // The left volume is sampled on every poll while the player is playing, and every sample
        // must be 0.
        await(() -> {
            android.media.MediaPlayer playing = player.player;
            if (playing != null && playing.isPlaying()) {
                volumes.add(((ShadowMediaPlayer) org.robolectric.shadow.api.Shadow.extract(playing)).getLeftVolume());
            }
            return answered(chat);
        });
        assertFalse(volumes.isEmpty());
        assertTrue(volumes.stream().allMatch(v -> v == 0f));
    }

    @Test
    public void questionsAskedOneAfterAnotherAreEachAnswered() throws Exception {
        AiTutorChatFragment chat = openChat();
        // The second question is sent before the first is answered. Rows 1 and 3 must each carry
        // their own question.
        chat.onSendText("1+2=?");
        chat.onSendText("2+2=?");
        await(() -> answered(chat, 1) && answered(chat, 3));
        assertTrue(chat.messages.get(1).getMsg().contains("1+2=?"));
        assertTrue(chat.messages.get(3).getMsg().contains("2+2=?"));
        await(() -> stored().size() == 4);
    }

    @Test
    public void aQuestionTheServerMissedShowsTheApologyAndIsAnsweredWhenAskedAgain() throws Exception {
        AiTutorChatFragment chat = openChat();
        // No server listens on this port.
        System.setProperty("tutor.server", "http://127.0.0.1:1/");
        chat.onSendText("2+2=?");
        // The failed answer row gets answerStatus 1 and the apology text, and is saved that way.
        await(() -> chat.messages.size() == 2 && chat.messages.get(1).getAnswerStatus() == 1);
        assertTrue(chat.messages.get(1).getMsg().startsWith(APOLOGY));
        await(() -> stored(chat.messages.get(1)) != null && stored(chat.messages.get(1)).getAnswerStatus() == 1);

        // With the server back, asking again appends a new pair, and its answer in row 3 arrives.
        TutorServer.start();
        chat.onSendText("2+2=?");
        await(() -> answered(chat, 3));
        assertTrue(chat.messages.get(3).getMsg().contains("2+2=?"));
    }

    @Test
    public void aFinishedAnswerIsReadAloud() throws Exception {
        // A saved question and its two-sentence answer, which the page shows as history without
        // asking the server.
        save(text(1000, true, "q", "q1", ""), text(2000, false, "这是第一句话，说得很长很长。第二句。", "a1", "q1"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AiTutorChatFragment chat = openChat();
        await(() -> chat.messages.size() == 2);
        layout(chat);
        AnswerViewHolder row = (AnswerViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(1);
        row.binding.playbackImage.performClick();
        assertEquals(2131558463, shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId());
        // Up to 100 rounds of 500 ms looper time, far more than the 1 s clips need, until the icon
        // returns to the resource asserted below.
        for (int i = 0; i < 100 && shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId() != 2131558458; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2131558458, shadowOf(row.binding.playbackImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLectureAnswerOpensTheExplainScreen() throws Exception {
        // An answer whose text begins with $%^ gets the lecture controls in its row.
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
        // Both saved messages are passed to ExplainActivity, marked as coming from the history
        // list.
        assertEquals("q2", params.getQuestionMessage().getUuid());
        assertEquals("a2", params.getAnswerMessage().getUuid());
    }

    /** Asks the server directly, as an earlier start of the app did, so it holds the answer of uid. */
    private static void askedBefore(String question, String uid) throws Exception {
        // Posts the question as a form carrying question_uid, through the app's HTTP client with
        // the saved token. Reading the whole reply means the server has finished before the test
        // goes on.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("text", question).addFormDataPart("mode", "normal")
                .addFormDataPart("is_from_img", "1").addFormDataPart("question_uid", uid).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.example/ai_teacher_stream/v1")
                .addHeader("Authorization", ServerConfig.getInstance().getToken()).post(body).build();
        try (okhttp3.Response response = network.ApiClient.httpClient.getValue().newCall(request).execute()) {
            response.body().string();
        }
    }

    /** A server in front of the stand-in: the answer stream goes to [stream], the rest passes through. */
    public static com.sun.net.httpserver.HttpServer front(TutorServer server, com.sun.net.httpserver.HttpHandler stream) throws Exception {
        // Port 0 lets the system pick a free port, which then goes into the tutor.server property
        // so the app calls this server. Both callers stop it and start TutorServer again in
        // finally.
        com.sun.net.httpserver.HttpServer front = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // A stream that is held back does not hold up the other calls.
        front.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        // The stream handler writes its own status and body, and in either branch the exchange is
        // closed afterwards.
        front.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().equals("/ai_teacher_stream/v1")) {
                stream.handle(ex);
                ex.close();
                return;
            }
            ex.getResponseBody().write(passOn(server, ex));
            ex.close();
        });
        front.start();
        System.setProperty("tutor.server", "http://127.0.0.1:" + front.getAddress().getPort() + "/");
        return front;
    }

    /** Sends the call on to the stand-in, answers with its status and type, and returns the body to send. */
    public static byte[] passOn(TutorServer server, com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        // The request path, minus its leading slash, is appended to the server's base address. The
        // method, the body and the Authorization and Content-Type headers are copied across.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                + ex.getRequestURI().toString().substring(1)).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        for (String h : new String[]{"Authorization", "Content-Type"}) {
            if (ex.getRequestHeaders().getFirst(h) != null) {
                c.setRequestProperty(h, ex.getRequestHeaders().getFirst(h));
            }
        }
        byte[] in = ex.getRequestBody().readAllBytes();
        // Only a non-empty body opens the output stream.
        if (in.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(in);
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for status 400 and above, so those bodies
        // are read from the error stream.
        byte[] out = (code < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
        ex.getResponseHeaders().set("Content-Type", c.getContentType());
        // The headers go out with the exact body length, and the caller writes the returned bytes
        // and closes the exchange.
        ex.sendResponseHeaders(code, out.length);
        return out;
    }

    @Test
    public void aReplyInOnePieceSetsTheQuestionStem() throws Exception {
        // The X-Response-Mode header marks a reply sent whole. Its jiangjie field is expected as
        // the answer text and question_stem as the question's stem.
        com.sun.net.httpserver.HttpServer front = front(server, ex -> {
            byte[] json = "{\"jiangjie\":\"答：x=2\",\"question_stem\":\"解方程 2x=4\"}".getBytes("UTF-8");
            ex.getResponseHeaders().set("X-Response-Mode", "Not stream");
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
        });
        try {
            AiTutorChatFragment chat = openChat();
            chat.onSendText("2x=4");
            await(() -> answered(chat));
            assertEquals("答：x=2", chat.messages.get(1).getMsg());
            assertEquals("解方程 2x=4", chat.messages.get(0).getStem());
            // The stem must also reach the first stored row, the saved question.
            await(() -> stored().size() == 2 && stored().get(0).getStem().equals("解方程 2x=4"));
        } finally {
            front.stop(0);
            TutorServer.start();
        }
    }

    @Test
    public void aPhotoQuestionWhoseStreamBreaksGetsTheSavedAnswer() throws Exception {
        // The server already holds the answer for quid7 before the page asks.
        askedBefore("5x=10", "quid7");
        // The answer stream breaks (502); the rest reaches the stand-in.
        com.sun.net.httpserver.HttpServer front = front(server, ex -> ex.sendResponseHeaders(502, -1));
        try {
            AiTutorChatFragment chat = openChat();
            EventBus.getDefault().post(new SendQuestionEvent(QuestionMode.NORMAL,
                    new TextExtraction("", "quid7", "5x=10", new ImageInfo("", 0, 0))));
            await(() -> answered(chat));
            assertTrue(chat.messages.get(1).getMsg().contains("5x=10"));
            // The answer found on the server counts as a normal answer, status 0, not the failure
            // status 1.
            assertEquals(0, chat.messages.get(1).getAnswerStatus());
        } finally {
            front.stop(0);
            TutorServer.start();
        }
    }

    @Test
    public void theStartupCheckRenewsTheLoginAndFetchesTheAnswerOfTheLastQuestion() throws Exception {
        // The server holds the answer of quid9 while the saved question below has none yet. The
        // old token is kept so its renewal can be seen.
        askedBefore("3x=9", "quid9");
        String token = ServerConfig.getInstance().token();
        save(new Message(0, 1, "3x=9", "", "", "normal", "quid9", true, System.currentTimeMillis() - 60000, 0, 0, "", "", "", "q9", "", 0));
        // Runs the startup task's body directly, and it is expected to mark a sync as pending.
        new startup.LaunchTask(RuntimeEnvironment.getApplication(), null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertTrue(ServerConfig.getInstance().pendingSync);

        // Opening the chat lets the pending sync run: the token changes and the fetched answer is
        // saved as a second row.
        openChat();
        await(() -> !ServerConfig.getInstance().token().equals(token));
        await(() -> stored().size() == 2);
        // The answer fetched in the background is in the chat when the main screen opens next.
        AiTutorChatFragment next = openChat();
        await(() -> next.messages.size() == 2);
        assertEquals("q9", next.messages.get(1).getQuestionUuId());
        assertTrue(next.messages.get(1).getMsg().contains("3x=9"));
    }

    @Test
    public void aMathPhotoQuestionOpensTheExplainScreenOnTheLiveAnswer() throws Exception {
        AiTutorChatFragment chat = openChat();
        EventBus.getDefault().post(new SendQuestionEvent(QuestionMode.MATH,
                new TextExtraction("", "quid3", "2x=4", new ImageInfo("", 0, 0))));
        // The started intent is read straight after the post, with no waiting, so the math
        // question must open ExplainActivity at once.
        Intent next = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());
        ExplainParams params = next.getParcelableExtra("explain_params");
        assertEquals(ExplainFrom.STREAM_ANSWER, params.getFrom());
        assertEquals(chat.messages.get(0).getUuid(), params.getQuestionMessage().getUuid());
        assertEquals(chat.messages.get(1).getUuid(), params.getAnswerMessage().getUuid());
        // The lecture is received and saved whether or not its page is shown (and not into the next test's history).
        await(() -> stored(chat.messages.get(1)) != null);
    }
}
