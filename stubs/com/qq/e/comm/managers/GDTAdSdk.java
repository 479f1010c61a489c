// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): its entry point. No ad network is reached;
// start() reports success once initWithoutStart() was given an app id, else failure. The SDK downloads
// no apps here, so its open-or-install dialog has none to offer.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdSdk {
    private static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (!TextUtils.isEmpty(appId)) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("not initialised"));
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        /** Shows the dialog for downloaded apps waiting to be installed or opened: 0, there is none. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
