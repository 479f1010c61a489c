/*
 * Fetches ad strategy configuration through AutoStrategyRequester in three forms (JSON, strategy
 * file, strategy proto) and merges each result with groups held in the shared AdStrategyCache
 * before passing a Catalog to the caller. Only the proto path started by fetchStrategies changes
 * strategyState. That state decides what addCallback does: while idle, callbacks are queued; once
 * that request succeeds or fails, they are posted with the outcome. String values go through a
 * StrategyService built on the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    public static final boolean DEBUG = false;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String STRING_KEY = StringDecoder.decode("");
    private final AutoStrategyRequester client = new AutoStrategyRequester(SdkFacade.getApplication());

    private final List<ResultCallback2<Boolean>> pendingCallbacks = new ArrayList<>();
    /**
     * Moves from idle to loaded or failed only in handleProtoResponse and handleError, and never
     * returns to idle.
     */
    private int strategyState = STATE_IDLE;
    private final AdStrategyCache store = AdStrategyCache.getInstance();
    private final StrategyService service;

    public AdStrategyManager() {
        // The cache gets this manager as its fallback before the service is built on that cache.
        store.setFallback(this);
        service = new StrategyService(store);
    }

    public void fetchJsonStrategy(Response2.SuccessListener<Catalog> listener, Response2.ErrorListener errorListener) {
        client.requestStrategyConfig(response -> handleJsonResponse(listener, response), errorListener);
    }

    public void put(String key, String value) {
        service.storeValue(key, value);
    }

    public void fetchFileStrategy(Response2.SuccessListener<Catalog> listener, Response2.ErrorListener errorListener) {
        client.requestAutoStrategyFile(file -> handleFileResponse(listener, file), errorListener);

    }

    public void fetchStrategies(BidCallback<Catalog> callback) {
        client.requestAutoStrategy(response -> handleProtoResponse(callback, response), error -> handleError(callback, error));
    }

    public void addCallback(final ResultCallback2<Boolean> callback) {
        // The state is read outside the lock, so a request finishing at this moment can leave this
        // callback queued after the queue has been emptied.
        if (strategyState == STATE_IDLE) {
            // Still waiting for the strategy request; answer once it completes
            synchronized (pendingCallbacks) {
                AppLogger.warn(null, StringDecoder.decode(""));
                pendingCallbacks.add(callback);
            }
        } else {
            // Answers at once on the caller's thread, whereas queued callbacks are posted through
            // TaskExecutor2.
            callback.onResult(strategyState == STATE_LOADED);
        }
    }

    public void removeCallback(final ResultCallback2<Boolean> callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
    }

    private void notifyCallbacks(boolean success) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                AppLogger.warn(null, StringDecoder.decode(""));
            }
            for (final ResultCallback2<Boolean> callback : pendingCallbacks) {
                // success is captured by each posted task, so callbacks run later without holding
                // the lock.
                TaskExecutor2.post(() -> callback.onResult(success));
            }
            pendingCallbacks.clear();
        }
    }

    public boolean isLoaded() {
        // Also true after a failed request, since any state other than idle counts.
        return strategyState != STATE_IDLE;
    }

    public static AdStrategyManager getInstance() {
        return InstanceHolder.get();
    }

    private static final class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM's class
         * initialisation makes that creation happen once.
         */
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        // Accessor method
        public static AdStrategyManager get() {
            return INSTANCE;
        }
    }

    public void fetchString(String key, String url, BidCallback<String> callback) {
        service.fetchString(key, url, callback);
    }

    public void refreshStrategy(String key, String value) {
        service.fetchString(key, value, new BidCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // Stores the key and value that were passed in, not the fetched content; a failed
                // fetch stores nothing.
                store.saveStrategy(key, value);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void handleJsonResponse(Response2.SuccessListener<Catalog> listener, JSONObject response) {
        Catalog model = new Catalog();
        List<Catalog.Group2> adsGroups = new ArrayList<>();
        // The list is attached before it is filled, so groups added later, including in the async
        // callback, appear in the model.
        model.setItems(adsGroups);
        adsGroups.addAll(JSON.parseArray(response.optJSONArray(StringDecoder.decode("")).toString(), Catalog.Group2.class));

        JSONArray adArray = response.optJSONArray(StringDecoder.decode(""));
        // The listener fires only from the cache's callback, after parsed groups come first and
        // cache-loaded groups follow.
        store.loadAdsFromJson(adArray, (List<Catalog.Group2> groups) -> {
            adsGroups.addAll(groups);
            if (listener != null) {
                listener.onResponse(model);
            }
        });
    }

    private void handleFileResponse(Response2.SuccessListener<Catalog> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse file) {
        Catalog model = AdStrategyConverter.parseResponse(file);
        List<Catalog.Group2> adsGroups = new ArrayList<>();
        List<Catalog.Group2> fileGroups = model.getGroups();
        adsGroups.addAll(fileGroups);
        for (Catalog.Group2 adPool : fileGroups) {
            // Each file group is saved to the cache before the file's items are resolved.
            store.saveAd(adPool);
        }
        store.loadAds(model.getItems(), (List<Catalog.Group2> groups) -> {
            adsGroups.addAll(groups);
            // Replaces the model's items with the file groups followed by the groups the cache
            // loaded.
            model.setItems(adsGroups);
            if (listener != null) {
                listener.onResponse(model);
            }
        });
    }

    private void handleProtoResponse(BidCallback callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // The state is set before the caller and the queued callbacks run, so addCallback calls
        // made from them answer at once.
        strategyState = STATE_LOADED;
        callback.onSuccess(AdStrategyConverter2.convertResponse(response));
        notifyCallbacks(true);
    }

    private void handleError(BidCallback callback, VolleyError error) {
        callback.onFail(error.getMessage());
        // A later failure does not undo an earlier success; loaded stays loaded.
        if (strategyState == STATE_IDLE) {
            strategyState = STATE_FAILED;
        }
        notifyCallbacks(false);
    }
}
