/*
 * Runnable that performs one of three deferred actions chosen by actionType, casting target to
 * match: 0 reports a ConnectionResult with code 4 to a ClientHandler's failure callback, 1 runs a
 * ClientConnection's connected handling, and any other value disconnects a SignOutRequest's client
 * config with a message naming its class.
 */
package remoteapi;

import client.ClientConfig;

import connection.ConnectionResult;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public ActionRunnable(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                ClientHandler handler = (ClientHandler) target;
                handler.callback.onConnectionFailed(new ConnectionResult(4));
                break;
            case 1:
                ClientConnection clientConnection = (ClientConnection) target;
                clientConnection.handleConnected();
                break;
            default:
                SignOutRequest signOut = (SignOutRequest) target;
                ClientConfig clientConfig = signOut.connection.clientConfig;
                clientConfig.disconnect(clientConfig.getClass().getName().concat(" disconnecting because it was signed out."));
        }
    }
}
