/*
 * Host hook: settings or responses go in, and StateListener.onUpdated reports whether anything
 * changed.
 */
package unnamed;

/**
 * 宿主提供的配置处理：同步设置或接口结果交给宿主处理，处理完后告知是否有更新。
 */
public interface AdReportData {

    void applySettings(SyncSettings settings, StateListener listener);

    void applyResponse(BaseResponse response, StateListener listener);

    /**
     * 处理结果回调。
     */
    interface StateListener {

        void onUpdated(boolean updated);
    }
}
