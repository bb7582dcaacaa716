/*
 * A chat panel for follow-up questions about the current explanation, where the user either types
 * in a text field or uses a talk button. The constructor inflates the layout, checks that each
 * required child exists, styles the controls and wires their listeners. sendQuestion stores a
 * question Message and appends it to messages together with an empty streaming reply. It then
 * submits the list to the adapter and starts a TutorSession, registered in the static
 * PlaybackState.cache under the reply's uuid. stopAllStreams hides the panel, then stops and
 * clears every cached session. The view watches its host lifecycle from attach until destroy,
 * hiding the keyboard on stop.
 */
package com.ai.tutor.ui.widget;

import V0.AskBinding;

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import app.chat.MessageRepository;

import app.drawing.ImageTaskHandler;

import events.EventPublisher;

import app.tutor.explain.PlaybackState;
import app.tutor.explain.TutorSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ClickDispatcher;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import b1.MessageAdapter;

import com.ai.tutor.model.ExplainEntity;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewAskEvent;
import com.ai.tutor.model.NewStreamEvent;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.lx.math.CyleNiaView;

import app.camera.scan.ScrollController;

import app.ui.explain.AskCallback;
import app.ui.explain.AskMessageStreamCallback;
import app.ui.explain.AskViewClearHandler;
import app.ui.explain.AskViewClickHandler;
import app.ui.explain.AudioFileSaveListener;
import app.ui.explain.KeyboardInsetCallback;
import app.ui.explain.RecordTouchListener;
import app.ui.explain.ViewActionRunnable;
import app.ui.explain.ViewConsumerLambda;

import text.TextChangeWatcher;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

@SuppressLint("ClickableViewAccessibility")
public final class AskView extends ConstraintLayout implements LifecycleEventObserver {
    public static final int NONE = 0;
    /**
     * Receives the list built from messages through submitList in sendQuestion, so its content
     * only changes when that method runs.
     */
    public final MessageAdapter adapter = new MessageAdapter();
    public final AskBinding binding;
    public AskCallback callback;
    /**
     * Must be set before sendQuestion does anything; it supplies the flag and the blackboard
     * writing for each question.
     */
    public ExplainEntity explainEntity;
    public int mNavigationBarHeight;
    /**
     * Questions and reply placeholders in the order sendQuestion adds them. scrollToLatest targets
     * its last index, so it has to stay in step with what the adapter shows.
     */
    public final ArrayList<Message> messages = new ArrayList<>();
    /**
     * This list and questionList are passed unchanged to every TutorSession.ask call; nothing in
     * this class adds to them.
     */
    public final ArrayList answerList = new ArrayList<>();
    public final ArrayList questionList = new ArrayList<>();
    /**
     * A single smooth scroller that scrollToLatest reuses, giving it a new target position each
     * time.
     */
    public final ScrollController scroller;
    public boolean talkEnabled = true;
    /**
     * True shows the text field and send button, false shows the talk button; updateInputMode
     * reads it.
     */
    public boolean inputMode = true;

