/*
 * Handles PreferenceDialog clicks by kind. Kind 1 posts one ModifyPreferenceEvent to the default
 * EventBus for each question with a non-empty answer, then dismisses. Every other kind, or null
 * params, only dismisses.
 */
package dialogs;

import android.view.View;

import com.ai.tutor.model.ModifyPreferenceEntity;
import com.ai.tutor.model.event.ModifyPreferenceEvent;
import com.ai.tutor.ui.dialog.PreferenceDialog;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The preference dialog's buttons: 0 close, 1 confirm (each answered question is posted as changed). */
public final class PreferenceClickListener implements Function1<View, Unit> {
    public final PreferenceDialog dialog;
    public final int kind;

    public PreferenceClickListener(PreferenceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 1 && dialog.params != null) {
            for (ModifyPreferenceEntity entity : dialog.params.preferences) {
                // Null and empty answers are skipped; e.g. three entries answered "A", "" and null
                // post a single event.
                if (entity.getQaResp().getAnswer() != null && !entity.getQaResp().getAnswer().isEmpty()) {
                    EventBus.getDefault().post(new ModifyPreferenceEvent(entity.getQaResp()));
                }
            }
        }
        // Dismissal runs after the posting, for every kind. Allowing state loss keeps it from
        // throwing once the activity's state has been saved.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
