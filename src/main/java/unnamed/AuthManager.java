/*
 * Declares the anti-addiction and account login service. It is initialised with the application,
 * takes access requests with a login callback, and exposes the login state, token, user id,
 * session key and current activity. It also holds switches for enabled, suspended, ready, auto
 * update and strict mode, plus an exit handler and exit listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * 防沉迷与账号登录
 */
public interface AuthManager {

    void init(Application application);

    boolean requestAccess(LoginCallback callback);

    /** 0 未登录，1 游客，2 已登录 */
    int getLoginState();

    String getAccessToken();

    String getUserId();

    String getSessionKey();

    Activity getCurrentActivity();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isSuspended();

    void setSuspended(boolean suspended);

    void setReady(boolean ready);

    boolean isAutoUpdate();

    void setAutoUpdate(boolean autoUpdate);

    void setStrictMode(boolean strict);

    void setExitHandler(AddictionEventListener handler);

    AddictionEventListener getExitHandler();

    void addListener(AuthListener listener);
}
