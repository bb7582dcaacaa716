package itembinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the chat input bar's layout (view_send, merged into SendView): the text/voice switch,
 * the text field, the three mode items, the input row (keyboardMain, moved above the keyboard),
 * the hold-to-talk button, the row of mode items (questionTypeContainer) and the send button.
 */
public final class AudioItemBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivLessonMode;
    public final EditText inputMsg;
    public final TextView itemComposition;
    public final TextView itemGeneral;
    public final TextView itemMathematics;
    public final LinearLayout keyboardMain;
    public final TextView pressedTalk;
    public final LinearLayout questionTypeContainer;
    public final TextView send;

    public AudioItemBinding(ConstraintLayout rootView, ImageView ivLessonMode, EditText inputMsg, TextView itemComposition,
            TextView itemGeneral, TextView itemMathematics, LinearLayout keyboardMain, TextView pressedTalk,
            LinearLayout questionTypeContainer, TextView send) {
        this.rootView = rootView;
        this.ivLessonMode = ivLessonMode;
        this.inputMsg = inputMsg;
        this.itemComposition = itemComposition;
        this.itemGeneral = itemGeneral;
        this.itemMathematics = itemMathematics;
        this.keyboardMain = keyboardMain;
        this.pressedTalk = pressedTalk;
        this.questionTypeContainer = questionTypeContainer;
        this.send = send;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
