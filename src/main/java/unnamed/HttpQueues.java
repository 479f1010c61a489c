/*
 * Lazily builds one process-wide Volley queue and returns that same queue to every caller. The
 * queue has a disk cache under the app's cache directory and an HurlStack network. Double-checked
 * locking on the volatile field means only the first caller's context is used to build it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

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
                    // Volley.newRequestQueue 的 HurlStack 分支（其旧版 HttpClient 分支要求 org.apache.http.legacy）
                    secureQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                            new BasicNetwork(new HurlStack()));
                    secureQueue.start();
                }
            }
        }
        return secureQueue;
    }
}
