/*
 * Touch handler for the AskView's record control. With RECORD_AUDIO granted, every motion event is
 * forwarded to the RecordView. Without it, only a press (ACTION_DOWN) triggers a permission
 * request, and only when the context is a FragmentActivity. It returns true in every case,
 * consuming the touch.
 */
package app.ui.explain;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callback.RequestCallbacks;

import com.ai.tutor.ui.widget.AskView;
import com.ai.tutor.ui.widget.RecordView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionMediator;

import java.util.Arrays;

public final class RecordTouchListener implements View.OnTouchListener {
    public final Context context;
    public final AskView askView;

    public RecordTouchListener(Context context, AskView askView) {
        this.context = context;
        this.askView = askView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Context context = this.context;
        p3_2.k(context, "$context");
        AskView askView = this.askView;
        p3_2.k(askView, "this$0");
        // 0 is PackageManager.PERMISSION_GRANTED; the check runs on every event, so a new grant
        // takes effect on the next touch.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            RecordView recordView = (RecordView) askView.binding.recordView;
            p3_2.g(motionEvent);
            recordView.setMotionEvent(motionEvent);
        } else if (motionEvent.getAction() == 0) {
            // Without the permission, a press asks for it instead of recording
            FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (fragmentActivity != null) {
                // The result goes to RequestCallbacks(18); nothing here starts recording, so a
                // later press is needed once the permission is granted.
                new PermissionMediator(fragmentActivity).permissions(I3_2.L(Arrays.copyOf(new String[]{"android.permission.RECORD_AUDIO"}, 1))).request(new RequestCallbacks(18));
            }
        }
        return true;
    }
}
