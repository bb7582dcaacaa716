/*
 * Uploads TelemetryData through the API client base class. The static descriptor links the name
 * "ClientTelemetry.API" to a builder and a client key. Each upload builds a fresh RemoteCall that
 * requires the telemetry feature, turns auto-resolve off, and uses a MultiTypeDelegate holding the
 * data as its runner.
 */
package gms.telemetry;

import android.content.Context;

import app.api.ApiDescriptor;
import app.client.TelemetryData;
import app.client.TelemetryLoggingClient;
import app.feature.Feature;
import app.features.TelemetryFeatures;
import app.key.ClientKey;
import app.result.TaskResult;
import app.status.ApiClient;
import app.status.ApiOptions;
import app.status.MainDispatcher;
import app.vision.MultiTypeDelegate;
import remoteapi.RemoteCall;

public final class TelemetryClient extends ApiClient implements TelemetryLoggingClient {

    public static final ApiDescriptor API;

    static {
        ClientKey clientKey = new ClientKey();
        TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        API = new ApiDescriptor("ClientTelemetry.API", builder, clientKey);
    }

    public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, MainDispatcher mainDispatcher) {
        super(context, api, options, mainDispatcher);
    }

    public final TaskResult upload(TelemetryData data) {
        RemoteCall call = new RemoteCall();
        Feature[] features = (Feature[]) (call.features = new Feature[]{TelemetryFeatures.telemetryFeature});
        call.autoResolve = false;
        call.runner = new MultiTypeDelegate(21, data);
        // The call is copied into a new RemoteCall with auto-resolve off and the same features and
        // method key, and that copy is submitted with code 2.
        return submit(2, new RemoteCall(call, (Feature[]) features, false, call.methodKey));
    }
}
