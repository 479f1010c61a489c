// Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core.Main): the real SDK derives a
// device fingerprint in native code and asks its server. Here the query id is derived from the
// device id and the caller's key, and the label from the configured values, answered on a
// background thread as the SDK does.
package cn.shuzilm.core;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Main {
    private static final Map<String, String> config = new ConcurrentHashMap<>();
    private static volatile Context appContext;
    private static volatile String apiHost;

    private Main() {
    }

    public static void init(Context context, String host) {
        appContext = context.getApplicationContext();
        apiHost = host;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getQueryID(Context context, String deviceId, String key, int mode, Listener listener) {
        new Thread(() -> listener.handler(digest(context.getPackageName() + "|" + deviceId + "|" + key + "|" + mode))).start();
    }

    public static void getDeviceLabel(int mode, Listener listener) {
        String source = (appContext != null ? appContext.getPackageName() : "") + "|" + apiHost + "|" + config + "|" + mode;
        new Thread(() -> listener.handler(digest(source))).start();
    }

    // The open anonymous ids, made like the other ids: a digest of the app and the id service asked.
    public static void getOpenAnmsID(Context context, Listener listener) {
        new Thread(() -> listener.handler(digest(context.getPackageName() + "|oaid"))).start();
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        new Thread(() -> listener.handler(digest(context.getPackageName() + "|hms-oaid"))).start();
    }

    private static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
