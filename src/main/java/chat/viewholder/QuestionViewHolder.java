/*
 * Row view for a question message. bind shows one of two layouts by message type: type 2 is an
 * audio clip whose duration is read from the file and whose click hands an AudioPlayer to
 * ClickHandler. Any other type shows the text, plus a local or remote image when the type is 1 and
 * the question uid is non-empty. Separately, a non-empty ask message fills a container with a
 * solid-color background and sets its TextViews to 12sp. The constructor finds every child view up
 * front and throws if any is missing.
 */
package chat.viewholder;

import tasks.ViewTask;

import app.coroutine.ClickHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.R;
import com.ai.tutor.model.Message;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.lx.math.CyleNiaView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import media.AudioPlayer;

import viewbinding.AudioItemBinding;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import app.vision2.ImageUtils;

import androidx.viewbinding.ViewBindings;

public final class QuestionViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final AudioItemBinding binding;

    /**
     * Same pattern as AnswerViewHolder: i holds the numeric id being sought, so when a lookup
     * returns null the exception names that child. The root must be a LinearLayout.
     */
    public QuestionViewHolder(View view) {
        super(view);
        int i = 2131230825;
        ConstraintLayout askContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230825);
        if (askContainer != null) {
            i = 2131230826;
            TextView askLabel = (TextView) ViewBindings.findChildViewById(view, 2131230826);
            if (askLabel != null) {
                i = 2131230827;
                CyleNiaView askQuestion = (CyleNiaView) ViewBindings.findChildViewById(view, 2131230827);
                if (askQuestion != null) {
                    i = 2131230831;
                    LinearLayout audioMsg = (LinearLayout) ViewBindings.findChildViewById(view, 2131230831);
                    if (audioMsg != null) {
                        i = 2131230832;
                        ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(view, 2131230832);
                        if (audioIcon != null) {
                            i = 2131230833;
                            TextView audioDuration = (TextView) ViewBindings.findChildViewById(view, 2131230833);
                            if (audioDuration != null) {
                                i = 2131231307;
                                ShapeableImageView questionImg = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231307);
                                if (questionImg != null) {
                                    i = 2131231308;
                                    CyleNiaView questionText = (CyleNiaView) ViewBindings.findChildViewById(view, 2131231308);
                                    if (questionText != null) {
                                        i = 2131231445;
                                        ConstraintLayout textOrImageMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231445);
                                        if (textOrImageMsg != null) {
                                            this.binding = new AudioItemBinding((LinearLayout) view, askContainer, askLabel, askQuestion, audioMsg,
                                                    audioIcon, audioDuration, questionImg, questionText, textOrImageMsg);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Message message) {
        // Integer flag that starts at 1. It is cleared in the non-audio branch unless the type is
        // 1 with a non-empty question uid, and it is read only in that branch.
        int showImage = 1;
        AudioItemBinding binding = this.binding;
        if (message.getType() == 2) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.textOrImageMsg;
            p3_2.j(constraintLayout2, "textOrImageMsg");
            constraintLayout2.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) binding.audioMsg;
            p3_2.j(linearLayout, "audioMsg");
            linearLayout.setVisibility(0);
            String audioPath = message.getAudioPath();
            p3_2.k(audioPath, "audioFilePath");
            // The duration is read on the calling thread during bind. The finally block releases
            // the retriever even when setDataSource throws, and that exception then leaves bind.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String durationText;
            try {
                mediaMetadataRetriever.setDataSource(audioPath);
                // Key 9 is the duration key of MediaMetadataRetriever, which yields milliseconds
                // as a string, or null when the value is unavailable.
                durationText = mediaMetadataRetriever.extractMetadata(9);
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException ignored) {
                }
            }
            // Null metadata becomes 0, and anything up to 10 ms is raised to 10; integer division
            // then floors to whole seconds, so 3500 ms prints 3'' and 10 ms prints 0''. A
            // non-numeric string makes parseLong throw.
            long durationMs = durationText != null ? Long.parseLong(durationText) : 0L;
            if (durationMs <= 10) {
                durationMs = 10;
            }
            long seconds = durationMs / 1000;
            // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale.
            String format = String.format(Locale.ENGLISH, "%d''", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
            binding.audioDuration.setText(format);
            String audioPath2 = message.getAudioPath();
            // A new AudioPlayer for the path is built on every bind and handed to the click
            // handler together with this holder.
            AudioPlayer audioFile = new AudioPlayer(audioPath2);
            LinearLayout linearLayout2 = (LinearLayout) binding.audioMsg;
            ClickHandler clickHandler = new ClickHandler(audioFile, 2, this);
            linearLayout2.setOnClickListener(clickHandler);
        } else {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.textOrImageMsg;
            p3_2.j(constraintLayout3, "textOrImageMsg");
            constraintLayout3.setVisibility(0);
            LinearLayout linearLayout3 = (LinearLayout) binding.audioMsg;
            p3_2.j(linearLayout3, "audioMsg");
            linearLayout3.setVisibility(8);
            // For example, type 1 with a non-empty uid shows the image, while type 1 with an empty
            // uid, or type 0 with any uid, hides it.
            if (message.getType() != 1 || message.getQuestionUid().length() <= 0) {
                showImage = 0;
            }
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.questionImg;
            p3_2.j(shapeableImageView, "questionImg");
            shapeableImageView.setVisibility(showImage != 0 ? 0 : 8);
            if (showImage != 0) {
                // The tag under R.id.image_md5 keeps the URL last loaded into this view. Unless
                // p3_2.d holds for that tag and the new URL, the tag is replaced and the image
                // reloaded, so rebinding the same uid skips the load.
                Object tag = shapeableImageView.getTag(R.id.image_md5);
                String questionUid = message.getQuestionUid();
                p3_2.k(questionUid, "questionUid");
                String imageUrl = network.ApiClient.url("ai_teacher/" + questionUid + ".png");
                if (!p3_2.d(tag, imageUrl)) {
                    shapeableImageView.setTag(R.id.image_md5, imageUrl);
                    // ViewTask is posted to the view's queue only when both stored image
                    // dimensions are non-zero.
                    if (message.getImgWidth() != 0 && message.getImgHeight() != 0) {
                        shapeableImageView.post(new ViewTask(this, 12, message));
                    }
                    File file = new File(message.getImgLocalPath());
                    RequestBuilder<Drawable> requestBuilder;
                    // A local file at getImgLocalPath wins. Otherwise the remote URL is written
                    // into the message with setImgPath before Glide loads it, so bind mutates the
                    // message.
                    if (file.exists()) {
                        Context context = this.itemView.getContext();
                        requestBuilder = Glide.with(context).load(file);
                    } else {
                        message.setImgPath(imageUrl);
                        Context context = this.itemView.getContext();
                        requestBuilder = Glide.with(context).load(message.getImgPath());
                    }
                    requestBuilder.into(shapeableImageView);
                }
            }
            ((CyleNiaView) binding.questionText).setText(message.getMsg());
        }
        // This block does not depend on the type, so audio and text questions alike can show it. A
        // non-empty ask message shows and fills the container, and an empty one hides it, which
        // also clears the block on a recycled row.
        if (message.getAskMsg().length() > 0) {
            ConstraintLayout constraintLayout4 = (ConstraintLayout) binding.askContainer;
            p3_2.j(constraintLayout4, "askContainer");
            constraintLayout4.setVisibility(0);
            ConstraintLayout constraintLayout5 = (ConstraintLayout) binding.askContainer;
            p3_2.j(constraintLayout5, "askContainer");
            CornerSpec r = p3_2.r((int) p3_2.G(9));
            DrawableSpec background = new SolidColorSpec("#F5F5F7");
            background.wrapped = r;
            p3_2.h0(constraintLayout5, background);
            ((CyleNiaView) binding.askQuestion).setText(message.getAskMsg());
            CyleNiaView cyleNiaView = (CyleNiaView) binding.askQuestion;
            p3_2.j(cyleNiaView, "askQuestion");
            // Every TextView among the views that ImageUtils.wrapViewGroup returns for the ask
            // view is resized. Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 12sp.
            Iterator it = ImageUtils.wrapViewGroup(cyleNiaView).iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(2, 12.0f);
                }
            }
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.askContainer;
            p3_2.j(constraintLayout, "askContainer");
            constraintLayout.setVisibility(8);
        }
    }
}
