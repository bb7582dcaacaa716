package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.ui.explain.ViewActionRunnable;
import kotlin.Unit;
import q3.EventBus;
import q4.Function1;
import r4.Lambda;
import w3.ErrorResult;

public final class ErrorHandler extends Lambda implements Function1 {

    /**
     * ERROR_LOGGER uses id 0 and ERROR_TOAST uses id 1; only 0 is treated specially, so any other
     * id behaves like ERROR_TOAST.
     */
    public static final ErrorHandler ERROR_LOGGER = new ErrorHandler(0);
    public static final ErrorHandler ERROR_TOAST = new ErrorHandler(1);

    public final int classId;

    public ErrorHandler(int classId) {
        super(1);
        this.classId = classId;
    }

    public final void handle(ErrorResult error) {
        switch (this.classId) {
            case 0:
                p3_2.k(error, "it");
                error.printStackTrace();
                return;
            default:
                p3_2.k(error, "it");
                String message = error.message;
                // A null message would throw here; an empty one is replaced by a fixed default
                // text before the gated post.
                if (message.length() == 0) {
                    message = "网络错误";
                }
                if (!p3_2.d("", message)) {
                    EventBus.instance.post(new ViewActionRunnable(9, message));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                handle((ErrorResult) obj);
                return Unit.INSTANCE;
            default:
                handle((ErrorResult) obj);
                return Unit.INSTANCE;
        }
    }
}
