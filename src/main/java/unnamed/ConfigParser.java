/*
 * Maps server JSON onto ServerConfig, SyncSettings and BaseResponse with fastjson, and no parse
 * exception escapes. parse works on raw text and returns null on empty or bad input. The two
 * JSONObject parsers turn the object back into text and fall back to a new default instance, so
 * their callers never get null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * 配置解析：把服务端返回的 JSON 解析为域名配置、用户同步设置及配置结果
 */
public final class ConfigParser {

    private ConfigParser() {
    }

    /**
     * 解析域名配置；内容为空或不是合法 JSON 时返回 null
     */
    public static ServerConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, ServerConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析用户同步设置；无响应或解析失败时返回空的设置
     */
    public static SyncSettings parseSettings(JSONObject response) {
        SyncSettings settings = parseObject(response, SyncSettings.class);
        return settings != null ? settings : new SyncSettings();
    }

    /**
     * 解析配置结果；无响应或解析失败时返回空的结果
     */
    public static BaseResponse parseBaseResponse(JSONObject response) {
        BaseResponse result = parseObject(response, BaseResponse.class);
        return result != null ? result : new BaseResponse();
    }

    /**
     * Shared step: it returns null both for a null response and for any exception thrown while
     * mapping, and the public callers then replace that null.
     */
    private static <T> T parseObject(JSONObject response, Class<T> type) {
        if (response == null) {
            return null;
        }
        try {
            return JSON.parseObject(response.toString(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
