/*
 * Routes a media picker's result list to one of three screens chosen by kind, with target cast to
 * that screen's type. Kind 0 takes the first item for the account-info activity and starts a
 * LifecycleWaitTask in that activity's lifecycle scope. Kind 1 appends every item's path to the
 * feedback view model's images and refreshes that screen. Any other kind opens photo search from
 * the camera fragment, using the first item and the fragment's current question mode.
 */
package app.coroutine;

import android.content.Context;
import android.content.Intent;

import app.camera.scan.CameraFragment;
import databinding.FragmentCameraBinding;
import kotlin.collections.CollectionsKt;
import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.luck.picture.lib.entity.LocalMedia;
import picker.MediaResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityResultDispatcher implements MediaResultCallback {
    /**
     * 0 means account info, 1 means feedback, and any other value means the camera fragment.
     * target must be of the matching type, or the cast in onResult throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActivityResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onResult(ArrayList list) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                p3_2.k(list, "result");
                // An empty list gives null here, and the branch returns without doing anything.
                // Items after the first are ignored.
                LocalMedia media = (LocalMedia) CollectionsKt.firstOrNull(list);
                if (media != null) {
                    AccountInfoActivity activity = (AccountInfoActivity) target;
                    activity.getClass();
                    // The task runs in the activity's lifecycle scope, so it is bound to that
                    // activity's lifecycle rather than to this callback.
                    p3_2.V(LifecycleOwnerKt.getLifecycleScope(activity), null, new LifecycleWaitTask(activity, media, null), 3);
                    return;
                }
                return;
            }
            case 1: {
                p3_2.k(list, "result");
                FeedbackActivity activity = (FeedbackActivity) target;
                int requestImageCountLimit = FeedbackActivity.STABLE;
                ArrayList images = activity.getViewModel().items;
                int count = list.size();
                // The list is sized to the result count, so each picked item maps to one path.
                // With an empty list nothing is added, but both refresh calls below still run.
                ArrayList list1 = new ArrayList<>(count);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    list1.add(((LocalMedia) iterator.next()).getAvailablePath());
                }
                // Paths are appended after any already held, so repeated picks accumulate.
                // Duplicates are not filtered. Picking the same image twice leaves two equal
                // paths.
                images.addAll(list1);
                // Both refreshes run only after the list has changed, so they see the new paths.
                activity.updateImages();
                activity.updateSubmitState();
                return;
            }
            default: {
                p3_2.k(list, "result");
                LocalMedia media = (LocalMedia) CollectionsKt.firstOrNull(list);
                if (media != null) {
                    CameraFragment fragment = (CameraFragment) target;
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, PhotoSearchActivity.class);
                    String availablePath = media.getAvailablePath();
                    p3_2.j(availablePath, "getAvailablePath(...)");
                    FragmentCameraBinding binding = fragment.binding;
                    // A null binding ends the branch by throwing. This path therefore needs the
                    // fragment's view binding to be set when the picker result arrives.
                    if (binding == null) {
                        p3_2.v0("binding");
                        throw null;
                    }
                    // The mode is read when the result arrives, so a mode changed while the picker
                    // was open is the one sent to photo search.
                    QuestionMode currentMode = ((TypeView) binding.typeView).getCurrentMode();
                    intent.putExtra("photo_search_params",
                            new PhotoSearchParams(availablePath, currentMode, null));
                    fragment.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}
