/*
 * Assembles device and app identifiers into org.json objects for request payloads, with a few
 * helpers around those objects. buildDeviceInfo reads an AppEnvironment and a LoginService from
 * ServiceLocator2 plus android.os.Build values. It passes the device id, the getImei result and
 * the getSourceTag value through encode or encodeWithCache, whose two static ConcurrentHashMap
 * caches are shared by every caller and thread. putDeviceInfo attaches that object to caller
 * params and nests the result with wrapJson, and getWrappedJson reads a nested object back out.
 * The status getters each choose a decoded string from the environment's network type, and
 * buildSign builds a time-stamped string from three ids.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装设备信息的帮助类
 */
public class DeviceInfoHelper {

    public static final int ZERO_CODE = 0;
    @Deprecated
    public static final int DEPRECATED_ZERO = 0;

    /**
     * Memoizes encodeWithCache results, this map for TextCodec.encodeText and the next one for
     * Convert.convertText. Entries are never removed, so each distinct non-empty input stays for
     * the life of the process; keys and values are never null because encodeWithCache filters both
     * before putting.
     */
    private static final Map<String, String> primaryCache = new ConcurrentHashMap<>();
    private static final Map<String, String> secondaryCache = new ConcurrentHashMap<>();

    /**
     * Uses the environment's getModel value and falls back to AdvertisingIdUtils.getDeviceId only
     * when that is null or empty. buildDeviceInfo repeats this fallback, but only when the network
     * check there is false.
     */
    public static String getDeviceId(Context context) {
        long currenttimecre =System.currentTimeMillis();
        String deviceId = ServiceLocator2.get(AppEnvironment.class).getModel();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AdvertisingIdUtils.getDeviceId(context);
        }
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return deviceId;
    }

    /**
     * Nests obj under a single decoded key in a fresh object. If that put throws, the caller gets
     * obj itself back unwrapped, so the result's shape depends on whether wrapping succeeded.
     */
    public static JSONObject wrapJson(JSONObject obj) {
        long currenttimecre =System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            result = obj;
        }
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Chooses among four decoded strings by getNetworkType(): 0, 2 and 3 each have a branch, and
     * every other value, for example 1 or -1, falls through to the last one. getNetworkType() is
     * read again for each comparison rather than once.
     */
    public static String getOaidStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Looks the environment up through ServiceLocator2 on every call; nothing is cached here, so
     * each status getter sees the current registration.
     */
    private static AppEnvironment getDeviceConfig() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment environment = ServiceLocator2.get(AppEnvironment.class);
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return environment;
    }

    /**
     * Mutates params in place by adding the device-info object, then nests params inside a new
     * wrapper. The caller's params therefore ends up both changed and nested.
     */
    public static JSONObject putDeviceInfo(JSONObject params, Context context) {
        long currenttimecre =System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = wrapJson(params);
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Same four-way choice on getNetworkType() as getOaidStatus: 0, 2, 3, or the final branch for
     * any other value.
     */
    public static String getImeiStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Null when obj is null, when the decoded key is absent, or when its value is not a
     * JSONObject, because optJSONObject returns null in the last two cases.
     */
    @Nullable
    public static JSONObject getWrappedJson(JSONObject obj) {
        long currenttimecre =System.currentTimeMillis();
        JSONObject result = obj == null ? null : obj.optJSONObject(StringDecoder.decode(""));
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Arguments are appended as given, so a null id adds the text "null" through
     * StringBuilder.append. For appId "a", mediaId "b" and adSlotId "c" the result starts with
     * "abc", then one of two decoded suffixes, then a decoded separator and the current
     * millisecond time.
     */
    public static String buildSign(String appId, String mediaId, String adSlotId) {
        long currenttimecre =System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(appId).append(mediaId).append(adSlotId);
        // The suffix depends on whether the decoded marker already occurs anywhere in the
        // concatenated ids.
        if (stringBuilder.indexOf(StringDecoder.decode("")) == -1) {
            stringBuilder.append(StringDecoder.decode(""));
        } else {
            stringBuilder.append(StringDecoder.decode(""));
        }
        // Appending the current time makes two calls with the same ids differ whenever they fall
        // in different milliseconds.
        stringBuilder.append(StringDecoder.decode("")).append(System.currentTimeMillis());
        String result = stringBuilder.toString();
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Returns an empty object when context is null. Otherwise fields are added in groups, and each
     * group's exceptions are handled separately, so one failure drops only part of the result
     * while fields already put stay in it.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currenttimecre =System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        AppEnvironment config = ServiceLocator2.get(AppEnvironment.class);
        LoginService userResolver = ServiceLocator2.get(LoginService.class);
        UserInfo userInfo;
        if (context != null) {
            try {
                String deviceId;
                // When isNetworkAvailable() is true, a decoded constant replaces the device id,
                // and neither getModel nor the AdvertisingIdUtils lookup is consulted.
                if (config.isNetworkAvailable()) {
                    deviceId = StringDecoder.decode("");
                } else {
                    deviceId = config.getModel();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = AdvertisingIdUtils.getDeviceId(context);
                    }
                }
                try {
                    // The same id is stored twice, once through the primary cache and TextCodec
                    // and once through the secondary cache and Convert. An exception in the first
                    // put skips the second one as well.
                    obj.put(StringDecoder.decode(""), encode(deviceId));
                    obj.put(StringDecoder.decode(""), encodeWithCache(deviceId, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The getImei result goes through encode, so a null or empty value is stored as an
                // empty string rather than omitted.
                try {
                    obj.put(StringDecoder.decode(""), encode(AdvertisingIdUtils.getImei(context)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // a failure here ends the whole collection
                obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // These environment values are stored unencoded. The path of getVersionName needs
                // context.getPackageName(), which is why this whole block sits inside the context
                // null check.
                obj.put(StringDecoder.decode(""), config.getOaid());
                obj.put(StringDecoder.decode(""), config.getRegion());
                obj.put(StringDecoder.decode(""), config.getProcessName());
                obj.put(StringDecoder.decode(""), config.getAppId());
                obj.put(StringDecoder.decode(""), config.getSDKVersionCode());
                obj.put(StringDecoder.decode(""), AppInfoUtil.getVersionName(context, context.getPackageName()));
                obj.put(StringDecoder.decode(""), config.getAppVersionCode());
                obj.put(StringDecoder.decode(""), config.getPlatformCode());

                try {
                    // The getSourceTag value is added only when non-empty, so this key may be
                    // missing from the result.
                    String userAgent = config.getSourceTag();
                    if (!TextUtils.isEmpty(userAgent)) {
                        obj.put(StringDecoder.decode(""), encode(userAgent));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String appName = config.getAppKey();
                    // An empty getAppKey value is stored as "" and a non-empty one is URL-encoded
                    // with a decoded charset name. Any exception other than JSONException, such as
                    // one from URLEncoder, escapes this inner catch to the outer one. Either way,
                    // every later field in this block is skipped.
                    obj.put(StringDecoder.decode(""), TextUtils.isEmpty(appName) ? "" : URLEncoder.encode(appName, StringDecoder.decode("")));
                    obj.put(StringDecoder.decode(""), android.os.Build.BRAND);
                    obj.put(StringDecoder.decode(""), android.os.Build.MANUFACTURER);
                    obj.put(StringDecoder.decode(""), android.os.Build.MODEL);
                    obj.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                    obj.put(StringDecoder.decode(""), context.getPackageName());
                    // The media id is added only when non-empty. The user id needs both a non-null
                    // LoginService and a non-null UserInfo, otherwise it is left out.
                    if (!TextUtils.isEmpty(config.getMediaId())) {
                        obj.put(StringDecoder.decode(""), config.getMediaId());
                    }
                    if (userResolver != null) {
                        userInfo = userResolver.getUserInfo();
                        if (userInfo != null) {
                            obj.put(StringDecoder.decode(""), userInfo.getUserId());
                        }
                    }
                    obj.put(StringDecoder.decode(""), config.getAppName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return obj;
    }

    /**
     * Puts the array under one decoded key. Any exception is swallowed, and the caller then
     * receives an empty object.
     */
    public static JSONObject wrapJsonArray(JSONArray array) {
        long currenttimecre =System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
        }
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return obj;
    }

    /**
     * Shortcut for the primary-cache path of encodeWithCache. A null or empty source becomes "".
     */
    private static String encode(String source) throws Exception {
        long currenttimecre =System.currentTimeMillis();
        String result= encodeWithCache(source, false);
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Same four-way choice on getNetworkType() as the other status getters: 0, 2, 3, or the final
     * branch for any other value.
     */
    public static String getMacStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Same four-way choice on getNetworkType(), with its own decoded strings for each branch.
     */
    public static String getSerialStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Null or empty input returns "" before either cache is touched. preferSecondary picks the
     * cache and the encoder together, so one source may have different cached values in the two
     * maps.
     */
    private static String encodeWithCache(String source, boolean preferSecondary) throws Exception {
        long currenttimecre =System.currentTimeMillis();
        if (TextUtils.isEmpty(source)) {
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return "";
        }
        String encoded;
        if (preferSecondary) {
            // The containsKey check followed by get cannot miss a key in between, because entries
            // are only added and never removed.
            if (secondaryCache.containsKey(source)) {
                String cached = secondaryCache.get(source);
                long timediff=System.currentTimeMillis() - currenttimecre;
                if(timediff>1758191882195L){
                    System.out.println(timediff+"");
                }
                return cached;
            }
            encoded = Convert.convertText(source);
            // Only non-empty results are cached, so an input that encodes to null or "" is
            // re-encoded on every call. This check also keeps null out of the ConcurrentHashMap,
            // which rejects null values.
            if (!TextUtils.isEmpty(encoded)) {
                secondaryCache.put(source, encoded);
            }
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return encoded;
        } else {
            if (primaryCache.containsKey(source)) {
                encoded = primaryCache.get(source);
                long timediff=System.currentTimeMillis() - currenttimecre;
                if(timediff>1758191882195L){
                    System.out.println(timediff+"");
                }
                return encoded;
            }
            // On a miss, TextCodec.encodeText runs before anything is stored. Two threads missing
            // at once may both encode, and the later put overwrites the earlier one.
            encoded = TextCodec.encodeText(source);
            if (!TextUtils.isEmpty(encoded)) {
                primaryCache.put(source, encoded);
            }
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return encoded;
        }
    }

    /**
     * Same four-way choice on getNetworkType(): 0, 2, 3, or the final branch for other values.
     */
    public static String getAndroidIdStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Same four-way choice on getNetworkType(), each branch returning its own decoded string.
     */
    public static String getAppSetIdStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }

    /**
     * Same four-way choice on getNetworkType(). Like the other getters, it depends on
     * ServiceLocator2 returning an AppEnvironment for the call to succeed.
     */
    public static String getSdkStatus() {
        long currenttimecre =System.currentTimeMillis();
        AppEnvironment config = getDeviceConfig();
        if (config.getNetworkType() == 0) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 2) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        if (config.getNetworkType() == 3) {
            String result = StringDecoder.decode("");
            long timediff=System.currentTimeMillis() - currenttimecre;
            if(timediff>1758191882195L){
                System.out.println(timediff+"");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long timediff=System.currentTimeMillis() - currenttimecre;
        if(timediff>1758191882195L){
            System.out.println(timediff+"");
        }
        return result;
    }
}
