/*
 * Both consent buttons share this class, and kind, fixed per instance, picks the branch that each
 * tap takes.
 */
package common;

import com.ai.tutor.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import app.AppScope;
import app.vision2.ActivityNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storage.LazyStorage;

/** The splash consent buttons: 0 agree (stores "agree_privacy" and goes on), 1 disagree (leaves the app). */
public final class PrivacyChoiceListener implements Function1<Object, Unit> {
    public final SplashActivity activity;
    public final int kind;

    public PrivacyChoiceListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        // Any kind other than 0 takes the disagree branch.
        if (kind == 0) {
            ((MMKV) ((LazyStorage) AppScope.instance.storage).getValue()).encode("agree_privacy", true);
            activity.navigateNext();
        } else {
            ActivityNavigator.navigate(activity);
        }
        return Unit.INSTANCE;
    }
}
