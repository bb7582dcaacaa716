package androidx.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.functions.Action;

import kotlin.Unit;

/**
 * Merged app callback: a block with no argument whose work depends on the kind it was made with.
 * 6: the feedback form was sent; the user is told and the form closes (FeedbackActivity).
 * 7: the deep-link dispatcher hands its pending request to the explain page, opened in the app's
 * task over the main screen that is already open (SchemeDispatchActivity).
 * 11: the chat history was deleted; the settings page that asked tells the user (SettingsFragment).
 */
public final class b0_2 implements Action {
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
            case 11: {
                Fragment fragment = (Fragment) this.target;
                // The page may have been closed while the delete ran; then there is nobody to tell.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "聊天记录已删除", Toast.LENGTH_SHORT).show();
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
