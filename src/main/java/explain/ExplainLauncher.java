package explain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.SchemeDispatchActivity;

/**
 * Static holder for opening the explain page. The pending request is the image path of a deep link
 * (SchemeDispatchActivity.imgPath): MainActivity opens ExplainActivity while one is pending, and
 * ExplainActivity takes it and clears it. The callers of launcher.ExplainLauncher and
 * app.explain.ExplainLauncher use this class.
 */
public final class ExplainLauncher {
    private ExplainLauncher() {
    }

    /** Opens ExplainActivity for a question/answer pair, passed as "explain_params". */
    public static void start(Context context, ExplainParams params) {
        Intent intent = new Intent(context, ExplainActivity.class);
        intent.putExtra("explain_params", params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The deep-link image waiting to be explained, or null. */
    public static String getPendingImagePath() {
        return SchemeDispatchActivity.imgPath;
    }

    /** Non-null while a deep-link request waits for the explain page. */
    public static String getPendingParams() {
        return SchemeDispatchActivity.imgPath;
    }

    /** The request the deep link just brought, or null when it brought none. */
    public static String getCurrent() {
        return SchemeDispatchActivity.imgPath;
    }
}
