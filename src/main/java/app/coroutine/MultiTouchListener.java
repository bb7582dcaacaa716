/*
 * A touch listener whose behaviour depends on kind. Kind 0 moves the guide screen forward on each
 * finger lift, or opens ExplainActivity when the lift lands inside a scaled box. Kind 1 passes
 * touches to the chat record view while audio permission is held and asks for that permission on a
 * press. Any other kind throws IllegalArgumentException, and both handled kinds return true, so
 * the event is always consumed.
 */
package app.coroutine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import app.camera.scan.AiTutorChatFragment;
import callback.RequestCallbacks;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.ExplainGuideActivity;
import com.ai.tutor.ui.widget.SendView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.permissionx.guolindev.PermissionMediator;

import java.util.Arrays;

/**
 * kind decides how the target object is cast: 0 is ExplainGuideActivity, 1 is SendView. Other
 * kinds (a library listener) are in MultiTouchListenerLibraryCases.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Holds an ExplainGuideActivity for kind 0 or a SendView for kind 1; a different type throws
     * ClassCastException on the first touch.
     */
    public final Object activity;

    public MultiTouchListener(int view, Object tracker) {
        this.kind = view;
        activity = tracker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                handleTouch(view, event);
                return true;
            case 1: {
                SendView sendView = (SendView) activity;
                // A result of 0 is PERMISSION_GRANTED; touches are dropped if the SendView has no
                // callback.
                if (ContextCompat.checkSelfPermission(sendView.getContext(), "android.permission.RECORD_AUDIO") == 0) {
                    if (sendView.callback != null) {
                        p3_2.g(event);
                        ((AiTutorChatFragment) sendView.callback).binding.recordView.setMotionEvent(event);
                    }
                } else if (event.getAction() == 0) {
                    // Only a press (action 0, ACTION_DOWN) asks for permission, so one gesture
                    // does not repeat the request; a context that is not a FragmentActivity is
                    // skipped.
                    Context context = sendView.getContext();
                    FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                    if (fragmentActivity != null) {
                        new PermissionMediator(fragmentActivity)
                                .permissions(I3_2.L(Arrays.copyOf(new String[]{"android.permission.RECORD_AUDIO"}, 1)))
                                .request(new RequestCallbacks(19));
                    }
                }
                return true;
            }
            default:
                throw new IllegalArgumentException("MultiTouchListener kind " + kind);
        }
    }

    private void handleTouch(View view, MotionEvent event) {
        ExplainGuideActivity activity = (ExplainGuideActivity) this.activity;
        // Action 1 is ACTION_UP; queued handler work is removed before the step changes or the
        // activity is left.
        if (event.getAction() == 1) {
            activity.handler.removeCallbacksAndMessages(null);
            int currentStep = activity.currentStep;
            // The box is checked only on steps 2 to 4 with a bitmap present; otherwise the lift
            // just moves to the next step.
            if (currentStep == 2 || currentStep == 3 || currentStep == 4) {
                Bitmap bitmap = activity.bitmap;
                if (bitmap != null) {
                    // Offsets are bitmap pixels scaled by I3_2.A over the bitmap width: if I3_2.A
                    // returns 1080 for a 540-wide bitmap, the factor is 2.0, so left is
                    // 1080-456=624 and right is 1080-96=984.
                    float scaleFactor = ((float) I3_2.A(activity)) / ((float) bitmap.getWidth());
                    int top = (int) (((float) I3_2.z(activity)) - (428 * scaleFactor));
                    int left = (int) (((float) I3_2.A(activity)) - (228 * scaleFactor));
                    int right = (int) (((float) I3_2.A(activity)) - (48 * scaleFactor));
                    int bottom = (int) (((float) I3_2.z(activity)) - (364 * scaleFactor));

                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // The bounds are inclusive and are compared with the touch point in view
                    // coordinates.
                    if (left <= x && x <= right && top <= y && y <= bottom) {
                        Intent intent = new Intent(activity, ExplainActivity.class);
                        intent.putExtra("explain_params", activity.params);
                        activity.startActivity(intent);
                        // Finishing means the guide is not left underneath the explain screen.
                        activity.finish();
                    } else {
                        activity.advanceStep();
                    }
                    return;
                }
            }
            activity.advanceStep();
        }
    }
}
