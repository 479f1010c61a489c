// Stand-in for the Getui push SDK (com.igexin.sdk), a push service that is not rebuilt: it starts, writes
// its log lines to the debug logger, and never receives a message.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private IUserLoggerInterface logger;
    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        log("initialize " + context.getPackageName());
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("debug logger set, initialized=" + initialized);
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
