package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * SDK 共用的 Volley 请求队列：首次使用时按应用上下文创建，之后都返回同一个队列。
 */
public final class HttpQueues {

    private static volatile RequestQueue secureQueue;

    private HttpQueues() {
    }

    public static RequestQueue getSecureQueue(Context context) {
        if (secureQueue == null) {
            synchronized (HttpQueues.class) {
                if (secureQueue == null) {
                    secureQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return secureQueue;
    }
}
