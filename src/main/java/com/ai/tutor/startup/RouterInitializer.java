/*
 * Androidx Startup initializer that hands the Application to d_2.b when one is available. It
 * returns a fixed marker string and declares no dependencies.
 */
package com.ai.tutor.startup;

import androidx.startup.Initializer;

import W4.d_2;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RouterInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        h3_2.j(context, "context");
        Context applicationContext = context.getApplicationContext();
        // An application context that is not an Application becomes null, so the cast cannot fail
        // and the call is skipped.
        if (!(applicationContext instanceof Application)) {
            applicationContext = null;
        }
        Application application = (Application) applicationContext;
        if (application != null) {
            d_2.b(application);
        }
        return "router-init";
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }
}
