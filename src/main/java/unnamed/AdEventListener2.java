/*
 * Results come back through Callback2 as one string rather than as return values, so an
 * implementation can answer after start or load returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告事件统计任务：启动时及每个广告加载器事件时计数，结果按事件类型记录
 */
public interface AdEventListener2 {
    /**
     * 记录结果所用的事件类型
     */
    int getEventType();

    /**
     * 启动时执行一次统计
     */
    void start(Callback2 callback);

    /**
     * 广告加载器事件时执行统计
     */
    void load(AdLoader loader, Callback2 callback);

    /**
     * 统计结果回调
     */
    interface Callback2 {
        void onResult(String value);
    }
}
