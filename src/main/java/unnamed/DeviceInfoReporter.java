/*
 * Gathers device and app details and sends them through EventTracker.getShallows(), and also
 * offers small JSON-copy and mode-selection helpers. getDeviceBrand trims the manufacturer name
 * and maps a few names case-insensitively. reportBasicInfo and sendJson send profile updates,
 * while reportExtendedInfo sends a tracked object. mergeJsonIgnoreCase and copyJsonValues both
 * copy keys between JSONObjects but treat keys that differ only in case differently. All methods
 * are static and share no state.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {
    
    /**
     * 获取设备品牌信息
     * @return 设备品牌
     */
    public static String getDeviceBrand() {
        long startTime = System.currentTimeMillis();

        // A null manufacturer is replaced by a decoded default; otherwise surrounding whitespace
        // is removed before matching.
        String rawBrand = Build.MANUFACTURER;
        if (rawBrand == null)
            rawBrand = StringDecoder.decode("");
        else
            rawBrand = rawBrand.trim();

        String brand = rawBrand;
        try {
            // Empty names skip the mapping. Matching ignores case, the first match wins, and a
            // name that matches nothing is returned trimmed but otherwise unchanged.
            if (!TextUtils.isEmpty(rawBrand)) {
                // 品牌映射表
                if (StringDecoder.decode("")
                        .equalsIgnoreCase(rawBrand))
                    brand = StringDecoder.decode(
                            "");
                else if (StringDecoder.decode("")
                        .equalsIgnoreCase(rawBrand))
                    brand = StringDecoder.decode("");
                else if (StringDecoder.decode("")
                        .equalsIgnoreCase(rawBrand))
                    brand = StringDecoder.decode("");
            }
        } catch (Exception e) {
            // ignore
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
        return brand;
    }

    /**
     * 合并JsonObject，忽略key大小写
     * @param source 源
     * @param target 目标
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();

        // Any exception, including a null source or target, ends the merge at that point and may
        // leave the target partly merged.
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // An empty source key never replaces a target key but is still put below.
                    if (!TextUtils.isEmpty(key)
                            && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Breaking right after remove stops the target key iterator from being
                        // advanced over a map that has just changed, and at most one case variant
                        // is removed per source key. For example, source {"Abc":1} and target
                        // {"abc":0} give target {"Abc":1}.
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
            // ignore
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 模式不为0或2时返回备选值，否则返回原值
     * @param mode 模式
     * @param value 值
     * @param alt 备选值
     * @return 处理后的值
     */
    public static int selectIfModeNot02(int mode, int value, int alt) {
        long startTime = System.currentTimeMillis();

        // Example: mode 1, value 5, alt 9 returns 9, while mode 2 with the same numbers returns 5.
        if (mode != 0 && mode != 2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878113L) {
                System.out.println(elapsed + "");
            }
            return alt;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * 上报基础设备信息
     */
    public static void reportBasicInfo() {
        long startTime = System.currentTimeMillis();

        // If any put throws, the remaining fields are skipped, but the partly filled object is
        // still sent by updateProfile below.
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put(StringDecoder.decode(""), SdkFacade.getChannel());
            infoJson.put(StringDecoder.decode(""), SdkFacade.getChannel());
            infoJson.put(StringDecoder.decode(""), SdkFacade.getAppKey());
            infoJson.put(StringDecoder.decode(""), SdkFacade.getAppKey());
            infoJson.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            infoJson.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getShallows().updateProfile(infoJson);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 模式为0或2时返回备选值，否则返回原值
     * @param mode 模式
     * @param value 值
     * @param alt 备选值
     * @return 处理后的值
     */
    public static int selectIfMode02(int mode, int value, int alt) {
        long startTime = System.currentTimeMillis();

        // The reverse of selectIfModeNot02. For example, mode 1, value 5, alt 9 returns 5, while
        // mode 0 returns 9.
        if (mode != 0 && mode != 2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878113L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
        return alt;
    }

    /**
     * 上报扩展设备信息
     */
    public static void reportExtendedInfo() {
        long startTime = System.currentTimeMillis();

        // trackObject sits inside the try, so a JSONException here means nothing is tracked at
        // all, unlike reportBasicInfo.
        try {
            JSONObject trackingJson = new JSONObject();
            trackingJson.put(StringDecoder.decode(""), SdkFacade.getChannel());
            trackingJson.put(StringDecoder.decode(""),
                    SdkFacade.getAppKey());
            trackingJson.put(StringDecoder.decode(""),
                    AppInfoUtil.getCurrentAppName(SdkFacade.getApplication()));
            EventTracker.getShallows().trackObject(trackingJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 复制JSON值到目标JSON
     * @param source 源JSON
     * @param target 目标JSON
     */
    public static void copyJsonValues(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();

        // A null source is a no-op, but a null target only ends up in the catch below.
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878113L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys are matched case-sensitively, so an existing key of the same name is
                // overwritten, while a key differing only in case is kept beside the new one.
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
            // ignore
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 上报JSON对象
     * @param jsonObject JSON对象
     */
    public static void sendJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        // The object is passed on as given, with no null check or copy.
        EventTracker.getShallows().updateProfile(jsonObject);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878113L) {
            System.out.println(elapsed + "");
        }
    }
}
