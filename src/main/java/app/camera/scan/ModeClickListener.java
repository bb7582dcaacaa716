/*
 * Turns a tap on a discover-page entry into a question-mode switch: id 0 sends QuestionMode.MATH,
 * id 1 sends NORMAL, and any other id sends COMPOSITION, each through
 * MainActivity.dispatchQuestionMode. When the fragment is detached or hosted by another activity,
 * the tap does nothing.
 */
package app.camera.scan;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeClickListener extends Lambda implements Function1 {
    public final int id;
    public final DiscoverFragment owner;

    public ModeClickListener(DiscoverFragment discoverFragment, int id) {
        super(1);
        this.id = id;
        this.owner = discoverFragment;
    }

    public final void onClick(View view) {
        // Shared by the last two cases; case 0 uses its own local, so each branch starts from
        // null.
        MainActivity mainActivity = null;
        switch (this.id) {
            case 0:
                FragmentActivity activity = this.owner.getActivity();
                // The instanceof check also covers a null getActivity, since null is not an
                // instance of MainActivity.
                MainActivity mainActivity2 = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity2 != null) {
                    mainActivity2.dispatchQuestionMode(QuestionMode.MATH);
                    return;
                }
                return;
            case 1:
                FragmentActivity activity2 = this.owner.getActivity();
                if (activity2 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity2;
                }
                if (mainActivity != null) {
                    mainActivity.dispatchQuestionMode(QuestionMode.NORMAL);
                    return;
                }
                return;
            default:
                FragmentActivity activity3 = this.owner.getActivity();
                if (activity3 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity3;
                }
                if (mainActivity != null) {
                    mainActivity.dispatchQuestionMode(QuestionMode.COMPOSITION);
                    return;
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch is identical; the mode is chosen in onClick, and the view argument is not
        // used there.
        switch (this.id) {
            case 0:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                onClick((View) obj);
                return Unit.INSTANCE;
            default:
                onClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
