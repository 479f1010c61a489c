/*
 * Turns a network failure into a user-facing toast and tells the caller whether the failure was a
 * Volley request error. showError and showErrorOf both delegate to showErrorMessage without a
 * message of their own. That method picks text by exception type, falls back to a generic network
 * string when nothing usable remains, and makes sure the toast is shown on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 网络异常提示
 */
public class NetworkErrorToast {

    public static boolean showError(Context context, Exception ex) {
        long start = System.currentTimeMillis();
        boolean b = showErrorMessage(context, ex, null);
        long time = System.currentTimeMillis() - start;
        if (time>1758191882192L){
            System.out.println(time+"ms)");
        }
        return b;
    }

    public static boolean showErrorOf(Context context, Object obj) {
        long start = System.currentTimeMillis();
        // Anything that is not an Exception, including null, is passed on as null, which leads to
        // the generic network message.
        boolean b = showErrorMessage(context, (obj != null && obj instanceof Exception ? (Exception) obj : null), null);
        long time = System.currentTimeMillis() - start;
        if (time>1758191882192L){
            System.out.println(time+"ms)");
        }
        return b;
    }

    /**
     * The message argument is shown only when ex is not a VolleyError; for a VolleyError the
     * type-based text replaces it. The return value reports that classification, not whether a
     * toast appeared: a null context returns false and shows nothing.
     */
    public static boolean showErrorMessage(final Context context, final Exception ex, final String message) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long time = System.currentTimeMillis() - start;
            if (time>1758191882192L){
                System.out.println(time+"ms)");
            }
            return false;
        }

        boolean isServerError = false;

        String showMsg = message;
        if (ex != null && ex instanceof VolleyError) {
            isServerError = true;
            // Checked first so a YGServerError shows its own message; if that message is null or
            // blank, the check below swaps in the generic string.
            if (ex instanceof YGServerError) {
                showMsg = ((YGServerError) ex).getMessage();
            } else if (ex instanceof TimeoutError) {
                showMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (ex instanceof ServerError) {
                showMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (ex instanceof ParseError) {
                showMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (ex instanceof NetworkError) {
                // NetworkError, AuthFailureError and every other VolleyError subtype all share the
                // generic network message.
                showMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (ex instanceof AuthFailureError) {
                showMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                showMsg = context.getString(R.string.yg_sdk_net_work_error);
            }

        }

        if (showMsg == null || TextUtils.isEmpty(showMsg.trim())) {
            showMsg = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Toasts are created on the main thread. From any other thread the text is copied into a
        // final local and posted with TaskExecutor2.runOnMainThread, so the toast may appear after
        // this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, showMsg, 0).show();
        } else {
            final String toastMessage = showMsg;
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    if(context != null) {
                        Toast.makeText(context, toastMessage, 0).show();
                    }
                    long time = System.currentTimeMillis() - start;
                    if (time>1758191882191L){
                        System.out.println(time+"ms)");
                    }
                }
            });
        }
        long time = System.currentTimeMillis() - start;
        if (time>1758191882192L){
            System.out.println(time+"ms)");
        }
        return isServerError;
    }
}
