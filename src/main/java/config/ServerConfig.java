package config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lx.business.model.LoginResp;

import base.BaseApplication;
import prefs.PreferenceStore;
import threading.AppExecutors;

/**
 * The login of this device: the server's LoginResp (token and profile) and the user id, kept in
 * the app's preferences so that a later start finds them; plus the session's flags.
 */
public final class ServerConfig {
    private static final String KEY_LOGIN = "login_resp";
    private static final String KEY_USER_ID = "user_id";
    private static ServerConfig instance;

    /** The screen a lost login goes back to. */
    public Class<?> loginActivity;
    public boolean loggedIn;
    /** Set when the saved login is to be checked with the server (MainActivity runs the check). */
    public boolean pendingSync;
    public boolean refreshRequested;
    public LoginResp loginResp;
    private String userId = "";

    private ServerConfig() {
        refresh();
    }

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public static ServerConfig instance() {
        return getInstance();
    }

    /** Reads the saved login again. */
    public void refresh() {
        SharedPreferences preferences = PreferenceStore.instance.preferences();
        String json = preferences.getString(KEY_LOGIN, null);
        loginResp = json == null ? null : new Gson().fromJson(json, LoginResp.class);
        userId = preferences.getString(KEY_USER_ID, "");
    }

    /** Keeps the login; the user is known by the phone the login was made with. */
    public void saveLoginResp(LoginResp resp) {
        loginResp = resp;
        userId = resp.getPhone();
        PreferenceStore.instance.getEdit()
                .putString(KEY_LOGIN, new Gson().toJson(resp))
                .putString(KEY_USER_ID, userId)
                .apply();
    }

    /**
     * The server refused this token (network.ApiClient): when it is still the saved one, the login
     * is cleared and loginActivity opens in place of the screens that were open. Both happen on
     * the main thread, between the screens' own steps.
     */
    public void refuse(String refused) {
        AppExecutors.mainHandler.post(() -> {
            if (refused == null || refused.isEmpty() || !refused.equals(token())) {
                return;
            }
            loginResp = null;
            userId = "";
            loggedIn = false;
            PreferenceStore.instance.getEdit().remove(KEY_LOGIN).remove(KEY_USER_ID).apply();
            Context context = BaseApplication.getAppContext();
            context.startActivity(new Intent(context, loginActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
    }

    /** The saved token, empty when nobody is logged in. */
    public String token() {
        return loginResp == null ? "" : loginResp.getToken();
    }

    public String getToken() {
        return token();
    }

    public String getUserId() {
        return userId;
    }

    /** The phone number of the login, offered as the contact for feedback. */
    public String getContactWay() {
        return loginResp == null ? "" : loginResp.getPhone();
    }

    /** The login's account; only asked for on screens reached after login. */
    public LoginResp getRequireAccount() {
        if (loginResp == null) {
            throw new IllegalStateException("no login saved");
        }
        return loginResp;
    }
}
