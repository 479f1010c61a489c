/*
 * Declares the login calls of the anti-addiction flow: plain, cached-account and credential login,
 * callback setup, game exit, and a check for any open dialog.
 */
package unnamed;

/**
 * 防沉迷登录流程：登录、游客、注册实名、退出的弹窗与请求
 */
public interface AuthHelper {

    boolean isAnyDialogShowing();

    void login(LoginCallback loginCallback);

    void loginWithCachedAccount(boolean showMain, boolean notifyCallback, LoginCallback loginCallback);

    void loginWithAccount(SessionCallback listener, String account, String password, LoginCallback loginCallback);

    void loginWithCredentials(SessionCallback listener, String account, String password);

    void setCallback(LoginCallback loginCallback);

    void exitGame(AuthListener listener);
}
