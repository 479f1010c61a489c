/*
 * Per-app session bound to a native handle obtained by TokenManager.createSession. report,
 * getToken and the four setters forward to pgla.a with their own operation code and the handle,
 * and skip that call when the handle is -1. collectParams forwards without that check. The setters
 * for device id, install id and app version first write the value into the shared SdkConfig, as
 * userId, deviceId and sessionId respectively.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TokenSession implements TokenManager.SessionApi {
    private final Context appContext;
    private final long handle;
    private final SdkConfig config;

    /**
     * config is not checked for null and is held by reference. The setters' writes are therefore
     * visible through the SdkConfig stored in TokenManager's registry.
     */
    public TokenSession(SdkConfig config, Context context, long handle) {
        Objects.requireNonNull(context, "context could not be null");
        this.config = config;
        this.appContext = context.getApplicationContext();
        this.handle = handle;
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final Map<String, String> collectParams(String eventName, byte[] tokenBytes) {
        HashMap<String, String> result = new HashMap<>();
        if (eventName == null || eventName.length() == 0) {
            return result;
        }
        int i = NativeBridge.index;
        // the native side answers with alternating keys and values
        String[] paramList = (String[]) com.volcengine.mobsecBiz.matrix.pgla.a(33554438, 0, this.handle, eventName, tokenBytes);
        // A null or odd-length reply yields an empty map. For example, {"a","1","b",null} yields
        // {a=1}, while {"a","1","b"} yields {}.
        if (paramList != null && paramList.length % 2 == 0) {
            for (int pos = 0; pos < paramList.length; pos += 2) {
                String key = paramList[pos];
                String value = paramList[pos + 1];
                if (key != null && value != null) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final void report(int eventId) {
        if (this.handle != -1) {
            int i = NativeBridge.index;
            com.volcengine.mobsecBiz.matrix.pgla.a(33554441, eventId, this.handle, null, null);
        }
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final String getToken() {
        String result = "";
        if (this.handle != -1) {
            int i = NativeBridge.index;
            result = (String) com.volcengine.mobsecBiz.matrix.pgla.a(33554439, 0, this.handle, null, null);
        }
        return result;
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final void setChannel(String channel) {
        // Unlike the other setters, this one also skips a null or empty channel.
        if (this.handle == -1 || TextUtils.isEmpty(channel)) {
            return;
        }
        int i = NativeBridge.index;
        com.volcengine.mobsecBiz.matrix.pgla.a(33554433, 0, this.handle, channel, this.appContext);
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final void setDeviceId(String deviceId) {
        // The config field is written even when the handle is -1.
        this.config.userId = deviceId;
        if (this.handle != -1) {
            int i = NativeBridge.index;
            com.volcengine.mobsecBiz.matrix.pgla.a(33554435, 0, this.handle, deviceId, this.appContext);
        }
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final void setInstallId(String installId) {
        this.config.deviceId = installId;
        if (this.handle != -1) {
            int i = NativeBridge.index;
            com.volcengine.mobsecBiz.matrix.pgla.a(33554434, 0, this.handle, installId, this.appContext);
        }
    }

    @Override // ms.bz.bd.c.Pgl.TokenManager.SessionApi
    public final void setAppVersion(String appVersion) {
        this.config.sessionId = appVersion;
        if (this.handle != -1) {
            int i = NativeBridge.index;
            com.volcengine.mobsecBiz.matrix.pgla.a(33554437, 0, this.handle, appVersion, this.appContext);
        }
    }
}
