package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import W4.d_2;
import router.RouteBuilder;

/**
 * Stand-in for the router SDK's navigation (not served): starts the activity the route's path
 * names; a path no activity declares is reported as a lost route, as the SDK does.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void navigateTo(RouteBuilder route, Context context) {
        Class<?> target = d_2.find(context, route.path);
        if (target == null) {
            Toast.makeText(context, "No route matched: " + route.path, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
