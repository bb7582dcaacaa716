package app.tutor.request;

import com.ai.tutor.model.UpdateProfileResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Result.Failure;
import kotlin.Unit;
import q4.Function1;
import r4.Lambda;

public final class ProfileUpdateHandler extends Lambda implements Function1 {
    public final int classId;
    /**
     * For ids other than 0 and 1, this field holds the throwable-mapping function rather than a
     * data consumer.
     */
    public final Function1 $onSuccess;

    public ProfileUpdateHandler(int classId, Function1 onSuccess) {
        super(1);
        this.classId = classId;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                UpdateProfileResp it = (UpdateProfileResp) obj;
                switch (this.classId) {
                    case 0:
                        p3_2.k(it, "it");
                        this.$onSuccess.invoke(it.getData());
                        return Unit.INSTANCE;
                    default:
                        p3_2.k(it, "it");
                        this.$onSuccess.invoke(it.getData());
                        return Unit.INSTANCE;
                }
            case 1:
                UpdateProfileResp it2 = (UpdateProfileResp) obj;
                switch (this.classId) {
                    case 0:
                        p3_2.k(it2, "it");
                        this.$onSuccess.invoke(it2.getData());
                        return Unit.INSTANCE;
                    default:
                        p3_2.k(it2, "it");
                        this.$onSuccess.invoke(it2.getData());
                        return Unit.INSTANCE;
                }
            default:
                // Maps the throwable through the wrapped function and keeps the result only if it preserves the original message.
                Throwable error = (Throwable) obj;
                Object mapped = null;
                try {
                    // The cast sits inside the try, so a non-Throwable return fails the cast and a
                    // null return fails at getMessage; both end in the catch path.
                    Throwable transformed = (Throwable) this.$onSuccess.invoke(error);
                    mapped = transformed;
                    if (!p3_2.d(error.getMessage(), transformed.getMessage()) && !p3_2.d(transformed.getMessage(), error.toString())) {
                        mapped = null;
                    }
                } catch (Throwable failure) {
                    // If the wrapped function throws, mapped takes whatever p3_2.s returns for
                    // that failure.
                    mapped = p3_2.s(failure);
                }
                // A mapped value that is a kotlin Result.Failure becomes null; anything else,
                // including null, is returned as is.
                return mapped instanceof Failure ? null : mapped;
        }
    }
}
