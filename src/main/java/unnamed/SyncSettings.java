/*
 * Holds the user sync payload in public fields and has no logic of its own; the success flag that
 * SyncManager tests comes from BaseResponse.
 */
package unnamed;

import java.util.List;

/**
 * 服务端同步下来的用户设置：在配置结果之外带登录会话、允许的渠道列表和用户归因信息。
 */
public class SyncSettings extends BaseResponse {
    /** 登录会话，带 SDK 内部使用的 token。 */
    public Session session;
    /** 允许的渠道类型列表（为空时不限制）。 */
    public List<String> tags;

    public boolean isRemoved;
    public String message;
    public String packageName;
    public String versionName;
    public String token;
    public String appId;
    public String description;
    public boolean showTip;
    public boolean enableSync;
    /**
     * This field is boxed so it can be null, whereas primitive fields such as showTip default to
     * false or 0.
     */
    public Long delayMillis;
    public boolean forceLogout;
    public String targetUrl;
    public String userId;
    public String code;
    public boolean type;
    public int region;
    public int channel;
    public boolean kind;
    public String label;
    public boolean sdkVersion;
    public List<String> appName;
    public long appVersion;
    public Boolean logicNature;
    public int extras;
    public String source;

    /** 登录会话。 */
    public static class Session {
        public String sessionToken;
    }
}
