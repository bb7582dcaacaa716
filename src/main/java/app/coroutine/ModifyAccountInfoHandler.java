/*
 * One Function1 class plays three roles chosen by $handler: 0 clears the edit text, 1 handles a
 * successful profile update, and any other value submits the nickname. The submit role reads the
 * trimmed text and launches UploadTextCall in the view model scope through RequestLauncher. It
 * wraps a new instance with $handler 1 in ProfileUpdateHandler, so the result comes back into
 * invoke case 1. That case copies the returned avatar and name into the stored login response,
 * saves it and closes the activity.
 */
package app.coroutine;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ai.tutor.model.ModifyAccountInfoParams;
import com.ai.tutor.model.UpdateProfileData;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RequestLauncher;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;
import com.lx.business.model.LoginResp;

import accountbinding.ModifyAccountInfoBinding;
import q3.EventBus;
import config.ServerConfig;
import q4.Function1;
import r4.Lambda;
import loading.LoadingDialogParams;
import kotlin.Unit;
import app.ui.explain.ViewActionRunnable;
import app.text.StringUtils;
import app.tutor.request.EmptyViewModel;
import app.tutor.request.ErrorHandler;
import app.tutor.request.ProfileUpdateHandler;
import app.tutor.request.UploadTextCall;
import androidx.lifecycle.ViewModelKt;

public final class ModifyAccountInfoHandler extends Lambda implements Function1 {
    /**
     * With 1, invoke treats its argument as UpdateProfileData; with any other value it treats it
     * as the clicked View.
     */
    public final int $handler;
    public final ModifyAccountInfoActivity activity;

    public ModifyAccountInfoHandler(ModifyAccountInfoActivity modifyAccountInfoActivity, int i) {
        super(1);
        this.$handler = i;
        this.activity = modifyAccountInfoActivity;
    }

    @Override // q4.Function1
    public final Object invoke(Object obj) {
        switch (this.$handler) {
            case 1:
                UpdateProfileData updateProfileData = (UpdateProfileData) obj;
                // Throws on a null update result before the stored login data is touched.
                RuntimeHelpers.checkParameterNotNull(updateProfileData, "it");
                ModifyAccountInfoActivity modifyAccountInfoActivity = this.activity;
                if (!RuntimeHelpers.areEqual("", "修改成功")) {
                    EventBus.instance.post(new ViewActionRunnable(9, "修改成功"));
                }
                // The cached LoginResp is changed in place and then handed to saveLoginResp, so
                // any code holding that same object sees the new avatar URL and user name.
                LoginResp loginResp = ServerConfig.getInstance().loginResp;
                loginResp.setAvatarUrl(updateProfileData.getAvatarUrl());
                loginResp.setUserName(updateProfileData.getUserName());
                ServerConfig.getInstance().saveLoginResp(loginResp);
                modifyAccountInfoActivity.finish();
                return Unit.INSTANCE;
            default:
                clickAction((View) obj);
                return Unit.INSTANCE;
        }
    }

    public final void clickAction(View view) {
        EmptyViewModel emptyViewModel;
        switch (this.$handler) {
            case 0:
                ModifyAccountInfoBinding modifyAccountInfoBinding = this.activity.mBinding;
                if (modifyAccountInfoBinding != null) {
                    // A null Editable leaves nothing to clear and the click is ignored; only a
                    // missing binding throws.
                    Editable text = ((EditText) modifyAccountInfoBinding.editText).getText();
                    if (text != null) {
                        text.clear();
                        return;
                    }
                    return;
                }
                RuntimeHelpers.throwUninitializedProperty("mBinding");
                throw null;
            default:
                final ModifyAccountInfoActivity modifyAccountInfoActivity = this.activity;
                ModifyAccountInfoParams modifyAccountInfoParams = modifyAccountInfoActivity.mParams;
                if (modifyAccountInfoParams != null) {
                    // Only the NICKNAME type is handled; for every other type the confirm click
                    // does nothing.
                    switch (modifyAccountInfoParams.getType()) {
                        default:
                            return;
                        case NICKNAME:
                            ModifyAccountInfoBinding modifyAccountInfoBinding2 = modifyAccountInfoActivity.mBinding;
                            if (modifyAccountInfoBinding2 != null) {
                                Editable text2 = ((EditText) modifyAccountInfoBinding2.editText).getText();
                                // The length check runs on the StringUtils.trim result, and an
                                // empty result sends no request.
                                String obj = String.valueOf(text2 != null ? StringUtils.trim(text2) : null);
                                if (obj.length() > 0) {
                                    emptyViewModel = (EmptyViewModel) modifyAccountInfoActivity.viewModel.getValue();
                                    // A fresh handler in role 1 becomes the success callback, so
                                    // the update result returns through invoke for the same
                                    // activity.
                                    ModifyAccountInfoHandler modifyAccountInfoHandler = new ModifyAccountInfoHandler(modifyAccountInfoActivity, 1);
                                    // The request runs in the view model's scope rather than the
                                    // activity's, with a loading dialog and ERROR_TOAST as the
                                    // failure handling given to launchRequest.
                                    RequestLauncher.launchRequest(ViewModelKt.getViewModelScope(emptyViewModel), new UploadTextCall(obj, null), new ProfileUpdateHandler(1, modifyAccountInfoHandler), ErrorHandler.ERROR_TOAST, new LoadingDialogParams("正在修改", 62), 468);
                                    return;
                                }
                                return;
                            }
                            RuntimeHelpers.throwUninitializedProperty("mBinding");
                            throw null;
                    }
                } else {
                    RuntimeHelpers.throwUninitializedProperty("mParams");
                    throw null;
                }
        }
    }
}
