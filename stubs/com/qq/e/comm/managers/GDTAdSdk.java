// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): its entry point. No ad network is reached;
// start() reports success once initWithoutStart() was given an app id, else failure. The SDK downloads
// no apps here, so its open-or-install dialog has none to offer; it has no buyer id, so a server bid
// is not asked.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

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

        /** The buyer id a server bid is asked with: none, the stand-in has no account. */
        public String getBuyerId(Map<String, Object> params) {
            return null;
        }

        /** The SDK's info for a server bid request on an ad id: none here. */
        public String getSDKInfo(String posId) {
            return null;
        }
    }
}
