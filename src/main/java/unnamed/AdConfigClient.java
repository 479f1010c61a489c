/*
 * Builds and sends ad-configuration requests to a server, using the base URL and signing from
 * BaseApi overrides. requestAdConfigAsync hands work to TaskExecutor2. requestAdConfig then fills
 * an AdConfigProto.AdConfigRequest from an Item2 and from shared state: network type, persistent
 * operation count, cached strategy and session ids, version info and first-request flags. It posts
 * that request and maps the protobuf reply to a PositionConfigBean. The post* methods send JSON
 * bodies to signed URLs with a 15000/3/1.0 retry policy. Because the first-request flags are
 * marked as reported while each request is built, the order of calls decides which request carries
 * a 1.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Every request URL comes from signWithPrefixKey, so changing the base URL or the sign inputs
 * affects all five request methods.
 */
public class AdConfigClient extends BaseApi {
    private static final String REQUEST_TAG = StringDecoder.decode("");

    public AdConfigClient(Context context) {
        super(context);
    }

    @Override
    public String signWithPrefixKey(String path) {
        long start__ = System.currentTimeMillis();
        String signature__ = DeviceInfoHelper.buildSign(DeviceInfoHelper.getOaidStatus(), getBaseUrl(), path);
        long duration__ = System.currentTimeMillis() - start__;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the same
        // check closes every method in the file.
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
        return signature__;
    }

    @Override
    public String getBaseUrl() {
        long start__ = System.currentTimeMillis();
        String result__ = StringDecoder.decode("");
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
        return result__;
    }

