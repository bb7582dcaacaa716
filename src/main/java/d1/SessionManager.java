package d1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ai.tutor.model.resp.UserInfoResp;
import com.lx.business.model.LoginResp;

import config.ServerConfig;

/** The session: the signed-in user's profile (from the saved login) and its live value. */
public final class SessionManager {
    private static SessionManager instance;
    private final MutableLiveData<UserInfoResp> userInfoData = new MutableLiveData<>();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** The user's profile as the saved login holds it (empty fields when nobody is signed in). */
    public UserInfoResp getUserInfo() {
        LoginResp login = ServerConfig.getInstance().loginResp;
        UserInfoResp info = new UserInfoResp();
        if (login != null) {
            info.setName(login.getUserName());
            info.setPhone(login.getPhone());
            info.setAvatar(login.getAvatarUrl());
        }
        return info;
    }

    public LiveData<UserInfoResp> getUserInfoData() {
        return userInfoData;
    }

    /** Reads the saved login again and posts the profile; without force, only when none was posted yet. */
    public void fetchUserInfo(boolean force) {
        if (!force && userInfoData.getValue() != null) {
            return;
        }
        ServerConfig.getInstance().refresh();
        userInfoData.postValue(getUserInfo());
    }
}
