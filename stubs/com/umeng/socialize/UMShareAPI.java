// Stand-in for the share/login SDK's entry (com.umeng.socialize, not served by any registry): it tells
// whether a platform's app is installed, from the package manager, and answers a login (getPlatformInfo)
// through the SDK's own listener with an identity made from the request (app package and platform).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Handler main = new Handler(Looper.getMainLooper());
        if (!isInstall(activity, platform)) {
            main.post(() -> listener.onError(platform, 0, new IllegalStateException(platform.getPackageName() + " is not installed")));
            return;
        }
        String id = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + platform).getBytes()).toString().replace("-", "");
        Map<String, String> info = new HashMap<>();
        info.put("uid", id);
        info.put("unionid", id);
        info.put("openid", id.substring(0, 16));
        info.put("name", platform.name().toLowerCase() + "_" + id.substring(0, 6));
        info.put("gender", "");
        info.put("iconurl", "");
        main.post(() -> listener.onComplete(platform, 2, info));
    }
}
