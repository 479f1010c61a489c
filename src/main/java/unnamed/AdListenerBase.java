/*
 * Callbacks for a privacy-consent error and for closing the current dialog.
 */
package unnamed;

/**
 * 广告监听基类
 */
public interface AdListenerBase {

    /** 未勾选同意隐私协议 */
    void showPrivacyError();

    void dismissDialog();
}
