package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat OpenSDK (not served). WeChat is an app ("com.tencent.mm"): a request is
 * sent only when it is installed and registered, and nothing here ever pays, so a payment is
 * never completed.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = isWXAppInstalled() ? id : null;
                return registered != null;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(PayReq req) {
                // A billing stand-in answers unpaid: there is no WeChat here to take the request, so
                // it is never sent and never paid.
                return false;
            }
        };
    }
}
