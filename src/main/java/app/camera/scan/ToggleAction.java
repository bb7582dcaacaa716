/*
 * Click action that switches AiTutorChatFragment's layout style: id 0 turns aiLayoutEnabled off,
 * any other id turns it on, and applyLayoutStyle then runs.
 */
package app.camera.scan;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleAction extends Lambda implements Function1 {
    public final int id;
    public final AiTutorChatFragment owner;

    public ToggleAction(AiTutorChatFragment aiTutorChatFragment, int id) {
        super(1);
        this.id = id;
        this.owner = aiTutorChatFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AiTutorChatFragment aiTutorChatFragment = this.owner;
        int id = this.id;
        // Both outer branches are identical; only the inner switch on the same id decides the
        // value, and the clicked view is not used.
        switch (id) {
            case 0:
                View clickedView = (View) obj;
                switch (id) {
                    case 0:
                        // The flag is written before applyLayoutStyle is called, so that call sees
                        // the new value.
                        aiTutorChatFragment.aiLayoutEnabled = false;
                        aiTutorChatFragment.applyLayoutStyle();
                        break;
                    default:
                        aiTutorChatFragment.aiLayoutEnabled = true;
                        aiTutorChatFragment.applyLayoutStyle();
                        break;
                }
                return unit;
            default:
                View view = (View) obj;
                switch (id) {
                    case 0:
                        aiTutorChatFragment.aiLayoutEnabled = false;
                        aiTutorChatFragment.applyLayoutStyle();
                        break;
                    default:
                        aiTutorChatFragment.aiLayoutEnabled = true;
                        aiTutorChatFragment.applyLayoutStyle();
                        break;
                }
                return unit;
        }
    }
}
