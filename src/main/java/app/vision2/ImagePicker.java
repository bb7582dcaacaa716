package app.vision2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.coroutine.ActivityResultDispatcher;
import app.tutor.media.PickImageAction;
import kotlin.jvm.functions.Function2;

/**
 * Opens the album for up to maxCount images once the image-read permission is held, asking for it
 * first when it is not; picks reach the dispatcher. A refusal leaves the album closed.
 */
public final class ImagePicker {
    private ImagePicker() {
    }

    public static void launch(FragmentActivity activity, int maxCount, ActivityResultDispatcher dispatcher) {
        requestImageRead(activity, new PickImageAction(activity, maxCount, dispatcher));
    }

    /**
     * Tells action (granted, reason) once the image-read permission is held, asking for it first
     * when it is not; the reason is empty when granted.
     */
    public static void requestImageRead(FragmentActivity activity, Function2 action) {
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            action.invoke(Boolean.TRUE, "");
            return;
        }
        AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("image_picker_permission",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher.get().unregister();
                    action.invoke(granted, granted ? "" : "permission denied: " + permission);
                }));
        launcher.get().launch(permission);
    }
}
