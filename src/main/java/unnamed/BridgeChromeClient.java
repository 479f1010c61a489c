/*
 * Forwards a WebView page's file-chooser requests to a FileChooserHandler supplied at
 * construction, and times each forwarded call. Requests can arrive in the Uri-array form through
 * onShowFileChooser or in the single-Uri openFileChooser forms from the DWebView.FileChooser side.
 * All three entry points reach the same handler.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

/**
 * 网页选择文件回调代理
 */
public class BridgeChromeClient extends WebChromeClient implements DWebView.FileChooser {

    /** 回调业务 */
    private FileChooserHandler handler;

    /**
     * The handler is kept as given and is not checked, so a null handler makes each chooser
     * callback throw NullPointerException when the request arrives.
     */
    public BridgeChromeClient(FileChooserHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        long l = System.currentTimeMillis();
        // 执行回调
        handler.showFileChooser(filePathCallback);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877982L) {
            System.out.println(v + "ms)");
        }

        // Returning true tells WebView the request is taken and that filePathCallback will be
        // answered. The handler now owns the callback and must eventually call it, passing null to
        // cancel.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        long l = System.currentTimeMillis();
        // 执行回调
        handler.openFileChooser(uploadMsg, acceptType);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877982L) {
            System.out.println(v + "ms)");
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        long l = System.currentTimeMillis();
        // 执行回调
        handler.openFileChooser(uploadMsg, acceptType);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877982L) {
            System.out.println(v + "ms)");
        }
    }

    /**
     * Implemented by the caller to actually show a chooser: showFileChooser for the Uri-array
     * path, and openFileChooser for the single-Uri path with its accepted type.
     */
    public interface FileChooserHandler {
        void showFileChooser(ValueCallback<Uri[]> filePathCallback);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);
    }

}
