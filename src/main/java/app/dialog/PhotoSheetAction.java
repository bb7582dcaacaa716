/*
 * Click handler for PhotoPickerDialog's choices, selected by mode. Mode 0 opens the camera when
 * CAMERA is already granted, and otherwise asks for the permission through PermissionMediator.
 * Mode 1 launches ImagePicker. Any other mode does nothing more. Every path ends by dismissing the
 * sheet, and both launches hand the host activity's pickerLauncher along for results.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.camera.ImageCompressEngine;
import callback.RequestCallbacks;
import app.coroutine.AccountInfoHolder;
import app.coroutine.ActivityResultDispatcher;
import app.tutor.media.ResultListenerAdapter;
import app.vision2.ImagePicker;

import java.util.Arrays;

import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import com.permissionx.guolindev.PermissionMediator;

import kotlin.Unit;

public final class PhotoSheetAction extends Lambda implements Function1 {

    public final int mode;
    public final PhotoPickerDialog dialog;

    public PhotoSheetAction(PhotoPickerDialog photoPickerDialog, int i) {
        super(1);
        this.mode = i;
        this.dialog = photoPickerDialog;
    }

    public final void onClick(View view) {
        PhotoPickerDialog photoPickerDialog = this.dialog;
        switch (this.mode) {
            case 0:
                AccountInfoHolder accountInfoHolder = photoPickerDialog.host;
                if (accountInfoHolder != null) {
                    AccountInfoActivity accountInfoActivity = accountInfoHolder.activity;
                    ActivityResultDispatcher activityResultDispatcher = accountInfoActivity.pickerLauncher;
                    // 0 is PackageManager.PERMISSION_GRANTED, so the camera opens directly only
                    // when the permission is already held.
                    if (ContextCompat.checkSelfPermission(accountInfoActivity, "android.permission.CAMERA") == 0) {
                        String absolutePath = null;
                        PictureSelectionCameraModel openCamera = PictureSelector.create((FragmentActivity) accountInfoActivity).openCamera(SelectMimeType.ofImage());
                        // Photos go to the app-specific external Pictures directory.
                        // getExternalFilesDir returns null when that storage is unavailable, and
                        // the empty string is passed instead.
                        File externalFilesDir = accountInfoActivity.getExternalFilesDir("Pictures");
                        if (externalFilesDir != null) {
                            absolutePath = externalFilesDir.getAbsolutePath();
                        }
                        // Camera results reach pickerLauncher through ResultListenerAdapter with
                        // mode 0.
                        openCamera.setOutputCameraDir(absolutePath != null ? absolutePath : "").setCompressEngine(new ImageCompressEngine(21)).forResult(new ResultListenerAdapter(activityResultDispatcher, 0));
                    } else {
                        ArrayList arrayList = new ArrayList(Arrays.asList(new String[]{"android.permission.CAMERA"}));
                        // Without the permission, a request is made, and RequestCallbacks receives
                        // the activity and pickerLauncher along with the value 9.
                        new PermissionMediator(accountInfoActivity).permissions(arrayList).request(new RequestCallbacks(accountInfoActivity, 9, activityResultDispatcher));
                    }
                }
                // The sheet is dismissed even when host is null, or when only a permission request
                // was started.
                photoPickerDialog.dismissAllowingStateLoss();
                return;
            case 1:
                AccountInfoHolder accountInfoHolder2 = photoPickerDialog.host;
                if (accountInfoHolder2 != null) {
                    AccountInfoActivity accountInfoActivity2 = accountInfoHolder2.activity;
                    ImagePicker.launch(accountInfoActivity2, 1, accountInfoActivity2.pickerLauncher);
                }
                photoPickerDialog.dismissAllowingStateLoss();
                return;
            default:
                // Mode 2, and any other value, only dismisses the sheet.
                photoPickerDialog.dismissAllowingStateLoss();
                return;
        }
    }

    /**
     * Lets this object serve as a Function1 click lambda: the argument is cast to View, passed to
     * onClick, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        onClick((View) obj);
        return unit;
    }
}
