/*
 * Turns an audio file into a spoken question in the AskView and starts asking the tutor about it.
 * The file is ignored unless the view's callback has params set and the view holds an
 * ExplainEntity. It stores and broadcasts a question message holding the file path. It then adds
 * that message and an empty streaming answer, linked by the question's uuid, to the view's list.
 * Finally it caches a new TutorSession under the answer's uuid and hands both messages to an
 * AskMessageStreamCallback that fills in the answer.
 */
package app.ui.explain;

import com.ai.tutor.model.ExplainEntity;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewAskEvent;
import com.ai.tutor.model.NewStreamEvent;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.chat.MessageRepository;

import events.EventPublisher;

import app.tutor.explain.PlaybackState;
import app.tutor.explain.TutorSession;

import java.io.File;
import java.util.ArrayList;

public final class AudioFileSaveListener implements AudioFileListener {
    public final AskView askView;

    public AudioFileSaveListener(AskView askView) {
        this.askView = askView;
    }

    @Override // app.ui.explain.AudioFileListener
    public final void onAudioFile(File file) {
        ExplainParams explainParams;
        AskView askView = this.askView;
        AskCallback askCallback = askView.callback;
        // The cast assumes the callback is an ExplainActivity; any other AskCallback type throws
        // ClassCastException here.
        if (askCallback != null && (explainParams = ((ExplainActivity) askCallback).params) != null) {
            ExplainEntity explainEntity = askView.explainEntity;
            if (explainEntity == null) {
                return;
            }
            // The recorded question, followed by a streaming placeholder for its answer
            String mode = explainParams.getQuestionMessage().getMode();
            String questionUid = explainParams.getQuestionMessage().getQuestionUid();
            String absolutePath = file.getAbsolutePath();
            long currentTimeMillis = System.currentTimeMillis();
            MessageRepository.Companion.getMainInstance();
            String uuid = MessageRepository.generateUuid();
            // The question and the answer built below differ in the second argument (2 versus 0),
            // the boolean (true versus false), the file path, and the answer's extra argument
            // carrying this message's uuid.
            Message message = new Message(0, 2, "", "", "", mode, questionUid, true, currentTimeMillis, 0, 0, "", "", absolutePath, uuid, "", 0);
            MessageRepository.Companion.getMainInstance().insertMessage(message);
            EventPublisher.getDefault().post(new NewAskEvent(message));
            ArrayList arrayList = askView.messages;
            arrayList.add(message);
            String mode2 = message.getMode();
            String questionUid2 = message.getQuestionUid();
            long currentTimeMillis2 = System.currentTimeMillis();
            MessageRepository.Companion.getMainInstance();
            String uuid2 = MessageRepository.generateUuid();
            // The answer copies mode and questionUid from the question and starts with empty text
            // and streaming on, so AskMessageStreamCallback can append chunks to it.
            Message message2 = new Message(0, 0, "", "", "", mode2, questionUid2, false, currentTimeMillis2, 0, 0, "", "", "", uuid2, message.getUuid(), 0);
            message2.setStream(true);
            arrayList.add(message2);
            // Both messages are added before the list is submitted, so they appear together.
            askView.adapter.submitList(p3_2.q(arrayList));
            askView.scrollToLatest();
            EventPublisher.getDefault().post(new NewStreamEvent(message2));
            TutorSession tutorSession = new TutorSession();
            // AskMessageStreamCallback removes this entry again when the stream succeeds or fails.
            PlaybackState.cache.put(message2.getUuid(), tutorSession);
            // The question goes in as its audio path with empty text, while questionList and
            // answerList carry earlier turns; answerList gains this turn in onPartialResult.
            tutorSession.ask(explainParams.getQuestionMessage(), explainParams.getAnswerMessage(), askView.questionList, message.getAudioPath(), "", explainEntity.getFlag(), askView.answerList, new AskMessageStreamCallback(askView, message, message2));
        }
    }
}
