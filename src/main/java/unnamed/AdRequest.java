/*
 * Callback for a login-state check and its restricted result.
 */
package unnamed;

/**
 * 登录状态检查回调：检查开始时 onComplete，得到结果后 onLoginState(是否受限)。
 */
public interface AdRequest {

    void onComplete();

    void onLoginState(boolean state);
}
