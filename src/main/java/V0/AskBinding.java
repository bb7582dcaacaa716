/*
 * Holds direct references to the ask panel's views, so callers reach them as fields instead of
 * looking each one up. The constructor takes fourteen views and fills fifteen fields, because the
 * input field is exposed twice. Nothing is looked up or checked here, so whatever the caller
 * passes, null included, is stored as is.
 */
package V0;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.ui.widget.RecordView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lx.math.CyleNiaView;

/**
 * View binding of view_ask (AskView merges it into itself and looks the views up). The step asked
 * about is blackboardText (id askQuestion); the text input is inputMsg, also named askInput.
 */
public final class AskBinding {
    public final ShapeableImageView teacherAvatar;
    public final CyleNiaView blackboardText;
    public final LinearLayout askQuestionContainer;
    public final ConstraintLayout contentPanel;
    public final TextView continueAsk;
    public final TextView explainDetail;
    public final ImageView modeSwitcher;
    public final EditText inputMsg;
    public final EditText askInput;
    public final LinearLayout inputBox;
    public final Space keyboardSpace;
    public final TextView pressedTalk;
    public final RecordView recordView;
    public final RecyclerView messageList;
    public final TextView send;

    /**
     * The arguments follow the field order with askInput left out; swapping two views of the same
     * type, such as two TextViews, would still compile and bind the wrong views without any error.
     */
    public AskBinding(ShapeableImageView teacherAvatar, CyleNiaView blackboardText, LinearLayout askQuestionContainer,
            ConstraintLayout contentPanel, TextView continueAsk, TextView explainDetail, ImageView modeSwitcher,
            EditText inputMsg, LinearLayout inputBox, Space keyboardSpace, TextView pressedTalk, RecordView recordView,
            RecyclerView messageList, TextView send) {
        this.teacherAvatar = teacherAvatar;
        this.blackboardText = blackboardText;
        this.askQuestionContainer = askQuestionContainer;
        this.contentPanel = contentPanel;
        this.continueAsk = continueAsk;
        this.explainDetail = explainDetail;
        this.modeSwitcher = modeSwitcher;
        this.inputMsg = inputMsg;
        // askInput gets the same EditText as inputMsg, so text set or listeners added through
        // either field land on one view.
        this.askInput = inputMsg;
        this.inputBox = inputBox;
        this.keyboardSpace = keyboardSpace;
        this.pressedTalk = pressedTalk;
        this.recordView = recordView;
        this.messageList = messageList;
        this.send = send;
    }
}
