package androidx.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.CameraFragment;
import kotlin.jvm.functions.Function0;
import app.tutor.explain.StreamPlayManager;
import chat.viewholder.AnswerViewHolder;
import chat.viewholder.QuestionViewHolder;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Merged app callback: a block with no argument whose work depends on the kind it was made with.
 * 6: the feedback form was sent; the user is told and the form closes (FeedbackActivity).
 * 7: the deep-link dispatcher hands its pending request to the explain page, opened in the app's
 * task over the main screen that is already open (SchemeDispatchActivity).
 * 8: an answer row's read-aloud button was tapped and the shared player now holds that answer:
 * it reads it from the first part and the button shows "playing" (AnswerClickListener).
 * 9: a recorded question finished playing; its row's play icon shows "not playing" (ClickHandler).
 * 10: the camera permission was granted; the camera page hides its prompt and binds the camera.
 * 11: the chat history was deleted; the settings page that asked tells the user and the chat page
 * shows the emptied history (SettingsFragment).
 */
public final class b0_2 implements Function0 {
    public final int kind;
    public final Object target;

    public b0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs the block; the callers that hold a b0_2 call it by this name. */
    public final void a() {
        switch (this.kind) {
            case 6: {
                Activity activity = (Activity) this.target;
                Toast.makeText(activity, "反馈已提交，感谢您的建议", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 7: {
                Activity activity = (Activity) this.target;
                Intent intent = new Intent();
                intent.setClassName(activity, "com.ai.tutor.ui.activity.ExplainActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                return;
            }
            case 8: {
                AnswerViewHolder holder = (AnswerViewHolder) this.target;
                StreamPlayManager manager = StreamPlayManager.Companion.getSharedInstance();
                // The icon is set first: an answer with nothing to read finishes at once, and its
                // finish callback then sets "not playing" again.
                ((ImageView) holder.binding.playbackImage).setImageResource(2131558463);
                manager.paused = false;
                manager.resumePending = false;
                manager.index = 0;
                manager.playNext();
                return;
            }
            case 9: {
                QuestionViewHolder holder = (QuestionViewHolder) this.target;
                ((ImageView) holder.binding.ivPlay).setImageResource(2131558458);
                return;
            }
            case 10:
                ((CameraFragment) this.target).onCameraPermissionGranted();
                return;
            case 11: {
                Fragment fragment = (Fragment) this.target;
                // The page may have been closed while the delete ran; then there is nobody to tell.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "聊天记录已删除", Toast.LENGTH_SHORT).show();
                    // The chat page ("f1" of the same pager) drops the deleted rows and loads the
                    // emptied history.
                    Fragment page = fragment.getParentFragmentManager().findFragmentByTag("f1");
                    if (page instanceof AiTutorChatFragment) {
                        AiTutorChatFragment chat = (AiTutorChatFragment) page;
                        chat.messages.clear();
                        chat.adapter.submitList(new ArrayList<>());
                        chat.loadHistory(true);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("b0_2 kind " + this.kind + " has no block");
        }
    }

    @Override
    public final Object invoke() {
        a();
        return Unit.INSTANCE;
    }
}
