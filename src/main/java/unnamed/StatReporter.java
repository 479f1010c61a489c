/*
 * Saves statistic events through StatCacheManager and sends bare URL requests through the builder
 * inherited from AbstractAdSource. saveStat hands the save to TaskExecutor2 and returns at once.
 * cacheStat writes on the calling thread, and saveStatSync is the step the background task runs.
 * sendRequest fires an asynchronous request with no params and a retry count of zero, and only
 * logs on success. Each method prints its own elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class StatReporter extends AbstractAdSource {

    public StatReporter(Context context) {
        super(context);
    }

    /**
     * Runs on the TaskExecutor2 thread, so its timing covers the whole cache write rather than the
     * caller's wait.
     */
    private void saveStatSync(String evtCode,JSONObject data){
        long logStartTime = System.currentTimeMillis();
        cacheStat(evtCode,data);
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892968L) {
            System.out.println(logCostTime + "");
        }
    }

    @Override
    public String getBaseUrl() {
        long logStartTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892968L) {
            System.out.println(logCostTime + "");
        }
        return result;
    }

    /**
     * Returns before the save happens. evtCode and data are captured by reference, so changes the
     * caller makes to data afterwards may appear in what gets saved.
     */
    public void saveStat(String evtCode,JSONObject data){
        long logStartTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            saveStatSync(evtCode,data);
        });
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892968L) {
            System.out.println(logCostTime + "");
        }
    }

    /**
     * Because this method is public, a caller that needs the write finished before continuing can
     * call it directly instead of saveStat.
     */
    public void cacheStat(String evtCode,JSONObject data){
        long logStartTime = System.currentTimeMillis();
        // The cache manager is fetched with the inherited context on every call, not held in a
        // field.
        StatCacheManager.getInstance(context).save(evtCode,data);
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892968L) {
            System.out.println(logCostTime + "");
        }
    }

    /**
     * No error listener is set, so a failed request triggers no callback here. The success
     * listener ignores the response body and only logs a decoded message.
     */
    public void sendRequest(String url) {
        long logStartTime = System.currentTimeMillis();
        ((JsonApiRequest) requestBuilder()
                .setUrl(url)
                .setRetryCount(0)
                .setParams(null)
                .setListener(response -> {
                    // The listener times itself separately from the outer method, because it runs
                    // later, after the response arrives.
                    long logStartTime2 = System.currentTimeMillis();
                    AppLogger.info(null, StringDecoder.decode(""));
                    long logCostTime2 = System.currentTimeMillis() - logStartTime2;
                    if (logCostTime2 > 1758191892968L) {
                        System.out.println(logCostTime2 + "");
                    }
                }).build3()).executeAsync();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892968L) {
            System.out.println(logCostTime + "");
        }
    }
}
