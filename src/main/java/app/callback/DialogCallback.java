package app.callback;

import android.util.Log;

import logging.LogConfig;

/**
 * Confirm callback of the settings screen's "注销账号" dialog (SettingsClickHandler). It holds no
 * screen, and the app has no request that closes an account, so the confirmation is only logged.
 */
public final class DialogCallback implements app.dialog.DialogCallback {
    @Override
    public void onConfirm() {
        LogConfig.log(Log.INFO, "Settings", "account closing confirmed");
    }
}
