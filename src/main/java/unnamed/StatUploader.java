/*
 * Sends statistics JSON to a signed endpoint as one field of a params object, asynchronously with
 * one retry, and can instead cache a record under a uuid.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StatUploader extends AbstractAdSource {

    private final String logTag = StringDecoder.decode("");

    public StatUploader(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    /**
     * Result and failure arrive on the given listeners; the call returns before the request
     * completes.
     */
    public void postData(JSONObject statData, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        final String otherApi = signWithOtherKey(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), statData);
            ((HttpRequest) HttpRequestBuilder.with(context).
                               setUrl(otherApi).
                               setParams(params).
                    setListener(listener).
                    setErrorListener(errorListener).
                               setRetryCount(1).
                               build3()).
                    executeAsync();
        } catch (JSONException e) {
            // A failed put means nothing is sent and neither listener is called; the error is only
            // logged.
            AppLogger.logThrowable(logTag, e);
            e.printStackTrace();
        }
    }

    /**
     * 缓存上报数据
     */
    public void cacheStat(String uuid, JSONObject stat) {
        // Stores the record keyed by uuid without any network call.
        StatCacheManager.getInstance(context).save(uuid, stat);
    }
}
