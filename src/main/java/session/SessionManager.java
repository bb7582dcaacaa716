package session;

import config.ServerConfig;

/** The session: the login token, loaded from the saved login. */
public final class SessionManager {
    public static volatile SessionManager instance;
    public String token;

    /** Reads the token of the saved login (null when none is saved). */
    public void load() {
        ServerConfig config = ServerConfig.getInstance();
        config.refresh();
        token = config.loginResp == null ? null : config.token();
    }
}
