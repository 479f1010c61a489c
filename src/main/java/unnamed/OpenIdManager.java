/*
 * Obtains an open ID through the cn.shuzilm Main SDK and reports it to an OpenIdCallback, with a
 * three-second timeout as a backstop. initialize arms a main-looper timeout and configures the
 * SDK. After a short delay it resets the stored ids and requests the regular id, plus an HMS id
 * when the manufacturer check passes. Each SDK listener stores its answer and calls resolveId,
 * which waits for the answers it needs, cancels the timeout and reports the regular id or the HMS
 * fallback. If the timeout fires first, onFailure gets TIMEOUT_CODE and the callback is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * OpenID SDK 管理器
 * 单一职责：管理 OpenID SDK 的初始化和 ID 获取逻辑
 */
public class OpenIdManager {

    // 请求尚未返回时的占位值
    private static final String PENDING_ID = StringDecoder.decode("");

    /**
     * Set to null by onTimeout, after which the null checks in resolveId quietly drop any late
     * result.
     */
    private OpenIdCallback callback;
    /**
     * Set before the SDK requests go out; when true, resolveId also waits for the HMS answer held
     * in fallbackId.
     */
    private boolean hmsEnabled = false;
    private String currentId = StringDecoder.decode("");
    private String fallbackId = StringDecoder.decode("");
    
    // 延迟初始化时间（毫秒）
    public static final int INIT_DELAY_MS = 200;
    
    // 错误码定义
    public static final int TIMEOUT_CODE = 500;
    /**
     * Passed to onFailure when neither the regular id nor the HMS fallback is usable; TIMEOUT_CODE
     * is used only on the timeout path.
     */
    public static final int FAILURE_CODE = -1;
    
    // 超时配置
    private static final long TIMEOUT_MS = 3000; // 3秒超时
    /**
     * Set by initialize and cleared together by resolveId once it resolves, so the timeout cannot
     * fire after a result has been reported.
     */
    private Handler timeoutHandler;
    private Runnable timeoutTask;
    
    /**
     * These static setters write one field and return the written value so the anonymous Runnable
     * and Listener classes in initialize can update state; the timing check around each prints
     * only when the elapsed time exceeds the constant.
     */
    public static String setCurrentId(OpenIdManager openIdManager, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        openIdManager.currentId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877969L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Lets the SDK listeners reach the private resolveId.
     */
    public static void triggerResolve(OpenIdManager openIdManager) {
        long currentTimeMillis = System.currentTimeMillis();
        openIdManager.resolveId();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877969L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String setFallbackId(OpenIdManager openIdManager, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        openIdManager.fallbackId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877969L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static boolean setHmsEnabled(OpenIdManager openIdManager, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        openIdManager.hmsEnabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877969L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * OpenID 获取回调接口
     */
    public interface OpenIdCallback {
        /**
         * 获取到 OpenID 成功
         * @param openId OpenID 值
         */
        void onResult(@NonNull String openId);
        
        /**
         * 获取 OpenID 失败
         * @param errorCode 错误码
         */
        void onFailure(int errorCode);
    }
    
    /**
     * 构造函数
     * @param callback 回调接口
     */
    public OpenIdManager(OpenIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs after each SDK answer and does nothing while an awaited id still equals PENDING_ID, so
     * with HMS enabled the first of the two answers returns early and the later one does the
     * reporting.
     */
    private void resolveId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = PENDING_ID;
        if (str.equals(currentId)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191877969L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        if (hmsEnabled && str.equals(fallbackId)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191877969L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        String str2 = currentId;
        // The HMS id replaces the regular one only when the regular id is invalid and the HMS id
        // is valid; for example, an empty regular id with a valid HMS id reports the HMS id, while
        // two invalid ids lead to onFailure(FAILURE_CODE).
        if (isInvalidId(str2) && hmsEnabled && !isInvalidId(fallbackId)) {
            str2 = fallbackId;
        }
        // Cancels the pending timeout so onTimeout cannot also report TIMEOUT_CODE after this
        // result.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
        }
        if (isInvalidId(str2)) {
            AppLogger.error(null, StringDecoder.decode("") + str2);
            if (callback != null) {
                callback.onFailure(FAILURE_CODE);
            }
        } else {
            AppLogger.error(null, StringDecoder.decode("") + str2);
            if (callback != null) {
                callback.onResult(str2);
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1758191877969L) {
            System.out.println(currentTimeMillis4 + "");
        }
    }

    /**
     * Treats null or empty text, and three decoded marker strings, as no usable id.
     */
    private boolean isInvalidId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = TextUtils.isEmpty(str) || StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877969L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * 初始化 OpenID SDK
     * @param context 应用上下文
     * @param platformId 业务标识
     */
    public void initialize(Context context, String platformId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The timeout always runs on the main looper and starts before the SDK is initialized, so
        // a slow init also counts toward the three seconds.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        timeoutHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        
        Main.init(context, platformId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        
        // The id requests start INIT_DELAY_MS later on TaskExecutor2, and the timeout keeps
        // counting during this delay.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Resets both ids before any request is issued, so answers from an earlier run are
                // not reused.
                setCurrentId(OpenIdManager.this, StringDecoder.decode(""));
                setFallbackId(OpenIdManager.this, StringDecoder.decode(""));
                
                if (AdvertisingIdUtils.isManufacturerCheck()) {
                    // hmsEnabled must be set before the requests, since resolveId reads it to
                    // decide whether to wait for the HMS answer.
                    setHmsEnabled(OpenIdManager.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            // Stores the HMS answer as the fallback, then tries to resolve.
                            setFallbackId(OpenIdManager.this, id);
                            triggerResolve(OpenIdManager.this);
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1758191877968L) {
                                System.out.println(currentTimeMillis4 + "");
                            }
                        }
                    });
                } else {
                    setHmsEnabled(OpenIdManager.this, false);
                }
                
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Stores the regular answer, then tries to resolve; this request is made
                        // in both branches.
                        setCurrentId(OpenIdManager.this, id);
                        triggerResolve(OpenIdManager.this);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1758191877968L) {
                            System.out.println(currentTimeMillis4 + "");
                        }
                    }
                });
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis5 > 1758191877968L) {
                    System.out.println(currentTimeMillis5 + "");
                }
            }
        }, INIT_DELAY_MS);
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1758191877969L) {
            System.out.println(currentTimeMillis6 + "");
        }
    }
    
    /**
     * 超时处理
     */
    private void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no callback, either none was given or an earlier timeout already reported, so
        // nothing more is sent.
        if (callback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191877969L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        callback.onFailure(TIMEOUT_CODE);
        AppLogger.error(null, StringDecoder.decode(""));
        callback = null; // 清除回调，避免重复调用
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1758191877969L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }
}
