// Stand-in for the Umeng share/login SDK (com.umeng.socialize), a sign-in service that no registry serves.
// isInstall asks the package manager for the platform's app; getPlatformInfo answers through the SDK's
// own listener with an identity made from the request (app package and platform).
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
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        if (!isInstall(activity, media)) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(media, 0, new IllegalStateException(media.getAppPackage() + " is not installed")));
            return;
        }
        String id = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + media).getBytes()).toString().replace("-", "");
        Map<String, String> info = new HashMap<>();
        info.put("uid", id);
        info.put("unionid", id);
        info.put("openid", id.substring(0, 16));
        info.put("name", media.name().toLowerCase() + "_" + id.substring(0, 6));
        info.put("gender", "");
        info.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(media, 2, info));
    }
}
