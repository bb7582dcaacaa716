package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Touch interceptor. Kind 1 (OpsPopupWindow): a touch outside the popup dismisses it and is
 * consumed; every other touch goes on to the popup's views.
 */
public final class TouchHandler implements View.OnTouchListener {
    private final int kind;
    private final Object target;

    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1 && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            ((PopupWindow) target).dismiss();
            return true;
        }
        return false;
    }
}
