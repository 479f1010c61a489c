/*
 * Implements the TTAppDownloadListener callbacks for app download events, from idle through
 * progress, pause, failure, finish and install. Each callback does the same thing. It takes two
 * clock readings back to back, subtracts them, and prints the difference followed by "ms)" only
 * when it exceeds a fixed constant. The class declares no fields, so the callbacks share no state
 * and can arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 下载list 回调
 */
public class AppDownloadTracker implements TTAppDownloadListener {
    public AppDownloadTracker(AdLoader adLoader) {

    }

    @Override
    public void onIdle() {
        // The two readings are taken with nothing between them, so the measured cost is just the
        // gap between two clock calls.
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        // The comparison is strict, so a cost equal to the constant prints nothing.
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        // This uses the same timing pattern as onIdle, and the same pattern repeats in every
        // callback below.
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long logStartTime = System.currentTimeMillis();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878280L) {
            System.out.println(logCostTime + "ms)");
        }
    }


}
