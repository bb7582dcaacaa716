/*
 * Routes a view click to one of four behaviours chosen by the action number, casting target and
 * payload to the types that action expects. Actions 0 and 1 open PreviewActivity for an image.
 * Action 2 toggles audio playback for a QuestionViewHolder through a shared AudioPlayer. Any other
 * action switches a TypeView's mode. Every Throwable raised inside is rethrown unchanged through
 * sneakyThrow.
 */
package app.coroutine;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.b0_2;

import app.tutor.explain.StreamCompletionListener;
import app.ui.explain.TypeViewDefaults;

import chat.viewholder.QuestionViewHolder;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.PreviewParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.PreviewActivity;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import media.AudioPlayer;

import viewbinding.AudioItemBinding;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    /**
     * Parameters arrive as target, action, payload, an order that differs from the field order, so
     * callers must pass the target first.
     */
    public ClickHandler(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        try {
            // If the target or payload does not have the type the chosen action expects, the cast
            // below fails with ClassCastException.
            int action = this.action;
            Object payload = this.payload;
            Object target = this.target;

            switch (action) {
                case 0: {
                    Context context = (ExplainActivity) target;
                    String imgPath = (String) payload;
                    boolean typingEnabled = ExplainActivity.typingEnabled;
                    p3_2.k(context, "this$0");
                    p3_2.k(imgPath, "$imgPath");
                    // Only a path is known here, so it becomes the first PreviewParams argument
                    // with a blank literal as the second. Action 1 fills both arguments from the
                    // Message.
                    PreviewParams previewParams = new PreviewParams(imgPath, "");
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putExtra("preview_params", previewParams);
                    context.startActivity(intent);
                    break;
                }
                case 1: {
                    Context context = (ExplainActivity) target;
                    Message message = (Message) payload;
                    boolean typingEnabled = ExplainActivity.typingEnabled;
                    p3_2.k(context, "this$0");
                    p3_2.k(message, "$questionMsg");
                    PreviewParams params = new PreviewParams(message.getImgLocalPath(), message.getImgPath());
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putExtra("preview_params", params);
                    context.startActivity(intent);
                    break;
                }
                case 2: {
                    AudioPlayer audioPlayer = (AudioPlayer) target;
                    QuestionViewHolder viewHolder = (QuestionViewHolder) payload;
                    int viewType = QuestionViewHolder.VIEW_TYPE;
                    p3_2.k(audioPlayer, "$audioPlayer");
                    p3_2.k(viewHolder, "this$0");
                    // A non-null player that is playing means this click stops playback.
                    // Otherwise, including when there is no player, a new one is started.
                    MediaPlayer current = (MediaPlayer) audioPlayer.player;
                    AudioItemBinding itemBinding = viewHolder.binding;
                    if (current != null && current.isPlaying()) {
                        ((ImageView) itemBinding.ivPlay).setImageResource(2131558458);
                        MediaPlayer playing = (MediaPlayer) audioPlayer.player;
                        if (playing != null) {
                            // stop then release frees the player. Clearing audioPlayer.player
                            // afterwards makes the next click take the start branch.
                            playing.stop();
                            playing.release();
                        }
                        audioPlayer.player = null;
                    } else {
                        ((ImageView) itemBinding.ivPlay).setImageResource(2131558463);
                        // Created before the MediaPlayer so the completion listener, wrapped in
                        // StreamCompletionListener with kind 1, can be attached ahead of prepare.
                        b0_2 onComplete = new b0_2(9, viewHolder);
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource((String) audioPlayer.path);
                            mediaPlayer.setOnCompletionListener(new StreamCompletionListener(1, onComplete));
                            // prepare runs synchronously, so a bad path or unreadable source
                            // throws here and lands in the catch below.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (Exception e) {
                            // On failure the new player is released and the icon is reset to the
                            // resource the stop branch uses. break then skips the assignment,
                            // leaving audioPlayer.player as it was.
                            mediaPlayer.release();
                            ((ImageView) itemBinding.ivPlay).setImageResource(2131558458);
                            break;
                        }
                        // Stored only after start succeeds, so the next click finds it as the
                        // playing player.
                        audioPlayer.player = mediaPlayer;
                    }
                    break;
                }
                default: {
                    TypeView typeView = (TypeView) target;
                    QuestionMode mode = (QuestionMode) payload;
                    int viewLimit = TypeViewDefaults.VIEW_LIMIT;
                    p3_2.k(typeView, "this$0");
                    p3_2.k(mode, "$mode");
                    // Reached for any action other than 0, 1 or 2; the payload mode becomes the
                    // TypeView's current mode.
                    typeView.setCurrentMode(mode);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from MediaPlayer) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