    public AskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is inflated into this view itself, so every child lookup below searches this.
        LayoutInflater.from(context).inflate(2131427405, this);
        // i always holds the id being checked at that moment, so when a lookup fails, control
        // drops to the throw with i naming the first missing view.
        int i = 2131230801;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, 2131230801);
        if (shapeableImageView != null) {
            i = 2131230805;
            // This child, and the ones checked with ids 2131230932 and 2131231101, must exist but
            // are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(this, 2131230805) != null) {
                i = 2131230827;
                CyleNiaView cyleNiaView = (CyleNiaView) ViewBindings.findChildViewById(this, 2131230827);
                if (cyleNiaView != null) {
                    i = 2131230828;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, 2131230828);
                    if (linearLayout != null) {
                        i = 2131230908;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, 2131230908);
                        if (constraintLayout != null) {
                            i = 2131230932;
                            if ((LinearLayout) ViewBindings.findChildViewById(this, 2131230932) != null) {
                                i = 2131230933;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131230933);
                                if (textView2 != null) {
                                    i = 2131230934;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(this, 2131230934);
                                    if (textView3 != null) {
                                        i = 2131231059;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, 2131231059);
                                        if (imageView != null) {
                                            i = 2131231081;
                                            EditText editText = (EditText) ViewBindings.findChildViewById(this, 2131231081);
                                            if (editText != null) {
                                                i = 2131231101;
                                                if ((LinearLayout) ViewBindings.findChildViewById(this, 2131231101) != null) {
                                                    i = 2131231102;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(this, 2131231102);
                                                    if (linearLayout2 != null) {
                                                        i = 2131231103;
                                                        Space space = (Space) ViewBindings.findChildViewById(this, 2131231103);
                                                        if (space != null) {
                                                            i = 2131231282;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(this, 2131231282);
                                                            if (textView4 != null) {
                                                                i = 2131231314;
                                                                RecordView recordView = (RecordView) ViewBindings.findChildViewById(this, 2131231314);
                                                                if (recordView != null) {
                                                                    i = 2131231318;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, 2131231318);
                                                                    if (recyclerView != null) {
                                                                        i = 2131231364;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(this, 2131231364);
                                                                        if (textView5 != null) {
                                                                            // The binding is built only once every required
                                                                            // child has been found.
                                                                            this.binding = new AskBinding(shapeableImageView, cyleNiaView, linearLayout, constraintLayout, textView2, textView3, imageView, editText, linearLayout2, space, textView4, recordView, recyclerView, textView5);
                                                                            this.scroller = new ScrollController(context, this);
                                                                            // Fills its parent in both directions (-1 is
                                                                            // MATCH_PARENT).
                                                                            setLayoutParams(new LayoutParams(-1, -1));
                                                                            setBackgroundResource(2131034168);
                                                                            // Backgrounds are built as chains through wrapped:
                                                                            // an outer spec wraps an inner one, ending in a
                                                                            // corner spec, and the chain is handed to p3_2.h0
                                                                            // with its target view. The same pattern is used for
                                                                            // the gradient buttons, the two chips
                                                                            // (semi-transparent white over a stroke over
                                                                            // corners) and the small white box.
                                                                            CornerSpec inputCorners = p3_2.r((int) p3_2.G((float) 24));
                                                                            DrawableSpec inputBackground = new SolidColorSpec("#FFFFFF");
                                                                            inputBackground.wrapped = inputCorners;
                                                                            p3_2.h0(linearLayout2, inputBackground);
                                                                            CornerSpec gradientCorners = p3_2.r((int) p3_2.G((float) 18));
                                                                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                                                                            DrawableSpec gradient = p3_2.J(orientation, "#27C54A", "#21AF19");
                                                                            gradient.wrapped = gradientCorners;
                                                                            p3_2.h0(textView5, gradient);
                                                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                                                            // 1 is VERTICAL, so messages stack top to bottom.
                                                                            linearLayoutManager.setOrientation(1);
                                                                            recyclerView.setAdapter(adapter);
                                                                            recyclerView.setLayoutManager(linearLayoutManager);
                                                                            recyclerView.setItemAnimator(null);
                                                                            recyclerView.addOnScrollListener(new androidx.recyclerview.widget.x_2(2, this));
                                                                            CornerSpec modeCorners = p3_2.r((int) p3_2.G((float) 16));
                                                                            DrawableSpec modeStroke = p3_2.p0((int) p3_2.G((float) 1));
                                                                            modeStroke.wrapped = modeCorners;
                                                                            DrawableSpec modeBackground = new SolidColorSpec("#80FFFFFF");
                                                                            modeBackground.wrapped = modeStroke;
                                                                            p3_2.h0(textView2, modeBackground);
                                                                            CornerSpec keyboardCorners = p3_2.r((int) p3_2.G((float) 16));
                                                                            DrawableSpec keyboardStroke = p3_2.p0((int) p3_2.G((float) 1));
                                                                            keyboardStroke.wrapped = keyboardCorners;
                                                                            DrawableSpec keyboardBackground = new SolidColorSpec("#80FFFFFF");
                                                                            keyboardBackground.wrapped = keyboardStroke;
                                                                            p3_2.h0(textView3, keyboardBackground);
                                                                            // Both chips share one handler class, told apart by
                                                                            // the index 0 or 1.
                                                                            I3_2.a0(textView2, new AskViewClickHandler(this, context, 0));
                                                                            I3_2.a0(textView3, new AskViewClickHandler(this, context, 1));
                                                                            editText.addTextChangedListener(new TextChangeWatcher(this, 2));
                                                                            // Run once here because the text watcher only reacts
                                                                            // to later edits, so the empty field starts with
                                                                            // send disabled at 0.45 alpha.
                                                                            updateSendButton();
                                                                            I3_2.a0(textView5, new AskViewClearHandler(this, 0));
                                                                            CornerSpec extCorners = p3_2.r((int) p3_2.G((float) 4));
                                                                            DrawableSpec extBackground = new SolidColorSpec("#FFFFFF");
                                                                            extBackground.wrapped = extCorners;
                                                                            p3_2.h0(linearLayout, extBackground);
                                                                            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(network.ApiClient.url("image/%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88.png")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(2131558430)).into(shapeableImageView);
                                                                            I3_2.a0(this, new AskViewClearHandler(this, 1));
                                                                            I3_2.a0(constraintLayout, ViewConsumerLambda.IGNORE_VIEW);
                                                                            CornerSpec talkCorners = p3_2.r((int) p3_2.G((float) 18));
                                                                            DrawableSpec talkGradient = p3_2.J(orientation, "#27C54A", "#21AF19");
                                                                            talkGradient.wrapped = talkCorners;
                                                                            p3_2.h0(textView4, talkGradient);
                                                                            textView4.setOnTouchListener(new RecordTouchListener(context, this));
                                                                            // Applies the starting inputMode (true), so the text
                                                                            // field and send button show first and the talk
                                                                            // button is hidden.
                                                                            updateInputMode();
                                                                            imageView.setOnClickListener(new ClickDispatcher(12, this));
                                                                            recordView.setCallback(new AudioFileSaveListener(this));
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message includes the resource name of id
        // i.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static, so the view is passed in explicitly; str is the question text and z decides whether
     * the entity's blackboard writing goes along. Nothing happens unless a callback is set, its
     * params are non-null and explainEntity is set. The callback is cast to ExplainActivity, so
     * any other AskCallback would throw ClassCastException.
     */
    public static final void sendQuestion(AskView askView, String str, boolean z) {
        AskCallback askCallback = askView.callback;
        if (askCallback != null) {
            ExplainParams params = ((ExplainActivity) askCallback).params;
            if (params == null) {
                params = null;
            }
            if (params != null) {
                ExplainEntity explainEntity2 = askView.explainEntity;
                if (explainEntity2 != null) {
                    String mode = params.getQuestionMessage().getMode();
                    // For example, z true stores explainEntity2.getBlackboardWriting() in the
                    // question, while z false stores an empty string.
                    String questionGlyphText = z ? explainEntity2.getBlackboardWriting() : "";
                    String uid = params.getQuestionMessage().getQuestionUid();
                    long timestamp = System.currentTimeMillis();
                    ImageTaskHandler companion = MessageRepository.Companion;
                    companion.getMainInstance();
                    String uuid = MessageRepository.generateUuid();
                    // The question reuses the mode and question uid of the original question, with
                    // the current time and a fresh uuid. It is saved, announced with NewAskEvent
                    // and only then appended locally.
                    Message question = new Message(0, 0, str, "", questionGlyphText, mode, uid, true, timestamp, 0, 0, "", "", "", uuid, "", 0);
                    companion.getMainInstance().insertMessage(question);
                    EventPublisher.getDefault().post(new NewAskEvent(question));
                    ArrayList<Message> arrayList = askView.messages;
                    arrayList.add(question);
                    String mode2 = question.getMode();
                    String uid2 = question.getQuestionUid();
                    long timestamp2 = System.currentTimeMillis();
                    companion.getMainInstance();
                    String uuid2 = MessageRepository.generateUuid();
                    String questionUuid = question.getUuid();
                    // An empty reply with the same mode and uid, tied to the question by its uuid
                    // and marked as streaming. Unlike the question, it is not inserted into the
                    // repository here.
                    Message reply = new Message(0, 0, "", "", "", mode2, uid2, false, timestamp2, 0, 0, "", "", "", uuid2, questionUuid, 0);
                    reply.setStream(true);
                    arrayList.add(reply);
                    // The adapter is given the result of p3_2.q on the list, not the messages
                    // field itself.
                    ArrayList list = p3_2.q(arrayList);
                    askView.adapter.submitList(list);
                    // Runs after the submit, so the target index size - 1 is the new reply
                    // placeholder.
                    askView.scrollToLatest();
                    EventPublisher.getDefault().post(new NewStreamEvent(reply));
                    TutorSession session = new TutorSession();
                    // The session is registered under the reply's uuid before ask starts, so
                    // stopAllStreams can reach it while it is still streaming. The cache is static
                    // and shared by every user of PlaybackState.
                    PlaybackState.cache.put(reply.getUuid(), session);
                    // The session receives the original question and answer messages, both history
                    // lists, a null argument, the typed text and the entity flag. Stream results
                    // go to a callback bound to this question and reply pair.
                    session.ask(params.getQuestionMessage(), params.getAnswerMessage(), askView.questionList, null, str, explainEntity2.getFlag(), askView.answerList, new AskMessageStreamCallback(askView, question, reply));
                }
            }
        }
    }

    public final void stopAllStreams() {
        // 8 is GONE; the delayed scroll is still scheduled while the panel is hidden.
        setVisibility(8);
        scheduleScrollToBottom();
        // Every session in the shared cache, including ones started outside this view, is marked
        // stopped and reset. The map is cleared only after the loop, so the loop never changes the
        // map it is walking.
        for (Map.Entry entry : (Set<Map.Entry>) PlaybackState.cache.entrySet()) {
            TutorSession value = (TutorSession) entry.getValue();
            value.stopped = true;
            value.reset();
        }
        PlaybackState.cache.clear();
    }

    public final void scheduleScrollToBottom() {
        // Runs ViewActionRunnable with selector 0 about 100 ms later, through this view's message
        // queue.
        postDelayed(new ViewActionRunnable(0, this), 100);
    }

    public final void scrollToLatest() {
        // For example, with three messages the target is index 2. An empty list returns without
        // scrolling.
        if (!this.messages.isEmpty()) {
            int item = this.messages.size() - 1;
            RecyclerView.SmoothScroller smoothScroller = this.scroller;
            smoothScroller.setTargetPosition(item);
            // If the list has no layout manager, the target is set but no scroll starts.
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.messageList).getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_STOP: {
                // The host Activity comes from I3_2.h0; a null result skips hiding the keyboard.
                Activity activity = I3_2.h0(this);
                if (activity != null) {
                    Object systemService = activity.getSystemService("input_method");
                    // The instanceof check turns an unexpected service object into null, so the
                    // hide call is skipped instead of failing the cast.
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null && inputMethodManager != null) {
                        // Flag 2 is HIDE_NOT_ALWAYS; the keyboard is hidden only when some view
                        // currently holds focus.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
                break;
            }
            case ON_DESTROY:
                // Pairs with the addObserver call in onAttachedToWindow, so the destroyed owner no
                // longer holds this view.
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }

    public final void updateInputMode() {
        // Text mode: the talk button is GONE (8), and the field and send button are VISIBLE (0).
        if (this.inputMode) {
            AskBinding askBinding = this.binding;
            askBinding.modeSwitcher.setImageResource(2131558449);
            View pressedTalk = askBinding.pressedTalk;
            p3_2.j(pressedTalk, "pressedTalk");
            pressedTalk.setVisibility(8);
            View inputMsg = (EditText) askBinding.inputMsg;
            p3_2.j(inputMsg, "inputMsg");
            inputMsg.setVisibility(0);
            View send = askBinding.send;
            p3_2.j(send, "send");
            send.setVisibility(0);
            return;
        }
        // Talk mode is the reverse: the talk button is visible, the field and send button are
        // gone, and the switcher shows the other icon.
        AskBinding askBinding2 = this.binding;
        askBinding2.modeSwitcher.setImageResource(2131558450);
        View pressedTalk2 = askBinding2.pressedTalk;
        p3_2.j(pressedTalk2, "pressedTalk");
        pressedTalk2.setVisibility(0);
        View inputMsg2 = (EditText) askBinding2.inputMsg;
        p3_2.j(inputMsg2, "inputMsg");
        inputMsg2.setVisibility(8);
        View send2 = askBinding2.send;
        p3_2.j(send2, "send");
        send2.setVisibility(8);
    }

    public final void updateSendButton() {
        AskBinding askBinding = this.binding;
        Editable text = ((EditText) askBinding.inputMsg).getText();
        boolean z = false;
        // For example, "  hi " trims to "hi" (length 2) and enables send, while "   " trims to
        // empty and disables it.
        if (String.valueOf(text != null ? StringsKt.trim(text) : null).length() > 0) {
            z = true;
        }
        askBinding.send.setEnabled(z);
        // A disabled send button is dimmed to 0.45 alpha instead of being hidden.
        askBinding.send.setAlpha(z ? 1.0f : 0.45f);
    }

    /**
     * Needed before sendQuestion can run, since every send starts by reading this callback.
     */
    public final void setCallback(AskCallback callback) {
        p3_2.k(callback, "callback");
        this.callback = callback;
    }

    public final int getMNavigationBarHeight() {
        return this.mNavigationBarHeight;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = I3_2.h0(this);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Set again on every attach; a view holds only one insets animation callback,
                    // so a later call replaces an earlier one.
                    ViewCompat.setWindowInsetsAnimationCallback(decorView, new KeyboardInsetCallback(this, decorView));
                }
            }
        }
        // With no lifecycle owner in the view tree, no observer is added, so the keyboard is not
        // hidden on stop.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public final void setMNavigationBarHeight(int i) {
        this.mNavigationBarHeight = i;
    }
}
