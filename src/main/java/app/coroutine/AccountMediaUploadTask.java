/*
 * Coroutine body that uploads one picked media file for the account screen. invokeSuspend reads
 * the file's available path. It then passes an upload call, a success handler wrapping a
 * MediaCallback, the error logger and loading-dialog parameters to I3_2.O, together with the view
 * model's scope. The body contains no suspension point of its own, so invoke runs it once and
 * returns Unit.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.luck.picture.lib.entity.LocalMedia;

import app.tutor.request.EmptyViewModel;
import app.tutor.request.UploadFileCall;
import app.tutor.request.ProfileUpdateHandler;
import app.tutor.request.ErrorHandler;
import androidx.lifecycle.ViewModelKt;
import callback.MediaCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import loading.LoadingDialogParams;

public final class AccountMediaUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountInfoActivity activity;
    public final LocalMedia media;

    public AccountMediaUploadTask(AccountInfoActivity activity, LocalMedia media, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Builds a new instance bound to the given continuation and carries over the same activity
        // and media. The scope argument is not used.
        return new AccountMediaUploadTask(activity, media, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AccountMediaUploadTask task = (AccountMediaUploadTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(o);
        AccountInfoActivity activity = this.activity;
        // The view model comes from the activity's viewModel holder, so the viewModelScope passed
        // below belongs to that view model and not to the activity's lifecycle.
        EmptyViewModel value = (EmptyViewModel) activity.viewModel.getValue();
        LocalMedia media = this.media;
        String availablePath = media.getAvailablePath();
        p3_2.j(availablePath, "getAvailablePath(...)");
        // Kind 1 of MediaCallback is given the activity and the same media, so the success path
        // can still reach the picked item.
        MediaCallback onResult = new MediaCallback(activity, 1, media);
        // The method returns Unit as soon as I3_2.O returns and does not wait on any upload result
        // here.
        I3_2.O(ViewModelKt.getViewModelScope(value), new UploadFileCall(availablePath, null), new ProfileUpdateHandler(0, onResult), ErrorHandler.ERROR_LOGGER,
                new LoadingDialogParams("\u6b63\u5728\u63d0\u4ea4", 62), 468);
        return Unit.INSTANCE;
    }
}
