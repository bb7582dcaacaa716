/*
 * Runs one ask-and-answer exchange: it posts a question, as text or a recorded audio file,
 * together with the explanation entries and chat history over HTTP, hands the reply stream to
 * StreamResponse, and plays the answer paragraph by paragraph. appendParagraph queues a
 * ParagraphResult, gives it to SpeechSynthesizer and calls playNext if the session is idle;
 * playNext works through paragraphs by index, and PlaybackCompletionListener moves index on after
 * each clip. At the end of the queue, playNext hands over to QueueWatcherLauncher while streamDone
 * is false, or reports onSuccess and resets once it is true. reset empties the queue and clears
 * busy, and with stopped set it also marks the session ended.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import app.chat.MessageTask;
import speech.SpeechSynthesizer;
import app.ui.explain.AskMessageStreamCallback;

import config.ServerConfig;

import com.ai.tutor.model.AskHistory;
import com.ai.tutor.model.ExplainEntity;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringUtils;

public final class TutorSession extends PlaybackState {
    /**
     * Start position of index; reset returns index to it.
     */
    public static final int START = 0;
    /** PlaybackState's maps as the explain page reads them: answer uuid to stream player, reply uuid to ask session. */
    public static final java.util.Map<String, ExplainPlayer> streamPlayers = registry;
    public static final java.util.Map<String, TutorSession> askStreams = cache;
    /**
     * Scope from PlayManagerScope.ASK_PLAY_MANAGER, made on the first getScope call; every
     * coroutine this class starts goes through getScope.
     */
    public final kotlin.Lazy scope;
    /**
     * ParagraphResult objects in arrival order; playNext compares index with its size, and reset
     * clears both.
     */
    public final ArrayList paragraphs;
    public volatile int index;
    /**
     * Single listener for this session, replaced by each ask call.
     */
    public volatile listener.StreamListener listener;
    /** Set by the ask panel when it closes: the next reset ends this session for good (ended). */
    public volatile boolean stopped;

    {
        PlayManagerScope playManagerScope = app.tutor.explain.PlayManagerScope.ASK_PLAY_MANAGER;
        this.scope = kotlin.LazyKt.lazy(playManagerScope);
        this.paragraphs = new ArrayList();
    }

    public static final void appendParagraph(TutorSession session, String text) {
        // Locking on the session makes the add and the busy check one step, so two calls at once
        // cannot both see busy false and both call playNext.
        synchronized (session) {
            // Each paragraph starts with empty audio and status INIT; the same object is given to
            // SpeechSynthesizer, and processParagraph plays it only when its status is SUCCESS.
            ParagraphResult result = new ParagraphResult(text, "", ParagraphStatus.INIT);

            session.paragraphs.add(result);
            SpeechSynthesizer.synthesizeSpeech(result);

            boolean busy = session.busy;
            // Only an idle session that has not ended starts playback here; otherwise the
            // paragraph just waits in the queue, and once ended is set nothing here starts it.
            if(!busy && !session.ended){
                session.busy = true;
                session.playNext();
            }
        }
    }

    /**
     * Sends one question and returns without waiting for the reply. The listener is stored and
     * told onEntities with an empty list, then reset releases the player and clears the queue, so
     * a new question drops what was playing; if stopped is already set, this reset also marks the
     * session ended.
     */
    public final void ask(Message questionMsg, Message answerMsg, ArrayList explainList, String audioPath, String questionText, String moduleName, ArrayList historyList, AskMessageStreamCallback listener) {
        String history;
        p3_2.k(questionMsg, "questionMsg");
        p3_2.k(answerMsg, "answerMsg");
        p3_2.k(explainList, "explainList");
        p3_2.k(moduleName, "moduleName");
        p3_2.k(historyList, "historyList");

        this.listener = listener;
        listener.StreamListener current = this.listener;
        if (current != null) {
            current.onEntities(kotlin.collections.CollectionsKt.emptyList());
        }
        reset();
        try {
            JSONObject explainData = new JSONObject();
            Iterator it = explainList.iterator();
            int idx = 0;
            while (it.hasNext()) {
                int nextIdx = idx + 1;
                if (idx < 0) {
                    I3_2.g0();
                    throw null;
                }
                ExplainEntity entity = (ExplainEntity) it.next();
                // The first entry is skipped; the rest are keyed by their flag.
                if (idx >= 1) {
                    // Both keys of an entity share the suffix made by StringUtils.replace on its
                    // flag; JSONObject.put overwrites, so two entities with the same suffix keep
                    // only the later values.
                    String flagSuffix = StringUtils.replace(entity.getFlag(), "板书", "");
                    explainData.put(("板书" + flagSuffix), entity.getBlackboardWriting());
                    explainData.put(("讲解" + flagSuffix), entity.getExplain());
                }
                idx = nextIdx;
            }
            // One object per history entry, in list order, with a question key and an answer key;
            // an empty list sends an empty array.
            JSONArray historyArr = new JSONArray();
            Iterator it2 = historyList.iterator();
            while (it2.hasNext()) {
                AskHistory ah = (AskHistory) it2.next();
                JSONObject obj = new JSONObject();
                obj.put("问题", ah.getQuestion());
                obj.put("回答", ah.getAnswer());
                historyArr.put(obj);
            }
            JSONObject root = new JSONObject();
            root.put("题目", questionMsg.getMsg());
            root.put("讲解", explainData);
            root.put("提问的模块名称", moduleName);
            root.put("已完成对话历史", historyArr);
            history = root.toString();
            p3_2.j(history, "toString(...)");
        } catch (Throwable th) {
            p3_2.s(th);
            history = "";
        }
        okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
        formBuilder.setType(okhttp3.MultipartBody.FORM);
        if (audioPath == null || audioPath.length() == 0) {
            formBuilder.addFormDataPart("prompt", questionText);
        } else {
            File file = new File(audioPath);
            okhttp3.MediaType audioType = okhttp3.MediaType.parse("audio/*");

            okhttp3.RequestBody audioBody = okhttp3.RequestBody.create(file, audioType);
            okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("prompt_audio", file.getName(), audioBody);

            formBuilder.addPart(part);
        }

        formBuilder.addFormDataPart("message_history", history);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url("https://api.example/ask_and_answer");

        // The token from ServerConfig is sent as the Authorization header unchanged.
        ServerConfig serverConfig = ServerConfig.getInstance();
        String token = serverConfig.getToken();
        requestBuilder.addHeader("Authorization", token);

        requestBuilder.method("POST", formBuilder.build());

        okhttp3.Request request = requestBuilder.build();

        kotlinx.coroutines.CoroutineScope coroutineScope = getScope();
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> streamResponse = (s, continuation) -> new app.tutor.explain.StreamResponse(request, this).invoke(continuation);

        // StreamResponse gets the built request and this session; unlike the playback calls, no
        // dispatcher is passed here.
        p3_2.V(coroutineScope, null, streamResponse, 3);
    }

    public final kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) this.scope.getValue();
    }

    @Override
    public final void playNext() {
        // Queue drained while the stream is still open: QueueWatcherLauncher takes over on the
        // main dispatcher and this call does nothing else. With 3 paragraphs, index 3 and
        // streamDone false, this branch runs.
        if (this.index >= this.paragraphs.size() && !this.streamDone) {
            kotlinx.coroutines.CoroutineScope coroutineScope = getScope();
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> queueWatcherLauncher = (s, continuation) -> QueueWatcherLauncherKt.QueueWatcherLauncher(this, continuation);

            p3_2.V(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), queueWatcherLauncher, 2);
            return;
        }
        // Queue drained and stream finished: the listener hears onSuccess before reset clears the
        // session, so it can still read the final state.
        if (this.index >= this.paragraphs.size()) {
            listener.StreamListener listener = this.listener;
            if (listener != null) {
                listener.onSuccess();
            }
            reset();
            return;
        }
        MediaPlayer mediaPlayer = this.player;
        // After release the player is null, so a fresh MediaPlayer is made here before
        // ParagraphInitializer runs for the current index.
        if (mediaPlayer == null) {
            this.player = new MediaPlayer();
        }
        kotlinx.coroutines.CoroutineScope coroutineScope2 = getScope();
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> paragraphInitializer = (s, continuation) -> ParagraphInitializerKt.ParagraphInitializer(this, continuation);

        p3_2.V(coroutineScope2, kotlinx.coroutines.Dispatchers.getMain(), paragraphInitializer, 2);
    }

    public static final void processParagraph(TutorSession session, ParagraphResult paragraph) {
        // getClass throws NullPointerException for a null session before any task is built.
        session.getClass();
        // messageTask runs directly for a paragraph that is not SUCCESS, and for one that is, it
        // goes to ParagraphPlaybackLambda as onError.
        MessageTask messageTask = new MessageTask(session, 2, paragraph);
        ParagraphStatus paragraphStatus = ParagraphStatus.SUCCESS;
        if (paragraph.getStatus() == paragraphStatus) {
            kotlinx.coroutines.CoroutineScope coroutineScope = session.getScope();
            app.tutor.explain.ParagraphPlaybackLambda paragraphPlaybackLambda = new app.tutor.explain.ParagraphPlaybackLambda(session, paragraph, messageTask, null);

            p3_2.V(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), paragraphPlaybackLambda, 2);
        } else {
            messageTask.invoke();
        }
    }

    @Override
    public final void release() {
        // AwaitSourceCoroutine is handed to p3_2.V with this session before super.release releases
        // and nulls the player.
        kotlinx.coroutines.CoroutineScope coroutineScope = getScope();
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> awaitSourceCoroutine = (s, continuation) -> new app.tutor.explain.AwaitSourceCoroutine(this).run(s, continuation);

        p3_2.V(coroutineScope, null, awaitSourceCoroutine, 3);

        super.release();
    }

    @Override
    public final void reset() {

        // super.reset calls this class's release, then clears busy, stopRequested and streamDone;
        // clearing busy lets the next appendParagraph start playback again unless ended is now
        // set.
        super.reset();
        if (this.stopped) this.ended = true;

        // Queue and index are cleared together, so a playNext after reset sees index 0 and an
        // empty queue.
        this.paragraphs.clear();
        this.index = START;
    }
}
