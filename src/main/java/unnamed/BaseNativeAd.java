/*
 * Runs one ad slot's bidding on top of BiddingAdLoader: startBidRequest either sends a server bid
 * request (server bidding with adMode 1) or reports failure at once. A bid request fetches a buyer
 * id, calls BidRequester, and posts every callback through TaskExecutor2. A usable first bid
 * reaches applyBidResult; anything else ends in markFailed plus handleLoadFailure. Win and loss
 * notices fill placeholders in the inherited winUrl and lossUrl and fire them asynchronously.
 * Subclasses supply onPriceUpdate and onBidFailed, which the bidding-result hooks call only when
 * adMode is not 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseNativeAd extends BiddingAdLoader {
    /**
     * Placeholders swapped inside the notice URLs: priceTemplate is used in both win and loss
     * URLs, indexTemplate only in the win URL, and urlTemplate and timeTemplate only in the loss
     * URL.
     */
    private static final String priceTemplate = StringDecoder.decode("");
    private static final String indexTemplate = StringDecoder.decode("");
    private static final String urlTemplate = StringDecoder.decode("");
    private static final String timeTemplate = StringDecoder.decode("");
    /**
     * Read once per instance from AdConfigManager; the value 1 turns on the server bid request,
     * both notice URLs and isBidding returning true.
     */
    public final int adMode = AdConfigManager.getInstance().getBidType();
    /**
     * Held weakly so this loader does not keep an Activity alive; getActivity rebuilds it when
     * cleared.
     */
    public WeakReference<Activity> activityRef;

    public BaseNativeAd(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState state, String posId) {
        super(context, controller, item, listener, state, posId);
        // Resolves the activity eagerly so activityRef is set from the constructor's context
        // before any later call.
        getActivity();
    }

    /**
     * Static bridge the anonymous bid callback uses to hand the token, price and notice URLs to
     * applyBidResult.
     */
    public static void reportBidPrice(BaseNativeAd baseNativeAd, String str, Double d, String str2, String str3) {
        baseNativeAd.applyBidResult(str, d, str2, str3);
    }

    private void logBidError(VolleyError volleyError) {
        AppLogger.debug(logTag, StringDecoder.decode(""));
    }

    /**
     * Reports a load failure and then marks the loader failed; no new request is issued here.
     */
    private void retryBidLoad() {
        handleLoadFailure(StringDecoder.decode(""));
        markFailed();
    }

    private void requestBid() {
        // An empty option map is passed; an empty buyer id ends the bid without any network call.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            TaskExecutor2.post(this::retryBidLoad);
        } else {
                    // 请求服务端竞价
                    BidRequester.getInstance().requestBid(getPosId(), codeId, buyerId, positionConfigItem.getIp(), SdkFacade.getSessionToken(), new BidCallback() {

                        // Posts the failure bookkeeping to TaskExecutor2, the same executor that
                        // handles bid responses.
                        private void postSaveResult(String str, String str2) {
                            TaskExecutor2.post(() -> saveBidToken(str, str2));
                        }

                        // Marks the loader failed, reports the code joined to the message as the
                        // load failure, then sends the loss notice with an empty URL, price 0
                        // (sent as an empty string) and type 4.
                        private void saveBidToken(String str, String str2) {
                            finishBidding(BaseNativeAd.this);
                            applyBidToken(BaseNativeAd.this, str + StringDecoder.decode("") + str2);
                            BaseNativeAd.this.updateBidUrl("", 0, 4);
                        }

                        // Only the first bid of the first seat is read; any other seats and bids
                        // are ignored.
                        private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                            String token = resp.getToken();
                            List<GDTS2SBiddingBean.SeatBid> seatList = resp.getSeatbidList();
                            if (!seatList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // Bid price is divided by 100 before reporting, e.g.
                                            // 1250 becomes 12.5; success returns here, and an
                                            // exception falls through to the failure path.
                                            Double d = bid.getPrice() / 100.0;
                                            reportBidPrice(BaseNativeAd.this, token, d, bid.getNurl(), bid.getLurl());
                                            return;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // Code 512 stands for no usable bid; a non-empty nbr from the response
                            // replaces it, and a matching known code appends its own text to the
                            // message, while an unknown code keeps the base message.
                            String code = String.valueOf(512);
                            String message = StringDecoder.decode("");
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                code = resp.getNbr();
                                if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(code)) {
                                    message = message + StringDecoder.decode("");
                                }
                            }
                            postSaveResult(code, message);
                        }
                        // Moves response handling onto TaskExecutor2 so parsing and reporting run
                        // there rather than on the request's callback thread.
                        public void onBidResponse(GDTS2SBiddingBean.Resp respOfBidding) {

                            TaskExecutor2.post(() -> handleBidResponse(respOfBidding));
                        }

                        @Override
                        public void onFail(String s) {
                            // Transport failures use code 510 with the error text as the message.
                            postSaveResult(String.valueOf(510), s);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // Assumes the payload is a bid response; any other type throws
                            // ClassCastException here.
                            onBidResponse((GDTS2SBiddingBean.Resp) o);
                        }
                    });
        }
    }

    private void logLoadError(VolleyError volleyError) {
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logSuccessUpdate(String str) {
        AppLogger.debug(logTag, StringDecoder.decode(""));
    }

    private void logFailureUpdate(String str) {
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Forwards the string to handleLoadFailure.
     */
    public static void applyBidToken(BaseNativeAd baseNativeAd, String str) {
        baseNativeAd.handleLoadFailure(str);
    }

    /**
     * Forwards to markFailed.
     */
    public static void finishBidding(BaseNativeAd baseNativeAd) {
        baseNativeAd.markFailed();
    }

    @Override
    public void onBiddingFail(AdLoader loader) {
        // The superclass runs first; since isClientBidding is always true, the hook fires whenever
        // adMode is not 1, passing one of two labels chosen by the other loader's source name
        // together with lossPriceCents.
        super.onBiddingFail(loader);

        if (isClientBidding() && !isBidding()) {
            onPriceUpdate(loader.getSourceName().equals(
                    StringDecoder.decode("")) ?
                    StringDecoder.decode("") :
                    StringDecoder.decode(""), lossPriceCents);
        }
    }

    public abstract void onPriceUpdate(String token, int price);

    public abstract void onBidFailed();

    public String getPosId() {
        // Returns the ad source's cached app id; an ad source of any other type throws
        // ClassCastException on the cast.
        return ((GdtPrivacyInitializer) getAdSource()).getCachedAppId();
    }

    /**
     * Server bidding with adMode 1 uses the stored price and ignores cents; other server modes use
     * cents/100 unless cents is -1 (350 gives 3.5); otherwise res is parsed as a double, and a
     * null or unparsable value leaves ecpm unchanged.
     */
    public void onPriceResult(int cents, String res) {
        if (isServerBidding()) {
            if (adMode == 1) {
                if (price != null) {
                    updateEcpm(price);
                }
            } else if (cents != -1) {
                    updateEcpm(cents / 100.0);
            }
        } else {
            try {
                updateEcpm(Double.valueOf(res));
            } catch (Exception ignored) {

            }
        }
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    public Activity getActivity() {
        // Re-resolves when never set or the activity was collected: first from the context, then
        // the top activity; the ref can end up holding null, so callers must handle a null result.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) activity = ActivityUtils.getTopActivity();
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    @Override
    public void startBidRequest() {
        // Only server bidding with adMode 1 makes a network request, on a background task; every
        // other case clears requestId and price and reports failure immediately.
        if (isServerBidding()) {
            if (adMode == 1) {
                TaskExecutor2.execute(this::requestBid);
            } else {
                requestId = null;
                price = null;
                onFailureReported();
            }
        } else {
            requestId = null;
            price = null;
            onFailureReported();
        }
    }

    /**
     * Wraps the load callback in NativeAdWrapper; wrapShowCallback below does the same for the
     * show callback with DelegatingView.
     */
    public NativeAdLayout wrapLoadCallback(NativeAdLayout viewAdapter) {
        return new NativeAdWrapper(viewAdapter);
    }

    @Override
    public boolean isBidding() {
        // True only for adMode 1; with isClientBidding always true, this decides whether
        // onBiddingSuccess and onBiddingFail call the subclass hooks.
        if (adMode == 1) {
            return true;
        }
        return false;
    }

    public void updateBidUrl(String str, int price, int type) {
        if (lossUrl != null && isServerBidding() && adMode == 1) {
                // Price 0 becomes an empty string rather than "0".
                String price1 = price == 0 ? "" : String.valueOf(price);
                AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossUrl + StringDecoder.decode("") + priceTemplate + StringDecoder.decode("") + price1 + StringDecoder.decode("") + urlTemplate + StringDecoder.decode("") + str + StringDecoder.decode("") + timeTemplate + StringDecoder.decode("") + type);
                // lossUrl is overwritten with the filled URL, so a later call finds the
                // placeholders already replaced; onLossReported passes an MD5 of the winner's
                // source name, lossPriceCents and type 1.
                lossUrl = lossUrl.replace(priceTemplate, price1).replace(urlTemplate, str).replace(timeTemplate, String.valueOf(type));
                AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + price + StringDecoder.decode("") + lossUrl);
                HttpRequest jsonReq3 = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication())
                        .setUrl(lossUrl)
                        .setListener(s -> logFailureUpdate(String.valueOf(s)))
                        .setErrorListener(BaseNativeAd.this::logLoadError)
                        .build3();
                // Sent asynchronously; success and error only log, and neither changes loader
                // state.
                jsonReq3.executeAsync();
        }
    }

    @Override
    public void onWinReported() {
        if (winUrl != null && isServerBidding() && adMode == 1) {
            // The price placeholder gets ecpm times 100 via BigDecimal, e.g. ecpm 12.5 gives
            // "1250.0"; the index placeholder gets winPriceCents, or an empty string when it is 0.
            // winUrl is overwritten with the filled URL.
            winUrl = winUrl.replace(priceTemplate, BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100L)).toString()).replace(indexTemplate, winPriceCents == 0 ? "" : String.valueOf(winPriceCents));
            AppLogger.debug(logTag, StringDecoder.decode("") + winPriceCents + StringDecoder.decode("") + winUrl);
            HttpRequest jsonReq3 = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication())
                    .setUrl(winUrl)
                    .setListener(s -> logSuccessUpdate(String.valueOf(s)))
                    .setErrorListener(BaseNativeAd.this::logBidError)
                    .build3();
            jsonReq3.executeAsync();
        }
    }

    public ProgressView wrapShowCallback(ProgressView viewAdapter) {
        return new DelegatingView(viewAdapter);
    }

    @Override
    public void onLossReported() {
        // The winner is identified only by the MD5 hex string of its source name.
        updateBidUrl(EncryptUtils.encryptMD5ToString(winnerLoader.getSourceName()), lossPriceCents, 1);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolveSourceType(this);
    }

    /**
     * Runs DebugLog.invoke on the response and times it; the result is returned unchanged, null
     * when there is none, and the elapsed milliseconds are logged.
     */
    public JSONObject parseBidResponse(Object response) throws Throwable {
        JSONObject jsonObject;
        AppLogger.debug(logTag, StringDecoder.decode(""));
        long lastTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) DebugLog.invoke(StringDecoder.decode(""), response);
        long resTime = System.currentTimeMillis();
        if (result == null) {
            jsonObject = null;
        } else {
            jsonObject = result;
        }
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode((result != null ? "" : "")) + StringDecoder.decode("") + (resTime - lastTime) + StringDecoder.decode(""));
        return jsonObject;
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener callback, String queryParam) {
        Boolean shouldUseUnmute;
        // Muted 0 leaves the sound choice to the SDK constructor default; 1 passes false, and any
        // other nonzero value passes true.
        int playMode = positionConfigItem.getMuted();
        if (playMode != 0) {
            boolean shouldMute = playMode == 1;
            shouldUseUnmute = !shouldMute;
        } else {
            shouldUseUnmute = null;
        }
        RewardVideoAD result;
        if (TextUtils.isEmpty(queryParam)) {
            if (shouldUseUnmute == null) {
                result = new RewardVideoAD(context, posId, callback);
            } else {
                result = new RewardVideoAD(context, posId, callback, shouldUseUnmute);
            }
        } else {
            if (shouldUseUnmute != null) {
                result = new RewardVideoAD(context, posId, callback, shouldUseUnmute, queryParam);
            } else {
                // With a query parameter but no configured mute value, true is passed explicitly,
                // because no constructor here takes the query parameter without the boolean.
                result = new RewardVideoAD(context, posId, callback, true, queryParam);
            }
        }
        // Attaches server-side verification using the user id and the channel as custom data.
        result.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(SdkFacade.getUserId())
                        .setCustomData(SdkFacade.getChannel())
                        .build());
        return result;
    }

    @Override
    public boolean isClientBidding() {
        // Always true, so the client-bidding branches in onBiddingSuccess and onBiddingFail depend
        // only on isBidding.
        return true;
    }

    public void notifyAdError(int exCenter, String innerError) {
        // A null listener drops the error; an AdErrorListener receives the code and message in a
        // PageState, while any other listener gets only the message.
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(new PageState(exCenter, innerError));
            } else {
                adListener.onAdFailed(innerError);
            }
        }
    }

    @Override
    public void onBiddingSuccess(AdLoader loader) {
        // The superclass runs first; onBidFailed is then called whenever adMode is not 1.
        super.onBiddingSuccess(loader);

        if (isClientBidding() && !isBidding()) {
            onBidFailed();
        }
    }

    @Override
    public void fillAdInfo() {
        JSONObject adConfigStorage = null;
        try {
            // Copies five ad fields into a temporary object; the finally block applies whatever
            // was collected even if a later step throws, so fields put before a failure still
            // reach adDetail.
            JSONObject adConfigCache = (JSONObject) getAdInfoObject();
            if (adConfigCache != null) {
                adConfigStorage = new JSONObject();
                String adxExtra = adConfigCache.optString(StringDecoder.decode(""), null);

                adConfigStorage.put(StringDecoder.decode(""), adConfigCache.optString(StringDecoder.decode(""), null));
                adConfigStorage.put(StringDecoder.decode(""), adConfigCache.optString(StringDecoder.decode(""), null));
                // A nested JSON string is parsed here; a missing key falls back to the default
                // string, and a parse failure jumps to the catch with only the first two fields
                // stored.
                JSONObject jsonObject = new JSONObject(adConfigCache.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adConfigStorage.put(StringDecoder.decode(""), jsonObject.optString(StringDecoder.decode(""), null));
                adConfigStorage.put(StringDecoder.decode(""), jsonObject.optString(StringDecoder.decode(""), null));

                // When the top-level extras value is empty, it falls back to a field of a nested
                // object inside the parsed JSON.
                if (TextUtils.isEmpty(adxExtra)) {
                    JSONObject debugJson = jsonObject.optJSONObject(StringDecoder.decode(""));
                    if (debugJson != null) {
                        adxExtra = debugJson.optString(StringDecoder.decode(""));
                    }
                }
                adConfigStorage.put(StringDecoder.decode(""), adxExtra);
            }
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(logTag, StringDecoder.decode("") + (adConfigStorage == null ? StringDecoder.decode("") : adConfigStorage.toString()));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLogger.error(null, StringDecoder.decode(""));
        } finally {
            if (adConfigStorage != null) {
                adDetail.setRequestId(adConfigStorage.optString(StringDecoder.decode(""), null));
                adDetail.setAdId(adConfigStorage.optString(StringDecoder.decode(""), null));
                adDetail.setCreativeTitle(adConfigStorage.optString(StringDecoder.decode(""), null));
                adDetail.setDescription(adConfigStorage.optString(StringDecoder.decode(""), null));
                adDetail.setExtras(adConfigStorage.optString(StringDecoder.decode(""), null));
            }
        }

        try{
            // Set separately so a failure reading the plugin version cannot stop the fields above
            // from being applied.
            adDetail.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ignored){

        }
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        if(extraInfo != null) {
            // Only a String value overrides the extras; any other type or a missing key leaves
            // adDetail unchanged.
            Object ext = extraInfo.get(StringDecoder.decode(""));
            if(ext instanceof String) {
                adDetail.setExtras((String) ext);
            }
        }
    }

    /**
     * Integer slot states; NONE is -1 and the rest run from 1 to 5.
     */
    public interface AdState {
        int NONE = -1;
        int READY = 1;
        int FAILED = 2;
        int LOADING = 3;
        int SHOWING = 4;
        int BIDDING = 5;

    }
}
