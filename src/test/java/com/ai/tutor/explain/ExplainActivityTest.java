/*
 * Drives ExplainActivity through the routes that open it: a chat question whose answer streams in
 * live, an answer reopened from history, a stream held part-way by a front server, the five-step
 * guide, and a deep link that uploads an image. Setup logs in against TutorServer, stores privacy
 * consent, makes the media shadows report each speech file's length, clears the activity stack and
 * database, then opens MainActivity. Every page is opened through open so closePages can destroy
 * them in reverse order. waitFor advances the main looper alongside real time because typing and
 * streaming run on other threads.
 */
package com.ai.tutor.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.chat.ChatPageTest;
import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.Message;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.ExplainGuideActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.SchemeDispatchActivity;
import com.ai.tutor.ui.widget.AskView;
import com.lx.business.model.LoginResp;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;
import com.lx.math.CyleNiaView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.camera.scan.AiTutorChatFragment;
import app.ui.explain.OpsItemView;
import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** The explain page as the app opens it, against the stand-in server (answer stream, speech, follow-up). */
@RunWith(RobolectricTestRunner.class)
public class ExplainActivityTest {
    private static final String PHONE = "13700137000";
    /**
     * A two-step lecture, each step a board line and an explanation line under ### headings, so
     * the typed text is the two explanations joined by a newline and the second board reads x=1.
     */
    private static final String LECTURE = "###板书1：\nx+1=2\n###讲解1：\n移项得x=1。\n###板书2：\nx=1\n###讲解2：\n答案是1。\n";
    private MainActivity main;
    /**
     * Controllers in opening order; index 0 is MainActivity, opened in setup, so a test that
     * closes its explain page early removes index 1.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void logInAndOpenMain() throws Exception {
        TutorServer server = TutorServer.start();
        ServerConfig.getInstance().refresh();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, server.lastCode(PHONE), c));
        ServerConfig.getInstance().saveLoginResp(resp);
        // Stores the privacy flag as accepted before MainActivity is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", 0).edit().putBoolean("is_agree_privacy", true).commit();
        // Speech is silent WAV from the stand-in: the player and the duration reader learn its length from the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = ReflectionHelpers.getField(source, "dataSource");
            // Duration from file size, skipping a 44-byte WAV header at 32 bytes per millisecond:
            // a 32,044-byte file gives (32044 - 44) / 32 = 1000 ms, and the same value goes to
            // both the retriever and the player.
            int ms = (int) ((new File(path).length() - 44) / 32);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            return new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
        // Clears activities left over from the previous test before a new MainActivity is created.
        app.stack.ActivityStack.Companion.getInstance().activities.clear();
        ChatPageTest.freshDatabase();
        main = open(MainActivity.class, null);
    }

    /** Pages are closed after each test as the app closes them, so no player outlives its test. */
    @After
    public void closePages() {
        // Reverse order closes the newest page first and MainActivity last.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Resets the static flag so that no test leaves typing switched off for the next one.
        ExplainActivity.typingEnabled = true;
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** Runs the main looper along with real time (the players type and stream on other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 s of both looper and wall time; the final
        // assertion fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The chat page, once its first history load is in. */
    private AiTutorChatFragment chat() throws InterruptedException {
        // The chat fragment is found by its tag f1 and is returned only once its first history
        // load is in.
        AiTutorChatFragment chat = (AiTutorChatFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        ChatPageTest.loaded(chat);
        return chat;
    }

    private ExplainActivity openFromHistory(String answer) {
        // The answer's last uuid field names the question's uuid uq1, tying the pair together;
        // both carry question id q1.
        Message q = new Message(0, 0, "x+1=2，求x", "", "", "math", "q1", true, 1L, 0, 0, "", "", "", "uq1", "", 0);
        Message a = new Message(0, 0, answer, "", "", "math", "q1", false, 2L, 0, 0, "", "", "", "ua1", "uq1", 0);
        explain.ExplainLauncher.start(main, new ExplainParams(q, a, ExplainFrom.HISTORY_LIST));
        // ExplainLauncher starts the page from main, so the intent is taken from main's shadow and
        // then opened for real.
        Intent next = shadowOf(main).getNextStartedActivity();
        return open(ExplainActivity.class, next);
    }

    private static String step(ExplainActivity page, int i) {
        // Each step is an OpsItemView; the first child of its board view holds the board text.
        CyleNiaView board = (CyleNiaView) ((OpsItemView) page.binding.contentContainer.getChildAt(i)).binding.cyleNia;
        return ((TextView) board.getChildAt(0)).getText().toString();
    }

    @Test
    public void mathsPhotoQuestionStreamsItsLectureIntoTheExplainPage() throws Exception {
        AiTutorChatFragment chat = chat();
        // Second argument 1 marks a photo question, the type the deep-link test checks; sending it
        // starts a live page with STREAM_ANSWER.
        chat.sendMessage(new Message(0, 1, "三角形内角和", "", "", "math", "q2", true, System.currentTimeMillis(), 0, 0, "", "", "", "uq2", "", 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExplainFrom.STREAM_ANSWER, ((ExplainParams) next.getParcelableExtra("explain_params")).getFrom());
        ExplainActivity page = open(ExplainActivity.class, next);
        assertEquals("三角形内角和", ((TextView) ((CyleNiaView) page.binding.question).getChildAt(0)).getText().toString());

        // Done once both steps are on screen and the typed explanation has reached its closing
        // phrase.
        waitFor(() -> page.binding.contentContainer.getChildCount() == 2
                && page.binding.answerText.getText().toString().endsWith("答案就出来了。"));
        assertEquals("题目：三角形内角和", step(page, 0).trim());
        assertEquals("已知 → 所求", step(page, 1).trim());
        assertTrue(page.binding.answerText.getText().toString().startsWith("我们先读题：三角形内角和。"));
        // The chat's row of this answer is finished too and offers the lecture again.
        Message answer = chat.messages.get(chat.messages.size() - 1);
        // The chat's own answer row ends its stream, and its text then starts with the lecture
        // marker.
        waitFor(() -> !answer.isStream() && answer.getMsg().startsWith("$%^"));
    }

    @Test
    public void aLivePageClosedEarlyCanBeOpenedAgainFromTheChat() throws Exception {
        ((BottomNavigationView) main.binding.bottomNav).setCurrentItem(1);
        // Idles so the switch to the second tab is applied before the chat is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AiTutorChatFragment chat = chat();
        chat.sendMessage(new Message(0, 1, "三角形内角和", "", "", "math", "q4", true, System.currentTimeMillis(), 0, 0, "", "", "", "uq4", "", 0));
        Message answer = chat.messages.get(chat.messages.size() - 1);
        ExplainActivity page = open(ExplainActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> page.binding.answerText.getText().length() > 0);
        // The page is closed while the answer is still arriving; the answer goes on streaming and
        // is marked received later.
        opened.remove(1).pause().stop().destroy();
        waitFor(answer::getReceived);

        // Once received, the answer reopens as a history lecture, not a live one.
        assertEquals(ExplainFrom.HISTORY_LIST, ((ExplainParams) pressLecture(chat, answer).getParcelableExtra("explain_params")).getFrom());
    }

    /** Lays the chat out, presses the lecture button of the answer's row and returns the page it starts. */
    private Intent pressLecture(AiTutorChatFragment chat, Message answer) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        // Lays the window out at 1080 by 8000 px so the answer's row is bound and
        // findViewHolderForAdapterPosition can return it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        chat.binding.messageList.findViewHolderForAdapterPosition(chat.messages.indexOf(answer)).itemView.findViewById(R.id.explainPlay).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anAnswerStreamedAgainAfterItsPageClosedIsTypedOnce() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The answer stream is sent up to its last explanation, the rest once the test lets it go.
        HttpServer front = ChatPageTest.front(TutorServer.start(), ex -> {
            // Fetches the full reply from TutorServer, then splits it at the second explanation
            // heading: the part before goes out at once, and the rest only after release is
            // counted down.
            String text = new String(ChatPageTest.passOn(TutorServer.start(), ex), StandardCharsets.UTF_8);
            int held = text.indexOf("###讲解2");
            OutputStream out = ex.getResponseBody();
            out.write(text.substring(0, held).getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            out.write(text.substring(held).getBytes(StandardCharsets.UTF_8));
        });
        try {
            ((BottomNavigationView) main.binding.bottomNav).setCurrentItem(1);
            AiTutorChatFragment chat = chat();
            chat.sendMessage(new Message(0, 0, "求 2x+3=7 中的 x", "", "", "math", "q6", true, System.currentTimeMillis(), 0, 0, "", "", "", "uq6", "", 0));
            Message answer = chat.messages.get(chat.messages.size() - 1);
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            ExplainActivity live = open(ExplainActivity.class, shadowOf(main).getNextStartedActivity());
            // The page is closed after 4 s, while the stream waits.
            long shut = System.currentTimeMillis() + 4000;
            waitFor(() -> System.currentTimeMillis() > shut);
            opened.remove(1).pause().stop().destroy();

            // The answer is still held part-way, so the lecture button now starts a re-stream
            // page.
            Intent again = pressLecture(chat, answer);
            assertEquals(ExplainFrom.RE_STREAM_ANSWER, ((ExplainParams) again.getParcelableExtra("explain_params")).getFrom());
            ExplainActivity page = open(ExplainActivity.class, again);
            // Released only after the second page is open, so the rest of the stream lands on it.
            release.countDown();

            waitFor(() -> page.binding.answerText.getText().toString().endsWith("答案就出来了。"));
            // The full text is compared exactly, so an explanation typed by both the closed and
            // the new page would fail here.
            assertEquals("我们先读题：求 2x+3=7 中的 x。找出已知条件和要求的问题。\n把已知条件一条一条写下来，再想想它们和所求之间的关系，答案就出来了。",
                    page.binding.answerText.getText().toString());
            assertEquals("题目：求 2x+3=7 中的 x", step(page, 0).trim());
            assertEquals("已知 → 所求", step(page, 1).trim());
            waitFor(() -> !answer.isStream() && answer.getReceived());
        } finally {
            // Counted down again in case the test failed early, so the server thread is not left
            // waiting when front stops.
            release.countDown();
            front.stop(0);
        }
    }

    @Test
    public void aMathsQuestionTypedAfterClosingAPageFillsTheNewPage() throws Exception {
        ExplainActivity closed = openFromHistory(LECTURE);
        // Back finishes the history page; a question sent afterwards must fill the new page, not
        // the closed one.
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
        AiTutorChatFragment chat = chat();
        chat.sendMessage(new Message(0, 0, "三角形内角和", "", "", "math", "q5", true, System.currentTimeMillis(), 0, 0, "", "", "", "uq5", "", 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ExplainActivity page = open(ExplainActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> page.binding.contentContainer.getChildCount() == 2
                && page.binding.answerText.getText().toString().endsWith("答案就出来了。"));
    }

    @Test
    public void historyAnswerIsTypedAtTheSpeechPace() throws Exception {
        ExplainActivity page = openFromHistory(LECTURE);
        // 0.2 s of speech per character: the first step's seven characters take about 1.4 s.
        waitFor(() -> page.binding.answerText.getText().length() > 0);
        // After 300 ms fewer than seven characters may show, since each character waits for its
        // speech.
        Thread.sleep(300);
        int shownEarly = page.binding.answerText.getText().length();
        assertTrue("typed " + shownEarly, shownEarly < "移项得x=1。".length());
        waitFor(() -> page.binding.replay.getVisibility() == View.VISIBLE);
        // The replay button appears once typing ends; the answer then shows both explanations
        // joined by a newline.
        assertEquals("移项得x=1。\n答案是1。", page.binding.answerText.getText().toString());
        assertEquals("x=1", step(page, 1).trim());
    }

    @Test
    public void anIntroBeforeTheLectureMarkerIsTypedWhole() throws Exception {
        // Text before the marker is typed whole as the first line, ahead of the lecture.
        ExplainActivity page = openFromHistory("先读题。$%^" + LECTURE);
        waitFor(() -> page.binding.replay.getVisibility() == View.VISIBLE);
        assertEquals("先读题。\n移项得x=1。\n答案是1。", page.binding.answerText.getText().toString());
    }

    @Test
    public void muteReplayAndClose() throws Exception {
        ExplainActivity page = openFromHistory(LECTURE);
        page.binding.mute.performClick();
        // The mute state is kept in the ai_tutor preferences, and the button switches to another
        // drawable.
        assertTrue(page.getSharedPreferences("ai_tutor", 0).getBoolean("is_mute", false));
        assertEquals(2131558472, shadowOf(page.binding.mute.getDrawable()).getCreatedFromResId());
        waitFor(() -> page.binding.replay.getVisibility() == View.VISIBLE);
        page.binding.replay.performClick();
        // Replay clears the typed text at once and types the whole lecture again.
        assertEquals("", page.binding.answerText.getText().toString());
        waitFor(() -> page.binding.replay.getVisibility() == View.VISIBLE);
        assertEquals("移项得x=1。\n答案是1。", page.binding.answerText.getText().toString());
        // The see-all button under a text question shows the whole question and leaves the page open.
        page.binding.seeAllQuestion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!page.isFinishing() && page.getSupportFragmentManager().findFragmentByTag("QuestionDialog") != null);
        page.binding.close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void longPressAStepReplaysFromItOrAsksAboutIt() throws Exception {
        ExplainActivity page = openFromHistory(LECTURE);
        waitFor(() -> page.binding.replay.getVisibility() == View.VISIBLE);
        ((OpsItemView) page.binding.contentContainer.getChildAt(1)).binding.content.performLongClick();
        // Explain on the second step replays from that step, so only its explanation is shown.
        page.presenter.getContentView().findViewById(R.id.ops_explain).performClick();
        waitFor(() -> page.binding.answerText.getText().toString().equals("答案是1。"));

        ((OpsItemView) page.binding.contentContainer.getChildAt(0)).binding.content.performLongClick();
        // Ask on the first step opens the ask view; the sent question carries that step's board
        // text as its ask text.
        page.presenter.getContentView().findViewById(R.id.ops_ask).performClick();
        AskView ask = page.binding.askView;
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.binding.askInput.setText("为什么移项");
        ask.binding.send.performClick();
        waitFor(() -> ask.messages.size() == 2 && ask.messages.get(1).getMsg().endsWith("推出结论。"));
        assertEquals("x+1=2", ask.messages.get(0).getAskMsg());
        assertTrue(ask.messages.get(1).getMsg().startsWith("关于“为什么移项”"));
        // The follow-up reaches the chat's list as a finished answer.
        AiTutorChatFragment chat = chat();
        Message copied = chat.messages.get(chat.messages.size() - 1);
        assertTrue(copied.getMsg().startsWith("关于“为什么移项”") && !copied.isStream());

        // The first back only hides the ask view; the second finishes the page.
        page.onBackPressed();
        assertEquals(View.GONE, ask.getVisibility());
        assertTrue(!page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void guideShowsItsFiveStepsThenOpensTheExplainPageWithTheSameParams() {
        Message q = new Message(0, 0, "x+1=2，求x", "", "", "math", "q3", true, 1L, 0, 0, "", "", "", "uq3", "", 0);
        ExplainParams params = new ExplainParams(q, q.copy(0, 0, LECTURE, "", "", "math", "q3", false, 2L, 0, 0, "", "", "", "ua3", "uq3", 0), ExplainFrom.HISTORY_LIST);
        Intent intent = new Intent(main, ExplainGuideActivity.class).putExtra("explain_params", params);
        ExplainGuideActivity guide = open(ExplainGuideActivity.class, intent);
        // Each step lasts 3 s of looper time, and nothing is started until the fifth has passed.
        for (int step = 1; step <= 5; step++) {
            assertEquals(step, guide.currentStep);
            assertTrue(shadowOf(guide).getNextStartedActivity() == null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(params, next.getParcelableExtra("explain_params"));
        assertTrue(guide.isFinishing());
        // A guide left early loads no more steps and opens nothing.
        org.robolectric.android.controller.ActivityController<ExplainGuideActivity> left = Robolectric.buildActivity(ExplainGuideActivity.class, intent).setup();
        left.pause().stop().destroy();
        // 15 s after the guide is destroyed it has still started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(shadowOf(left.get()).getNextStartedActivity() == null);
    }

    @Test
    public void aStreamedAnswerNotYetReceivedIsNotReadyAndSaysSo() {
        Message q = new Message(0, 0, "x+1=2，求x", "", "", "math", "q4", true, 1L, 0, 0, "", "", "", "uq4", "", 0);
        // An empty answer from a live stream, not yet received.
        Message a = new Message(0, 0, "", "", "", "math", "q4", false, 2L, 0, 0, "", "", "", "ua4", "uq4", 0);
        explain.ExplainLauncher.start(main, new ExplainParams(q, a, ExplainFrom.STREAM_ANSWER));
        ExplainActivity page = open(ExplainActivity.class, shadowOf(main).getNextStartedActivity());
        // isReadyToShow is false and a wait toast is shown; marking the answer received makes it
        // ready.
        assertTrue(!ExplainActivity.isReadyToShow(page));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请稍等，数据处理中，一会再试试～", ShadowToast.getTextOfLatestToast());
        page.params.getAnswerMessage().setReceived(true);
        assertTrue(ExplainActivity.isReadyToShow(page));
    }

    @Test
    public void aFollowUpTheServerRefusesShowsTheTeachersApology() throws Exception {
        ExplainActivity page = openFromHistory(LECTURE);
        waitFor(() -> page.binding.contentContainer.getChildCount() == 2);
        ((OpsItemView) page.binding.contentContainer.getChildAt(1)).binding.content.performLongClick();
        page.presenter.getContentView().findViewById(R.id.ops_ask).performClick();
        // An expired token makes the server refuse the follow-up.
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "expired-token", "", "", PHONE));
        AskView ask = page.binding.askView;
        ask.binding.continueAsk.performClick();
        // Status 1 marks the failed answer, which is still marked received and carries the
        // apology.
        waitFor(() -> ask.messages.size() == 2 && ask.messages.get(1).getAnswerStatus() == 1);
        assertTrue(ask.messages.get(1).getMsg().startsWith("哎呀，AI老师遇到了一点小麻烦"));
        assertTrue(ask.messages.get(1).getReceived());
    }

    @Test
    public void deepLinkImageIsUploadedAndItsMathsQuestionOpensALiveExplainPage() throws Exception {
        // A 20 by 10 PNG written to the cache dir is the image the link points at.
        File image = new File(main.getCacheDir(), "link.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://deeplink.example/detail?imgPath=" + image.getAbsolutePath()));
        // The dispatcher finishes at once and starts ExplainActivity; that page records that the
        // link opened it, and the static imgPath is cleared.
        SchemeDispatchActivity dispatch = open(SchemeDispatchActivity.class, link);
        assertTrue(dispatch.isFinishing());
        Intent pageIntent = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), pageIntent.getComponent().getClassName());
        ExplainActivity linked = open(ExplainActivity.class, pageIntent);
        assertTrue(linked.launchedFromScheme);
        assertTrue(SchemeDispatchActivity.imgPath == null);
        // The upload's text comes back as a maths photo question in the chat, which opens its live page.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ExplainParams params = shadowOf(main).getNextStartedActivity().getParcelableExtra("explain_params");
        assertEquals(ExplainFrom.STREAM_ANSWER, params.getFrom());
        assertEquals(1, params.getQuestionMessage().getType());
        assertTrue(params.getQuestionMessage().getMsg(), params.getQuestionMessage().getMsg().startsWith("图片题目"));
    }
}
