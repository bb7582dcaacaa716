/*
 * Builds the explain page's binding from activity_explain, requiring all fourteen child views and
 * wrapping the tip bar in its own binding. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and throws on the first one that is absent, naming it. The constructor
 * stores each view once under its layout name and again under the older names the page's helpers
 * use. An alias and its original therefore always refer to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.AskView;
import com.lx.math.CyleNiaView;

/**
 * View binding of activity_explain (ExplainActivity). The page's helpers name some views by their
 * older names; those fields hold the same views: answer = contentContainer, resultText =
 * answerText, playButton = expandIcon, longClickTips and tips = tipBar, resultScroll, scrollView
 * and answerScrollView = answerScroll, muteIcon = mute.
 */
public final class ExplainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView answerText;
    public final NestedScrollView answerScroll;
    public final AskView askView;
    public final ImageView close;
    public final LinearLayout contentContainer;
    public final ImageView expandIcon;
    public final ProgressBar loadingProgress;
    public final ImageView mute;
    public final LinearLayout playContainer;
    public final CyleNiaView question;
    public final ImageView questionImg;
    public final TextView replay;
    public final TextView seeAllQuestion;
    /**
     * Wraps the included tip bar layout. longClickTips and tips hold this very binding object.
     */
    public final LayoutLongClickTipsBinding tipBar;
    public final LinearLayout answer;
    public final TextView resultText;
    public final ImageView playButton;
    public final LayoutLongClickTipsBinding longClickTips;
    public final LayoutLongClickTipsBinding tips;
    public final NestedScrollView resultScroll;
    public final NestedScrollView scrollView;
    public final NestedScrollView answerScrollView;
    public final ImageView muteIcon;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
     * null.
     */
    private ExplainBinding(ConstraintLayout root, TextView answerText, NestedScrollView answerScroll, AskView askView,
            ImageView close, LinearLayout contentContainer, ImageView expandIcon, ProgressBar loadingProgress,
            ImageView mute, LinearLayout playContainer, CyleNiaView question, ImageView questionImg, TextView replay,
            TextView seeAllQuestion, LayoutLongClickTipsBinding tipBar) {
        this.root = root;
        this.answerText = answerText;
        this.answerScroll = answerScroll;
        this.askView = askView;
        this.close = close;
        this.contentContainer = contentContainer;
        this.expandIcon = expandIcon;
        this.loadingProgress = loadingProgress;
        this.mute = mute;
        this.playContainer = playContainer;
        this.question = question;
        this.questionImg = questionImg;
        this.replay = replay;
        this.seeAllQuestion = seeAllQuestion;
        this.tipBar = tipBar;
        // The alias fields copy references rather than doing fresh lookups. A change made through
        // one name, such as hiding answer, is therefore also seen through contentContainer.
        this.answer = contentContainer;
        this.resultText = answerText;
        this.playButton = expandIcon;
        this.longClickTips = tipBar;
        this.tips = tipBar;
        this.resultScroll = answerScroll;
        this.scrollView = answerScroll;
        this.answerScrollView = answerScroll;
        this.muteIcon = mute;
    }

    /**
     * Returns the rootView that was passed to bind, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflating with no parent: the returned root has no parent and takes no layout params
     * from a container.
     */
    public static ExplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExplainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and is added by hand only when asked. Passing
        // false still lets a non-null parent supply layout params. The view handed to bind is the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is guarded by the next if, and id is updated before each lookup, so a missing
     * view makes control fall out of the nesting with id naming that view. For example, if
     * answerText and answerScroll are found but askView is not, id holds R.id.askView at the
     * throw. The root is cast to ConstraintLayout only on the successful path.
     */
    public static ExplainBinding bind(View rootView) {
        int id = R.id.answerText;
        TextView answerText = ViewBindings.findChildViewById(rootView, id);
        if (answerText != null) {
            id = R.id.answerScroll;
            NestedScrollView answerScroll = ViewBindings.findChildViewById(rootView, id);
            if (answerScroll != null) {
                id = R.id.askView;
                AskView askView = ViewBindings.findChildViewById(rootView, id);
                if (askView != null) {
                    id = R.id.close;
                    ImageView close = ViewBindings.findChildViewById(rootView, id);
                    if (close != null) {
                        id = R.id.contentContainer;
                        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                        if (contentContainer != null) {
                            id = R.id.expandIcon;
                            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
                            if (expandIcon != null) {
                                id = R.id.loadingProgress;
                                ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
                                if (loadingProgress != null) {
                                    id = R.id.mute;
                                    ImageView mute = ViewBindings.findChildViewById(rootView, id);
                                    if (mute != null) {
                                        id = R.id.playContainer;
                                        LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (playContainer != null) {
                                            id = R.id.question;
                                            CyleNiaView question = ViewBindings.findChildViewById(rootView, id);
                                            if (question != null) {
                                                id = R.id.questionImg;
                                                ImageView questionImg = ViewBindings.findChildViewById(rootView, id);
                                                if (questionImg != null) {
                                                    id = R.id.replay;
                                                    TextView replay = ViewBindings.findChildViewById(rootView, id);
                                                    if (replay != null) {
                                                        id = R.id.seeAllQuestion;
                                                        TextView seeAllQuestion = ViewBindings.findChildViewById(rootView, id);
                                                        if (seeAllQuestion != null) {
                                                            id = R.id.tipBar;
                                                            // The tip bar is fetched as a plain View because it
                                                            // is handed to LayoutLongClickTipsBinding.bind
                                                            // rather than stored directly.
                                                            View tipBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (tipBar != null) {
                                                                return new ExplainBinding((ConstraintLayout) rootView, answerText,
                                                                        answerScroll, askView, close, contentContainer, expandIcon,
                                                                        loadingProgress, mute, playContainer, question, questionImg,
                                                                        replay, seeAllQuestion, LayoutLongClickTipsBinding.bind(tipBar));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the successful path returns from inside
        // the nesting. getResourceName turns the id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
