/*
 * Reports how a finished task went: onComplete builds a ReportEntry with status codes and optional
 * timing and posts it, with version and batch values, to the ClientManager's handler as message
 * 18. Nothing is sent when the manager has reporting off, the global config disables it, no
 * connection is registered for apiKey, or its ClientConfig is missing. findMatchingRule adds a
 * per-client throttle whose lists and call cap can also drop the report.
 */
package remoteapi;

import android.os.Handler;
import android.os.SystemClock;

import apierror.ApiFailureException;

import client.ClientConfig;
import client.GlobalConfig;
import client.GlobalConfigHolder;
import client.ReportEntry;
import client.Settings;
import client.ThrottleRule;

import com.google.android.gms.common.api.Status;

import connection.ConnectionResult;

import tasks.OnCompleteListener;
import tasks.TaskResult;

public final class ResultDispatcher implements OnCompleteListener {
    public final int clientId;
    public final ClientManager manager;
    public final ClientKey apiKey;
    public final long timeoutMs;
    /**
     * Elapsed-realtime start mark, subtracted from the current elapsed realtime to get the
     * duration.
     */
    public final long startElapsed;

    public ResultDispatcher(ClientManager manager, int originId, ClientKey apiKey, long timeoutMs, long startElapsed) {
        this.manager = manager;
        this.clientId = originId;
        this.apiKey = apiKey;
        this.timeoutMs = timeoutMs;
        this.startElapsed = startElapsed;
    }

    @Override
    public final void onComplete(TaskResult taskResult) {
        if (!this.manager.isReportingEnabled()) {
            return;
        }
        GlobalConfig config = GlobalConfigHolder.getInstance().config;
        // A null global config counts as enabled.
        if (config == null || config.enabled) {
            ClientConnection connection = (ClientConnection) this.manager.connections.get(this.apiKey);
            if (connection != null) {
                ClientConfig clientConfig = connection.clientConfig;
                // The instanceof test also rejects a null ClientConfig.
                if (clientConfig instanceof ClientConfig) {
                    boolean isTimeoutValid = this.timeoutMs > 0;
                    int originId = clientConfig.serviceId;
                    int version = 0;
                    int sampleRatio = 0;
                    // Defaults are version 0, sample value 0 and limit 100; without a global
                    // config the sample value becomes 5000, otherwise all three come from the
                    // config.
                    int timeoutMillis = 100;
                    if (config != null) {
                        isTimeoutValid &= config.timingEnabled;
                        sampleRatio = config.batchPeriodMillis;
                        timeoutMillis = config.maxCallsPerBatch;
                        version = config.version;

                        // Once the client has settings and is not connecting, its throttle rule
                        // replaces the timing flag and the limit, and a missing rule drops the
                        // report.
                        if (clientConfig.settings != null && !clientConfig.isConnecting()) {
                            ThrottleRule rule = findMatchingRule(connection, clientConfig, this.clientId);
                            if (rule == null) {
                                return;
                            }
                            isTimeoutValid = rule.timingEnabled && this.timeoutMs > 0;
                            timeoutMillis = rule.maxCalls;
                        }
                    } else {
                        sampleRatio = 5000;
                    }

                    int statusCode = 0;
                    int connectionStatusCode = 0;
                    ClientManager clientManager = this.manager;
                    // Success gives 0 and 0, cancellation 100 and -1, an ApiFailureException the
                    // status's d value and the errorCode of its r result (-1 when r is null), and
                    // any other failure 101 and -1.
                    if (taskResult.isSuccessful()) {
                        connectionStatusCode = 0;
                        statusCode = 0;
                    } else if (taskResult.canceled) {
                        statusCode = 100;
                        connectionStatusCode = -1;
                    } else {
                        Exception ex = taskResult.getException();
                        if (ex instanceof ApiFailureException) {
                            Status status = ((ApiFailureException) ex).status;
                            statusCode = status.d;
                            ConnectionResult result = status.r;
                            connectionStatusCode = result == null ? -1 : result.errorCode;
                        } else {
                            statusCode = 101;
                            connectionStatusCode = -1;
                        }
                    }

                    long currentTimestamp = 0;
                    long execTimeMillis = 0;
                    int hashCode = -1;

                    // Timing is filled only when enabled and timeoutMs is positive; the last field
                    // gets the elapsed time, so start 1000 and now 1250 give 250. Otherwise the
                    // three stay 0, 0 and -1.
                    if (isTimeoutValid) {
                        execTimeMillis = this.timeoutMs;
                        currentTimestamp = System.currentTimeMillis();
                        hashCode = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
                    }

                    ReportEntry reportEntry = new ReportEntry(this.clientId, statusCode, connectionStatusCode, execTimeMillis, currentTimestamp, null, null, originId, hashCode);
                    ProgressPayload payload = new ProgressPayload(reportEntry, version, sampleRatio, timeoutMillis);
                    Handler handler = clientManager.handler;
                    handler.sendMessage(handler.obtainMessage(18, payload));
                }
            }
        }
    }

    /**
     * Returns null when there are no settings or rule, or the rule is off. An allow list wins over
     * a deny list: the client must appear in the first or be absent from the second. The
     * connection's callCount must also be below maxCalls, so with maxCalls 10 a count of 10 gives
     * null.
     */
    public static ThrottleRule findMatchingRule(ClientConnection connection, ClientConfig config, int clientId) {
        Settings settings = config.settings;
        ThrottleRule throttleRule = null;
        if (settings != null) {
            throttleRule = settings.throttleRule;
        }

        if (throttleRule != null && throttleRule.enabled) {
            if (throttleRule.allowList != null) {
                boolean allowed = false;
                for (int rule : throttleRule.allowList) {
                    if (rule == clientId) {
                        allowed = true;
                        break;
                    }
                }
                if (!allowed) {
                    return null;
                }
            } else if (throttleRule.denyList != null) {
                for (int rule : throttleRule.denyList) {
                    if (rule == clientId) {
                        return null;
                    }
                }
            }

            if (connection.callCount < throttleRule.maxCalls) {
                return throttleRule;
            }
        }

        return null;
    }
}
