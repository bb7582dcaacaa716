/*
 * Row view for an answer message. bind stores the message, loads a fixed image, hides both
 * containers and, for non-empty text, calls bindContent. bindContent shows either the explain
 * strip, for text starting with the marker, or the answer text with a playback icon wired to
 * AnswerClickListener. PlaybackState objects come from one of two static maps picked by the
 * hosting Context. While attached, the row observes its host lifecycle and receives EventBus
 * stream events; a pause, a detach or a stream event for another message pauses or resets playback
 * and sets the icon that pausing uses.
 */
package chat.viewholder;

import com.ai.tutor.R;

import databinding.BindingHolder;

import app.tutor.explain.AudioPlayerBase;
import app.tutor.explain.PlaybackState;
import app.tutor.explain.StreamPlayManager;

import app.drawing.ImageTaskHandler;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.coroutine.ClickDispatcher;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewStreamEvent;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.math.CyleNiaView;

import java.util.LinkedHashMap;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.viewbinding.ViewBindings;

import text.StringUtils;

public final class AnswerViewHolder extends BaseViewHolder implements LifecycleEventObserver {

    public static final int VIEW_TYPE = 0;
    /**
     * Set once by the constructor, which throws rather than finish with any child missing, so
     * every field is non-null afterwards.
     */
    public final BindingHolder binding;
    /**
     * Last message given to bind; it is null before the first bind, a case that onStreamEvent and
     * onViewDetachedFromWindow check for.
     */
    public Message message;

