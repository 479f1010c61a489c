/*
 * Singleton that holds the application context once init has run. isInitialized reports whether
 * that has happened. The singleton is created eagerly at class load, so getInstance never returns
 * null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 进程级服务的初始化入口：保存应用上下文，供之后的调用使用。
 */
public class ProcessInitializer {

    private static final ProcessInitializer instance = new ProcessInitializer();

    private Context context;

    private ProcessInitializer() {
    }

    public static ProcessInitializer getInstance() {
        return instance;
    }

    public static void init(Application application) {
        // Calling init again replaces the stored context.
        instance.context = application.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }
}
