/*
 * Handles two privacy screen actions chosen by $handler: 0 stores agreement under is_agree_privacy
 * and closes the screen, while any other value calls ActivityNavigator.navigate with the activity.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.PrivacyActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.PreferenceStore;
import kotlin.Unit;
import app.vision2.ActivityNavigator;

public final class PrivacyAgreeHandler extends Lambda implements Function1 {
    public final int $handler;
    public final PrivacyActivity activity;

    public PrivacyAgreeHandler(PrivacyActivity activity, int i) {
        super(1);
        this.$handler = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$handler) {
            case 0:
                // The flag is written before finish, and apply returns without waiting for the
                // write to reach disk.
                PreferenceStore.instance.getEdit().putBoolean("is_agree_privacy", true).apply();
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                ActivityNavigator.navigate(this.activity);
                throw null;
        }
    }
}
