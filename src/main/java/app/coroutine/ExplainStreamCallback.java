/*
 * Turns streaming-answer events into state and view changes on the ExplainActivity. onStart and
 * onEntities reset the step counters, and onStart also empties both text buffers and removes the
 * step items. Partial chunks are added to answerBuilder and shown in resultText, and when they
 * carry a step number the matching step item is highlighted and scrolled to. Other chunks go into
 * thinkingBuilder and the last step item, and a new item is created whenever the step number
 * changes. activity.retryCount holds the last highlighted step and activity.playbackState the step
 * of the newest item.
 */
package app.coroutine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.explain.ExplainLongClickListener;
import app.ui.explain.OpsItemView;
import widgetbinding.OpsItemBinding;
import com.ai.tutor.R;
import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.lx.math.CyleNiaView;
import common.ActionRunnable;
import prefs.PreferenceStore;
import runtime.IntHolder;
import listener.StreamListener;
import androidx.viewbinding.ViewBindings;
import text.StringUtils;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ExplainStreamCallback extends StreamListener {

    public final ExplainActivity activity;
    public ExplainStreamCallback(ExplainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess() {
        // After this, a live-stream source is rewritten to HISTORY_MSG, so the STREAM_ANSWER
        // checks in onStart and onPartialResult no longer match for these params.
        activity.mBinding.replay.setVisibility(View.VISIBLE);
        activity.isAnswerLoaded = true;
        activity.mBinding.playButton.setImageResource(R.mipmap.ic_play);
        if (activity.mParams.getFrom() == ExplainFrom.STREAM_ANSWER ||
                activity.mParams.getFrom() == ExplainFrom.RE_STREAM_ANSWER) {
            activity.mParams.setFrom(ExplainFrom.HISTORY_MSG);
        }
    }

    @Override
    public final void onPartialResult(String msg) {
        if (activity.mParams.getFrom() == ExplainFrom.STREAM_ANSWER ||
                activity.mParams.getFrom() == ExplainFrom.RE_STREAM_ANSWER) {
            // Only live-stream sources copy the partial text onto the answer message and mark it
            // received; for any other source the message is left as it is.
            activity.mParams.getAnswerMessage().setMsg(msg);
            activity.mParams.getAnswerMessage().setReceived(true);
        }
    }

    @Override
    public final void onStart(String result) {
        // Both buffers start empty, so every later append in onStreamChunk builds only this
        // stream's text.
        StringUtils.clear(activity.answerBuilder);

        StringUtils.clear(activity.thinkingBuilder);

        // With the items removed and playbackState set to 0 below, the next thinking chunk with a
        // nonzero step creates a fresh first item.
        activity.mBinding.answer.removeAllViews();
        activity.mBinding.resultText.setText(activity.answerBuilder.toString());
        activity.mBinding.playButton.setImageResource(R.mipmap.ic_stop);

        activity.isAnswerLoaded = false;
        activity.playbackState = 0;
        // Setting retryCount to 0 makes the next step number count as new, so the highlight pass
        // runs again.
        activity.retryCount = 0;
        activity.mBinding.replay.setVisibility(View.GONE);
        // Only STREAM_ANSWER clears the received flag; RE_STREAM_ANSWER keeps it.
        if (activity.mParams.getFrom() == ExplainFrom.STREAM_ANSWER) {
            activity.mParams.getAnswerMessage().setReceived(false);
        }
    }

    @Override
    public final void onEntities(List list) {
        // Unlike onStart, this only stores the list and resets counters; the buffers and existing
        // step items stay as they are.
        activity.messages = list;
        activity.isAnswerLoaded = false;
        activity.playbackState = 0;
        activity.retryCount = 0;
        activity.mBinding.replay.setVisibility(View.GONE);
        if (activity.mParams.getFrom() == ExplainFrom.STREAM_ANSWER) {
            activity.mParams.getAnswerMessage().setReceived(false);
        }
    }

    @Override
    public final void onStreamChunk(String stream, int playbackState, boolean isPartial) {
        activity.mBinding.loadingProgress.setVisibility(View.GONE);
        activity.mBinding.replay.setVisibility(View.GONE);
        if (isPartial) {
            StringBuilder sb;
            // Step numbers start at 1; 0 means no step is highlighted.
            if (playbackState > 0) {
                boolean showTips = PreferenceStore.instance.preferences()
                                                           .getBoolean("show_long_click_tips", true);
                // The long-click tips appear only for step 1, only if the preference is true (it
                // defaults to true), and only once while isStreaming stays false; a delayed
                // ExplainRunnable (mode 2) is queued 6000 ms later.
                if (playbackState == 1 && !activity.isStreaming && showTips) {
                    activity.isStreaming = true;
                    ((LinearLayout) activity.mBinding.longClickTips.root).setVisibility(View.VISIBLE);
                    LinearLayout tipsRoot = (LinearLayout) activity.mBinding.longClickTips.root;
                    activity.startShakeAnimation(tipsRoot);
                    activity.mainHandler.postDelayed(new ExplainRunnable(activity, 2), 6000L);
                }

                // retryCount remembers the step that was last highlighted, so repeated chunks for
                // the same step skip the layout pass.
                if (activity.retryCount != playbackState) {
                    activity.retryCount = playbackState;
                    // Steps are 1-based and children 0-based: step 3 gives targetIndex 2, and the
                    // heights of children 0 and 1 are summed into pHolder before the scroll
                    // runnable is posted.
                    int targetIndex = playbackState - 1;

                    // Total height of the items above the selected one
                    IntHolder pHolder = new IntHolder();

                    LinearLayout answerLayout = activity.mBinding.answer;

                    boolean positioned = false;
                    int index = 0;

                    // Heights are summed only for children before the target, and the indicator is
                    // shown only on the target item and hidden on every other item.
                    for (Iterator iterator = ViewGroupKt.getChildren(answerLayout).iterator(); iterator.hasNext();) {
                        View view = (View) iterator.next();
                        if (index == targetIndex) {
                            if (!positioned) {
                                activity.mBinding.answerScroll.post(new ActionRunnable(activity, 11, pHolder));
                                positioned = true;
                            }
                        } else if (!positioned) {
                            pHolder.value += view.getHeight();
                        }

                        // Children that are not OpsItemView still advance the index and add their
                        // height, but have no indicator to switch.
                        if (view instanceof OpsItemView) {
                            OpsItemView itemView = (OpsItemView) view;
                            boolean selected = index == targetIndex;
                            ((View) itemView.binding.indicator).setVisibility(selected ? View.VISIBLE : View.GONE);
                            ((View) itemView.binding.indicatorBg).setVisibility(selected ? View.VISIBLE : View.GONE);
                        }
                        index++;
                    }
                }
            }
            // The builder keeps the raw text, and each "$%^" sequence is removed and the ends
            // trimmed only for display.
            sb = activity.answerBuilder.append(stream);
            String answerString = sb.toString();

            activity.mBinding.resultText.setText(answerString.replace("$%^", "").trim());
            // Posting to resultScroll makes the runnable run after the text change above.
            activity.mBinding.resultScroll.post(new ExplainRunnable(activity, 1));
        } else {
            StringBuilder thinking = activity.thinkingBuilder;
            // A new step number clears the thinking text, so each item holds only the text of its
            // own step.
            if (activity.playbackState != playbackState) {
                activity.playbackState = playbackState;
                StringUtils.clear(thinking);
                // Inflate the step item and bind its child views
                OpsItemView opsItemView = new OpsItemView(activity, null, 0);
                // missingId always holds the ID being looked up, so if any child view is absent
                // the exception names that ID.
                LayoutInflater.from(opsItemView.getContext()).inflate(2131427412, opsItemView);
                int missingId = 2131230890;
                // A missing child at any level falls out of the nested checks to the throw; only a
                // complete binding breaks out of the block.
                bind: {
                    View content = ViewBindings.findChildViewById(opsItemView, 2131230890);
                    if (content != null) {
                        missingId = 2131231078;
                        View indicator = ViewBindings.findChildViewById(opsItemView, 2131231078);
                        if (indicator != null) {
                            missingId = 2131231079;
                            View indicatorBg = ViewBindings.findChildViewById(opsItemView, 2131231079);
                            if (indicatorBg != null) {
                                missingId = 2131231151;
                                CyleNiaView cyleNia = (CyleNiaView) ViewBindings.findChildViewById(opsItemView, 2131231151);
                                if (cyleNia != null) {
                                    opsItemView.binding = new OpsItemBinding(opsItemView, content, indicator, indicatorBg, cyleNia);
                                    content.setOnLongClickListener(new ExplainLongClickListener(opsItemView));
                                    // The callback gets this item's step number, and the item is
                                    // appended last, which is where the lookup below finds it.
                                    opsItemView.setOpsCallback(new ActivityCallbackAdapter(activity, opsItemView, playbackState));
                                    activity.mBinding.answer.addView(opsItemView);
                                    break bind;
                                }
                            }
                        }
                    }
                    String resourceName = opsItemView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }

            // Every chunk sets the last child's text to the whole thinking text for the current
            // step, not just the new chunk.
            StringBuilder sb = thinking.append(stream);
            Iterator iterator = ViewGroupKt.getChildren(activity.mBinding.answer).iterator();
            // Right after onStart there are no children, so a thinking chunk whose step is 0
            // creates no item and ends in this exception.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Sequence is empty.");
            }
            Object last;
            do {
                last = iterator.next();
            } while (iterator.hasNext());

            // If the last child is not an OpsItemView, the text still builds up but is not shown.
            final OpsItemView itemView = last instanceof OpsItemView ? (OpsItemView) last : null;
            if (itemView != null) {
                itemView.setText(sb.toString());
            }
            activity.mBinding.answerScroll.post(new ExplainRunnable(activity, 0));
        }
    }
}
