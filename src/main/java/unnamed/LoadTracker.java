/*
 * Collects ad loaders for one placement. On report, it sends each loader's source id, name,
 * priority and ECPM as one JSON object through ErrorReporter3 under a decoded tag. track ignores
 * null loaders. The list is never cleared, so a later report repeats the earlier loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动策略的加载记录：收集一个广告位本次建出的广告源，建链后上报。
 */
public class LoadTracker {

    private final String placementId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoadTracker(String placementId) {
        this.placementId = placementId;
    }

    public void track(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void report(AdLoadManager2 manager, String placementId) {
        // A null manager skips the report entirely.
        if (manager == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // A non-null argument overrides the placement id given to the constructor.
            data.put("placementId", placementId != null ? placementId : this.placementId);
            JSONArray sources = new JSONArray();
            for (AdLoader loader : loaders) {
                JSONObject source = new JSONObject();
                source.put("sourceId", loader.getSourceId());
                source.put("sourceName", loader.getSourceName());
                source.put("priority", loader.getPriority());
                source.put("ecpm", loader.getEcpm());
                sources.put(source);
            }
            data.put("sources", sources);
        } catch (JSONException e) {
            // A JSON error is logged, and the partly filled data is still reported.
            AppLogger.logThrowable(ErrorReporter3.TAG, e);
        }
        ErrorReporter3.report(StringDecoder.decode(""), data);
    }
}
