package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lx.math.CyleNiaView;

/**
 * Binding of R.layout.g_answer, the answer row of the chat list: the plain answer (text and its
 * read-aloud button) and the lecture answer (the strip that opens the explain page). The row
 * holder fills the fields after looking the views up.
 */
public final class BindingHolder implements ViewBinding {
    public FrameLayout root;
    public ConstraintLayout answerContainer;
    public View answerHeader;
    public ConstraintLayout answerQuestion;
    public ConstraintLayout explainContainer;
    public View explainFooter;
    public ImageView explainPlay;
    public LinearLayout explainPlayback;
    public ImageView imageView;
    public ImageView playbackImage;
    public CyleNiaView tvAnswer;

    @Override
    public View getRoot() {
        return root;
    }
}
