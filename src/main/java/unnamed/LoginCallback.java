/*
 * Callback for the anti-addiction login flow, with one method for each outcome the flow reports.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/**
 * 防沉迷登录流程的回调
 */
public interface LoginCallback {

    /** 实名认证通过 */
    void onAdultCheck();

    /** 账号登录成功，带服务端返回的登录信息 */
    void onLoginResponse(GameAccountLoginResponse response);

    /** 游客选择去登录 */
    void onGoLogin();

    void onTimeout();

    void onTimeLimitReached();

    /** 账号登录未成功，带服务端给出的原因 */
    void onLoginSuccess(String message);
}
