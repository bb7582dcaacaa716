/*
 * Click handler for an answer row's playback icon that acts only when the message's answer status
 * is 0. Stream messages pause or resume the holder's PlaybackState and swap the icon. Other
 * messages are loaded into the shared StreamPlayManager in this order: the previous onFinished
 * runs, the state is reset, the text is cut into ParagraphResult chunks that are each sent to
 * GlideImageEngine.synthesizeSpeech, a new onFinished is stored, and afterClick runs.
 */
package chat.viewholder;

import app.tutor.explain.AudioPlayerBase;
import app.tutor.explain.PlaybackState;
import app.tutor.explain.StreamPlayManager;

import app.tutor.media.GlideImageEngine;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.C_2;
import androidx.lifecycle.b0_2;

import com.ai.tutor.model.ConfigKt;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import text.StringBuilders;

public final class AnswerClickListener implements View.OnClickListener {
    public final Message message;
    /**
     * Looked up by uuid in bindContent, so it may be null when no player is registered for the
     * message; onClick tolerates that.
     */
    public final PlaybackState answerStream;
    public final AnswerViewHolder holder;

    public AnswerClickListener(Message message, PlaybackState playbackState, AnswerViewHolder answerViewHolder) {
        this.message = message;
        this.answerStream = playbackState;
        this.holder = answerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Message message = this.message;
        p3_2.k(message, "$message");
        AnswerViewHolder answerViewHolder = this.holder;
        p3_2.k(answerViewHolder, "this$0");
        if (message.getAnswerStatus() == 0) {
            if (message.isStream()) {
                AudioPlayerBase playbackState = this.answerStream;
                // A null PlaybackState falls through to the else branch, where nothing resumes but
                // the icon still changes to the one bindContent shows for a ready stream.
                if (playbackState != null && playbackState.isReady()) {
                    playbackState.pause();
                    ((ImageView) answerViewHolder.binding.playbackImage).setImageResource(2131558458);
                } else {
                    if (playbackState != null) {
                        playbackState.resume();
                    }
                    ((ImageView) answerViewHolder.binding.playbackImage).setImageResource(2131558463);
                }
            } else {
                StreamPlayManager sharedInstance = StreamPlayManager.Companion.getSharedInstance();
                C_2 onFinished = new C_2(2, answerViewHolder);
                b0_2 afterClick = new b0_2(8, answerViewHolder);
                // The manager is reloaded only when p3_2.d is false for its current message and
                // this one, so a repeat click on the same message skips straight to afterClick.
                if (!p3_2.d(sharedInstance.message, message)) {
                    // The outgoing message's callback runs before resetState and before the
                    // callback is replaced at the end of this block.
                    q4.a_2 function0 = sharedInstance.onFinished;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    sharedInstance.resetState();
                    sharedInstance.message = message;
                    // Split the answer at split marks once a chunk holds at least 10 characters
                    StringBuilder sb = new StringBuilder();
                    String msg = message.getMsg();
                    for (int i = 0; i < msg.length(); i++) {
                        char charAt = msg.charAt(i);
                        sb.append(charAt);
                        // The mark is appended before the test, so it ends its own chunk. A mark
                        // seen while the chunk is under 10 characters stays inside it, and the
                        // chunk keeps growing to the next mark.
                        if (ConfigKt.getSPLIT_MARKS().contains(String.valueOf(charAt)) && sb.length() >= 10) {
                            String sb2 = sb.toString();
                            p3_2.j(sb2, "toString(...)");
                            sharedInstance.items.add(new ParagraphResult(sb2, "", ParagraphStatus.INIT));
                            StringBuilders.clear(sb);
                        }
                    }
                    // The tail after the last qualifying mark becomes the final chunk, or the
                    // whole text does when no mark qualified; an empty message adds no chunk.
                    if (sb.length() > 0) {
                        String sb3 = sb.toString();
                        p3_2.j(sb3, "toString(...)");
                        sharedInstance.items.add(new ParagraphResult(sb3, "", ParagraphStatus.INIT));
                        StringBuilders.clear(sb);
                    }
                    for (ParagraphResult result : (ArrayList<ParagraphResult>) sharedInstance.items) {
                        result.setStatus(ParagraphStatus.INIT);
                        GlideImageEngine.synthesizeSpeech(result);
                    }
                    sharedInstance.onFinished = onFinished;
                }
                // Runs on every non-stream click, whether or not the manager was reloaded.
                afterClick.a();
            }
        }
    }
}