    /**
     * Returns as soon as the task is queued; the listeners fire later from the request callbacks,
     * and the time measured here covers only the hand-off.
     */
    public void requestAdConfigAsync(Item2 item, final Response2.SuccessListener<PositionConfigBean> aosListener, final Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            requestAdConfig(item, aosListener, responseErrorListener);
        });
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
    }

    /**
     * Must run off the caller's path because it reads several caches and trackers and marks
     * first-request state before sending.
     */
    private void requestAdConfig(Item2 item, final Response2.SuccessListener<PositionConfigBean> aosListener, final Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        // The path is picked by the global skip-ad setting before it is signed.
        final String baseUrl = SdkFacade.getConfig().isSkipAd() ? signWithPrefixKey(StringDecoder.decode("")) : signWithPrefixKey(StringDecoder.decode(""));
        // Position name, the item path as session id, network type and the operation count (cast
        // to int for the proto field) are always sent, and realtime bidding is always true.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStringWrapper.wrap(item.getName()))
                .setSessionId(ProtoStringWrapper.wrap(item.getPath()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoStringWrapper.wrap(NetworkTypeHelper.getNetworkTypeName(SdkFacade.getApplication())))
                .setOperationCount((int) PersistentState.getInstance().getPrimaryCount())
                .setRealTimeBidType(item.getState());
        // The pre-strategy id is sent only while the position is pending in AdCacheStore;
        // otherwise nothing is added and a level-2 debug line names the position.
        if (AdCacheStore.isPositionPending(item.getName())) {
            builder.setPreStgId(ProtoStringWrapper.wrap(AdCacheStore.getStrategyId(item.getName())));
        } else {
            AppLogger.debugAtLevel(StringDecoder.decode("") + item.getName(), StringDecoder.decode("") + item.getName() + StringDecoder.decode(""), 2);
        }
        final AdVersionRegistry.VersionInfo cachedInfoObj = AdVersionRegistry.getCachedInfo(StringDecoder.decode(""));
        // Bid support is flagged only for a cached version code of 220 or more; a missing entry
        // or, say, code 219 leaves the field at its proto default.
        if (cachedInfoObj != null && cachedInfoObj.code >= 220) {
            builder.setBidSupport(true);
        }
        // An index of 0 or below leaves the strategy type unset.
        if (item.getIndex() > 0) {
            builder.setStgType(item.getIndex());
        }
        // Cache price and the max-bid eCPM map are added only when present, so null values are
        // simply omitted.
        if (item.getWeight() != null) {
            builder.setCachePrice(item.getWeight());
        }
        if (item.getValues() != null) {
            builder.putAllMaxBidEcpmMap(item.getValues());
        }
        // Custom tags come from the loader facade only once it reports ready.
        if (AdPositionLoader.AdLoadFacade.isReady()) {
            builder.putAllCustomTagMap(AdPositionLoader.AdLoadFacade.getStatistics());
        }
        // The flag is read before marking, so the first request for a given count sends 1 and
        // every later one sends 0; e.g. count 3 gives 1, then 0.
        if (item.getCount() > 0) {
            boolean isFirstPositionType = !PositionTypeTracker.hasReportedPositionType(item.getCount());
            builder.setFirstAdPositionType(isFirstPositionType ? 1 : 0);
            PositionTypeTracker.markPositionTypeReported(item.getCount());
        }
        builder.setFirstSessionId(ProtoStringWrapper.wrap(AdCacheStore.getSessionId()));
        // 1 when this position is requested for the first time
        boolean firstAdPosValue = !PositionTypeTracker.hasReportedPosition(item.getName());
        // Marking happens after the flag was computed, so this request still reports 1 and only
        // later requests for the same name report 0.
        if (firstAdPosValue) {
            PositionTypeTracker.markPositionReported(item.getName());
        }
        builder.setFirstAdPosId(firstAdPosValue ? 1 : 0);

        // Stays null unless the position already has an ad, in which case a short, non-retrying
        // policy is used.
        LoggingRetryPolicy defaultRetryPolicy = null;
        if (AdPositionManager2.getInstance().hasAd(item.getName())) {
            AdConfig2 adConfig = AdCacheStore.loadAdConfig();
            // Defaults to 5000 ms; a cached preset timeout replaces it only if positive, so 3000
            // gives 3000 ms but 0 keeps 5000 ms.
            int presetStrategyTimeout = 5 * 1000;
            if (adConfig != null && adConfig.presetStrategyTimeout > 0) {
                presetStrategyTimeout = adConfig.presetStrategyTimeout;
            }
            defaultRetryPolicy = new LoggingRetryPolicy(presetStrategyTimeout, 0, 1.0f);
        }
        ((ProtoRequest2) ProtoRequest2.create(SdkFacade.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).setResponseMessage(builder.build()).setUrl(baseUrl).setRetryCount(com.android.volley.Request.Method.POST).setPolicy(defaultRetryPolicy).setListener(resp -> {
            long start__onSuccess = System.currentTimeMillis();
            // With no success listener the response is not mapped at all; errors go straight to
            // responseErrorListener unchanged.
            if (aosListener != null) {
                aosListener.onResponse(AdConfigMapper.toPositionConfigBean((AdConfigProto.AdConfigResp) resp));
            }
            long duration__onSuccess = System.currentTimeMillis() - start__onSuccess;
            if (duration__onSuccess > 1758191877533L) {
                System.out.println(duration__onSuccess + "");
            }
        }).setErrorListener(responseErrorListener).build3()).executeAsync();
        // Measures only building and queueing the request, not the network round trip.
        long duration__requestAdConfig = System.currentTimeMillis() - start__;
        if (duration__requestAdConfig > 1758191877533L) {
            System.out.println(duration__requestAdConfig + "");
        }
    }

    /**
     * Posts an empty JSON object to the signed URL; it has no try/catch, so exceptions from
     * building or sending reach the caller.
     */
    public void postJson(Response2.SuccessListener<JSONObject> jsonObjectResponseListener, Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        String baseUrl = SdkFacade.getConfig().isSkipAd() ? signWithPrefixKey(StringDecoder.decode("")) : signWithPrefixKey(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        JsonApiRequest request = JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(baseUrl).setParams(jsonObject).setListener(jsonObjectResponseListener).setErrorListener(responseErrorListener).setRetryCount(Request.Method.POST).setPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build3();
        request.executeAsync();
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
    }

    /**
     * Sends the same position, session, network and count fields as the protobuf path, as JSON.
     * Any exception while filling or sending is reported to the error listener instead of being
     * thrown.
     */
    public void postParams(String positionId, String sessionId, Response2.SuccessListener<JSONObject> jsonObjectResponseListener, Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        String baseUrl = SdkFacade.getConfig().isSkipAd() ? signWithPrefixKey(StringDecoder.decode("")) : signWithPrefixKey(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), positionId);
            jsonObject.put(StringDecoder.decode(""), sessionId);
            jsonObject.put(StringDecoder.decode(""), NetworkTypeHelper.getNetworkTypeName(SdkFacade.getApplication()));
            jsonObject.put(StringDecoder.decode(""), PersistentState.getInstance().getPrimaryCount());
            // Same pending-position rule as requestAdConfig: the strategy id is added only while
            // the position is pending, otherwise a debug line is logged.
            if (AdCacheStore.isPositionPending(positionId)) {
                jsonObject.put(StringDecoder.decode(""), AdCacheStore.getStrategyId(positionId));
            } else {
                AppLogger.debugAtLevel(StringDecoder.decode("") + positionId, StringDecoder.decode("") + positionId + StringDecoder.decode(""), 2);
            }
            AdVersionRegistry.VersionInfo cachedInfoParams = AdVersionRegistry.getCachedInfo(StringDecoder.decode(""));
            // Same 220 version threshold as the protobuf request, here written as a boolean JSON
            // field.
            if (cachedInfoParams != null && cachedInfoParams.code >= 220) {
                jsonObject.put(StringDecoder.decode(""), true);
            }
            JsonApiRequest request = JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(baseUrl).setParams(jsonObject).setListener(jsonObjectResponseListener).setErrorListener(responseErrorListener).setRetryCount(Request.Method.POST).setPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build3();
            request.executeAsync();
        } catch (Exception e) {
            // Wraps, for example, a JSONException from put into a VolleyError, so callers see one
            // failure path; execution then falls through to the timing check.
            responseErrorListener.onError(new VolleyError(e));
        }
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
    }

    /**
     * Posts an empty JSON object with the 15000/3/1.0 policy and leaves exceptions to the caller.
     */
    public void postJsonEmpty(Response2.SuccessListener<JSONObject> jsonObjectResponseListener, Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        String baseUrl = SdkFacade.getConfig().isSkipAd() ? signWithPrefixKey(StringDecoder.decode("")) : signWithPrefixKey(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        JsonApiRequest request = JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(baseUrl).setParams(jsonObject).setListener(jsonObjectResponseListener).setErrorListener(responseErrorListener).setRetryCount(Request.Method.POST).setPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build3();
        request.executeAsync();
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
    }

    /**
     * Lets the loader facade write its fields into the body first, then adds the operation count.
     */
    public void postWithOperationCount(Response2.SuccessListener<JSONObject> jsonObjectResponseListener, final Response2.ErrorListener responseErrorListener) {
        long start__ = System.currentTimeMillis();
        String baseUrl = SdkFacade.getConfig().isSkipAd() ? signWithPrefixKey(StringDecoder.decode("")) : signWithPrefixKey(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        if (AdPositionLoader.AdLoadFacade.isReady()) {
            // Runs only when the facade is ready; otherwise the body carries just the count.
            AdPositionLoader.AdLoadFacade.setConfig(jsonObject);
        }
        try {
            // put replaces any value stored under the same key, so the count wins over a
            // same-named entry written by setConfig.
            jsonObject.put(StringDecoder.decode(""), PersistentState.getInstance().getPrimaryCount());
            JsonApiRequest request = JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(baseUrl).setParams(jsonObject).setListener(jsonObjectResponseListener).setErrorListener(responseErrorListener).setRetryCount(Request.Method.POST).setPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build3();
            request.executeAsync();
        } catch (Exception e) {
            // Building or sending failures reach the error listener as a VolleyError rather than
            // propagating.
            responseErrorListener.onError(new VolleyError(e));
        }
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877533L) {
            System.out.println(duration__ + "");
        }
    }
}
