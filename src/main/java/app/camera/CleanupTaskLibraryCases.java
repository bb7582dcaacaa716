package app.camera;

import android.util.Log;

/** CleanupTask's kind 2, moved out unchanged: it only repeats CameraX's Camera2CapturePipeline log. */
final class CleanupTaskLibraryCases {
    static void run(int kind) {
        switch (kind) {
            case 2: {
                int token = ScreenFlashTask.token;
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                break;
            }
        }
    }
}
