package user;

import config.ServerConfig;

/** The logged-in user as the request calls see it: token, phone and id of the saved login. */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager instance() {
        return INSTANCE;
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String token() {
        return ServerConfig.getInstance().token();
    }

    public String phone() {
        return ServerConfig.getInstance().getContactWay();
    }

    public String getUserId() {
        return ServerConfig.getInstance().getUserId();
    }

    /** A user is ready for requests once a login with a token is saved. */
    public boolean getReady() {
        return !token().isEmpty();
    }
}
