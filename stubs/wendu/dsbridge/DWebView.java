/*
 * Stand-in for wendu.dsbridge.DWebView (DSBridge's WebView; no registry serves it): a WebView that runs
 * a script given alone, and the file-chooser hooks its chrome clients implement.
 */
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class DWebView extends WebView {

    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(String script) {
        post(() -> evaluateJavascript(script, null));
    }
}
