package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lx.math.CyleNiaView;

/**
 * Binding of R.layout.g_question, the question row of the chat list: the ask bubble, the recorded
 * question (play icon and duration) and the text/image question. ivPlay is the play icon of the
 * recorded question (audioIcon) under the name the audio click handler reads.
 */
public final class AudioItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout askContainer;
    public final TextView askLabel;
    public final CyleNiaView askQuestion;
    public final LinearLayout audioMsg;
    public final ImageView audioIcon;
    public final ImageView ivPlay;
    public final TextView audioDuration;
    public final ShapeableImageView questionImg;
    public final CyleNiaView questionText;
    public final ConstraintLayout textOrImageMsg;

    public AudioItemBinding(LinearLayout root, ConstraintLayout askContainer, TextView askLabel, CyleNiaView askQuestion,
            LinearLayout audioMsg, ImageView audioIcon, TextView audioDuration, ShapeableImageView questionImg,
            CyleNiaView questionText, ConstraintLayout textOrImageMsg) {
        this.root = root;
        this.askContainer = askContainer;
        this.askLabel = askLabel;
        this.askQuestion = askQuestion;
        this.audioMsg = audioMsg;
        this.audioIcon = audioIcon;
        this.ivPlay = audioIcon;
        this.audioDuration = audioDuration;
        this.questionImg = questionImg;
        this.questionText = questionText;
        this.textOrImageMsg = textOrImageMsg;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
