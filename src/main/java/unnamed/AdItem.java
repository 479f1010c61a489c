/*
 * One ad platform's integration. A subclass supplies the platform key, which
 * AdItemRegistry.findItem matches ignoring case, whether priority-zero requests use the express
 * form, and SDK start-up that reports through the callback. The create methods turn an AdListener2
 * request into an AdViewController for each slot type. Here each one returns null, so a subclass
 * overrides only the types it supports and callers read null as unsupported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告平台接入项：一个广告平台的初始化入口，及按广告位类型创建该平台广告的工厂
 */
public abstract class AdItem {

    /**
     * 平台标识，与广告源的 key（配置中的 platform）一致
     */
    public abstract String getPlatform();

    /**
     * 是否以模板（Express）广告接入优先级为 0 的请求
     */
    public abstract boolean isExpressEnabled();

    /**
     * 初始化平台 SDK，完成后回调结果
     */
    public abstract void load(Context context, AdLaunchConfig config, AbstractPrivacyController.ResultCallback callback);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onActivityStarted(Activity activity) {
    }

    /**
     * 以下按广告位类型创建广告；平台不支持该类型时返回 null
     */
    public AdViewController createViewType1(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType2(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType3(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType4(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType5(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType6(Context context, AdListener2 request) {
        return null;
    }

    public AdViewController createViewType8(Context context, AdListener2 request) {
        return null;
    }
}
