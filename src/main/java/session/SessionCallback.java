package session;

import kotlin.jvm.functions.Function0;

/** Hands out the session manager it was made with. */
public final class SessionCallback implements Function0<SessionManager> {
    public final SessionManager manager;

    public SessionCallback(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public SessionManager invoke() {
        return manager;
    }
}
