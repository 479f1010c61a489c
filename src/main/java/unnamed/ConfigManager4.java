/*
 * Keeps one process-wide config loader and fetches the ad config through it. loadConfig parses the
 * JSON reply into AdConfig2 with fastjson. refreshConfig passes the repository's result straight
 * on. Both report failures as the error message through the same callback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigManager4 {
    private static final String TAG = "tp";
    private static volatile ConfigManager4 instance;
    private final GlobalConfigRepository loader;

    private ConfigManager4(Context context) {
        // The application context is kept instead of the caller's, so the singleton holds no
        // Activity.
        Context appContext = context.getApplicationContext();
        loader = new GlobalConfigRepository(appContext);
        
    }

    /**
     * Double-checked locking on a volatile field builds one instance. Only the context from the
     * first call is used.
     */
    public static ConfigManager4 getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager4.class) {
                if (instance == null) {
                    instance = new ConfigManager4(context);
                }
            }
        }
        return instance;
    }

    /** 是否正在拉取中 */
    private static boolean fetching = false;

    public static boolean isFetching() { 
        return fetching;
    }

    public void loadConfig(BidCallback<AdConfig2> callback) {
        loader.postConfig(
                jsonObject -> {
                    // The reply is turned back into text and then parsed as AdConfig2.
                    callback.onSuccess(JSON.parseObject(jsonObject.toString(), AdConfig2.class));
                    
                }, volleyError -> {
                    callback.onFail(volleyError.getMessage());
                    
                });
        
    }

    public void refreshConfig(BidCallback<AdConfig2> callback) {
        // Sets the static flag that isFetching reports, before the request is sent.
        fetching = true;
        loader.requestConfig(
                callback::onSuccess,
                volleyError -> {
                    callback.onFail(volleyError.getMessage());
                    
                });
        
    }
}
