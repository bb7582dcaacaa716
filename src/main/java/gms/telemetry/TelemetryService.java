/*
 * Describes how the client reaches the remote telemetry service through a binder. It passes
 * service id 270 to the base class and supplies the interface descriptor, the start action, the
 * minimum version, the required features and request extras taken from TelemetryOptions. When the
 * binder connects, the interface comes from an in-process proxy or from a new proxy around the
 * binder.
 */
package gms.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.client.ClientConfig;
import app.client.ClientSettings;
import app.client.TelemetryOptions;
import app.feature.Feature;
import app.features.TelemetryFeatures;
import remoteapi.ConnectionCallbacks;
import remoteapi.ConnectionFailedListener;

public final class TelemetryService extends ClientConfig {
    public final TelemetryOptions config;

    public TelemetryService(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 270, settings, callbacks, failedListener);
        this.config = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy proxy;
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // If the binder is in the same process, queryLocalInterface returns the existing
            // proxy, which is reused. Otherwise a new proxy wraps the remote binder under the same
            // descriptor.
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                proxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }
        return proxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions options = this.config;
        // Calling getClass throws a NullPointerException when no options were given, before the
        // bundle is built.
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        // The "api" key is added only when the option is set, so the bundle is empty otherwise.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
