/*
 * Eagerly created singleton that holds the application context; getAppContext returns null until
 * init or setAppContext runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 保存 SDK 初始化时的应用上下文。
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    private Context appContext;

    public static AppContextHolder getInstance() {
        return instance;
    }

    /**
     * autoPlay is not used; the Application is stored as the context.
     */
    public static void init(Application application, boolean autoPlay) {
        instance.appContext = application;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }
}
