/*
 * Abstract base for a call run against a ClientConnection, tagged with an int code; subclasses
 * decide whether they can run, which features they need, how they execute and how they report
 * success, a failure status or a runtime exception.
 */
package remoteapi;

import android.os.DeadObjectException;
import android.os.RemoteException;

import apicalls.RequestHolder;

import com.google.android.gms.common.api.Status;

import connection.Feature;

public abstract class RemoteApiCall {
    public final int code;

    public RemoteApiCall(int code) {
        this.code = code;
    }

    public abstract boolean canHandle(ClientConnection clientConnection);

    public abstract Feature[] getFeatures(ClientConnection clientConnection);

    public abstract void execute(ClientConnection clientConnection) throws DeadObjectException;

    public abstract void notifyResult(RequestHolder requestHolder, boolean success);

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException runtimeException);

    /**
     * Turns a RemoteException into Status 19 with "SimpleName: message"; a missing message shows
     * as "null".
     */
    public static Status toStatus(RemoteException ex) {
        String simpleName = ex.getClass().getSimpleName();
        String localizedMessage = ex.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }
}
