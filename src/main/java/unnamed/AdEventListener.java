/*
 * Callbacks for ad success, error text, dismissal, and the platform string that loaded.
 */
package unnamed;

/**
 * 广告监听类
 */
public interface AdEventListener extends AdListenerBase {
    void onSuccess();

    void onError(String error);

    void onDismiss();

    void onLoad(String platform);
}
