/*
 * Declares the one callback run once an exit is confirmed.
 */
package unnamed;

/**
 * 退出登录回调
 */
public interface AuthListener {
    void onExitConfirmed();
}