    /**
     * Each required child is looked up in turn, and i is set to the id about to be sought, so the
     * first null lookup leaves i naming the missing child for the exception below. The root is
     * cast to FrameLayout, so the layout's root must be one.
     */
    public AnswerViewHolder(View view) {
        super(view);
        int i = R.id.answerContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.answerContainer);
        if (constraintLayout != null) {
            i = R.id.answerHeader;
            View headerView = ViewBindings.findChildViewById(view, R.id.answerHeader);
            if (headerView != null) {
                i = R.id.answerQuestion;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.answerQuestion);
                if (constraintLayout2 != null) {
                    i = R.id.explainContainer;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.explainContainer);
                    if (constraintLayout3 != null) {
                        i = R.id.explainFooter;
                        View footerView = ViewBindings.findChildViewById(view, R.id.explainFooter);
                        if (footerView != null) {
                            i = R.id.explainPlay;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.explainPlay);
                            if (imageView != null) {
                                i = R.id.explainPlayback;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.explainPlayback);
                                if (linearLayout != null) {
                                    i = R.id.imageView;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                                    if (imageView2 != null) {
                                        i = R.id.playbackImage;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.playbackImage);
                                        if (imageView3 != null) {
                                            i = R.id.tvAnswer;
                                            CyleNiaView cyleNiaView = (CyleNiaView) ViewBindings.findChildViewById(view, R.id.tvAnswer);
                                            if (cyleNiaView != null) {
                                                FrameLayout root = (FrameLayout) view;
                                                BindingHolder bindingHolder = new BindingHolder();
                                                bindingHolder.root = root;
                                                bindingHolder.answerContainer = constraintLayout;
                                                bindingHolder.answerHeader = headerView;
                                                bindingHolder.answerQuestion = constraintLayout2;
                                                bindingHolder.explainContainer = constraintLayout3;
                                                bindingHolder.explainFooter = footerView;
                                                bindingHolder.explainPlay = imageView;
                                                bindingHolder.explainPlayback = linearLayout;
                                                bindingHolder.imageView = imageView2;
                                                bindingHolder.playbackImage = imageView3;
                                                bindingHolder.tvAnswer = cyleNiaView;
                                                this.binding = bindingHolder;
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shows exactly one of the two containers. Both listeners set here capture this message, so
     * each rebind replaces any listener left from a recycled row's previous message.
     */
    public final void bindContent(Message message) {
        BindingHolder binding = this.binding;
        // Messages starting with "$%^" are shown in the explain container
        if (StringUtils.startsWith(message.getMsg(), "$%^", false)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.answerContainer;
            p3_2.j(constraintLayout, "answerContainer");
            constraintLayout.setVisibility(8);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.explainContainer;
            p3_2.j(constraintLayout2, "explainContainer");
            constraintLayout2.setVisibility(0);
            LinearLayout linearLayout = (LinearLayout) binding.explainPlayback;
            p3_2.j(linearLayout, "explainPlayback");
            CornerSpec r = p3_2.r((int) p3_2.G(18));
            DrawableSpec background = new SolidColorSpec("#3300BD69");
            background.wrapped = r;
            p3_2.h0(linearLayout, background);
            ((ImageView) binding.explainPlay).setOnClickListener(new ClickDispatcher(9, this));
            LinearLayout linearLayout2 = (LinearLayout) binding.explainPlayback;
            p3_2.j(linearLayout2, "explainPlayback");
            // Kind 2 lands in the default branch of MessageCallback.invoke. That branch casts its
            // argument to View, does nothing while any PlaybackState in getAnswerStates reports
            // isReady, and otherwise fetches the message named by getQuestionUuId.
            I3_2.a0(linearLayout2, new MessageCallback(this, message, 2));
        } else {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.answerContainer;
            p3_2.j(constraintLayout3, "answerContainer");
            constraintLayout3.setVisibility(0);
            ConstraintLayout constraintLayout4 = (ConstraintLayout) binding.explainContainer;
            p3_2.j(constraintLayout4, "explainContainer");
            constraintLayout4.setVisibility(8);
            // Keyed by message uuid in the map that getAnswerStates picks; the result may be null
            // and is passed on as it is to AnswerClickListener.
            PlaybackState answerStream = (PlaybackState) getAnswerStates().get(message.getUuid());
            ImageView playbackImage;
            int i;
            // The icon for a ready stream needs all three conditions: a player exists, it reports
            // isReady, and the answer status is 0. Anything else, including no player, shows the
            // icon that pausing sets.
            if (answerStream != null && answerStream.isReady() && message.getAnswerStatus() == 0) {
                playbackImage = (ImageView) binding.playbackImage;
                i = 2131558463;
            } else {
                playbackImage = (ImageView) binding.playbackImage;
                i = 2131558458;
            }
            playbackImage.setImageResource(i);
            ((CyleNiaView) binding.tvAnswer).setText(message.getMsg());
            ((ImageView) binding.playbackImage).setOnClickListener(new AnswerClickListener(message, answerStream, this));
        }
    }

    /**
     * Chosen only by the Context type: rows inside ExplainActivity read PlaybackState.cache and
     * all others read PlaybackState.registry, so the two screens look up players in separate maps.
     */
    public final LinkedHashMap getAnswerStates() {
        return this.itemView.getContext() instanceof ExplainActivity ? PlaybackState.cache : PlaybackState.registry;
    }

    /**
     * showAnswer and showExplain both just rebind; bindContent picks the layout from the message
     * text, not from which of the two was called.
     */
    @Override
    public final void showAnswer(Message message) {
        bindContent(message);
    }

    @Override
    public final void showExplain(Message message) {
        bindContent(message);
    }

    /**
     * Both containers go GONE first, so a recycled row bound to a message with empty text shows
     * neither; bindContent runs only when the text is non-empty.
     */
    @Override
    public final void bind(Message message) {
        this.message = message;
        BindingHolder binding = this.binding;
        Integer resourceId = 2131165304;
        Glide.with((ImageView) binding.imageView).load(resourceId).into((ImageView) binding.imageView);
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.answerContainer;
        p3_2.j(constraintLayout, "answerContainer");
        constraintLayout.setVisibility(8);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.explainContainer;
        p3_2.j(constraintLayout2, "explainContainer");
        constraintLayout2.setVisibility(8);
        if (message.getMsg().length() == 0) {
            return;
        }
        bindContent(message);
    }

    /**
     * Only an event whose message uuid differs from the bound one, per p3_2.d, has any effect: it
     * pauses this row's player if that player reports isReady. An event for this row's own
     * message, or a row with no bound message, changes nothing.
     */
    @Override
    public final void onStreamEvent(NewStreamEvent newStreamEvent) {
        p3_2.k(newStreamEvent, "event");
        String uuid = newStreamEvent.getMessage().getUuid();
        Message current = this.message;
        if (!p3_2.d(uuid, current != null ? current.getUuid() : null)) {
            Message shown = this.message;
            if (shown != null) {
                AudioPlayerBase answerStream = (PlaybackState) getAnswerStates().get(shown.getUuid());
                if (answerStream != null && answerStream.isReady()) {
                    answerStream.pause();
                    ((ImageView) this.binding.playbackImage).setImageResource(2131558458);
                }
            }
        }
    }

    /**
     * super registers the row with EventBus outside the try. Only the lifecycle lookup and the
     * observer registration are guarded, and any Throwable there goes to p3_2.s instead of
     * propagating.
     */
    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        try {
            View itemView = this.itemView;
            p3_2.j(itemView, "itemView");
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(itemView);
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this);
                }
            }
        } catch (Throwable th) {
            p3_2.s(th);
        }
    }

    /**
     * After EventBus unregistration and lifecycle removal, the row checks whether p3_2.d holds for
     * its bound message and the one StreamPlayManager holds. If so, it sets the paused icon and
     * resets the shared manager; otherwise it leaves the manager untouched. Failures are handed to
     * p3_2.s, as in attach.
     */
    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        try {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(this.itemView);
            if (owner != null) {
                owner.getLifecycle().removeObserver(this);
            }
            Message current = this.message;
            if (current != null) {
                ImageTaskHandler companion = StreamPlayManager.Companion;
                if (p3_2.d(current, companion.getSharedInstance().message)) {
                    ((ImageView) this.binding.playbackImage).setImageResource(2131558458);
                    companion.getSharedInstance().resetState();
                }
            }
        } catch (Throwable th) {
            p3_2.s(th);
        }
    }

    /**
     * Case numbers come from LifecycleEventMap. Case 1 (ON_PAUSE) sets the paused icon and resets
     * the shared StreamPlayManager whatever message it holds, unlike detach, which checks first.
     * Case 2 (ON_DESTROY) removes this observer, and every other event maps to 0 and is ignored.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = LifecycleEventMap.$SwitchMap$androidx$lifecycle$o_2[event.ordinal()];
        if (i == 1) {
            ((ImageView) this.binding.playbackImage).setImageResource(2131558458);
            StreamPlayManager.Companion.getSharedInstance().resetState();
        } else if (i != 2) {
        } else {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
