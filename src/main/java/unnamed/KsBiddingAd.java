/*
 * Loads ads through server-to-server bidding. startBidRequest gets a bid token from the SDK load
 * manager for the scene built by buildScene and sends it through KuaiShouBiddingBridge. On
 * success, the first bid is rewritten with its ecpm, serialized to JSON in bidResponse, and passed
 * to applyBidResult; buildScene later adds that JSON to every scene. Every failure goes through
 * dispatchResult, postDispatch and then performNotify on TaskExecutor2. onWinReported and
 * onLossReported fill price macros into the notice URLs and send async HTTP requests whose results
 * are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手 S2S 竞价广告加载器
 */
public abstract class KsBiddingAd extends BiddingAdLoader {
    /**
     * Set only after a successful bid response is rebuilt and serialized; until then it stays null
     * and buildScene adds no bid response.
     */
    public String bidResponse;//竞价时返回的内容

    public KsBiddingAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState slotState, String sourceName) {
        super(context, privacyController, positionConfigItem, adListener, slotState, sourceName);
    }

    /**
     * Success listener for the win-notice request; the response body is not used beyond this log
     * call.
     */
    private void reportUrlSuccess(String response) {
        AppLogger.debug(super.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Error listener for the loss-notice request; the error is only logged and not retried.
     */
    private void reportUrlError(VolleyError volleyError) {
        AppLogger.debug(super.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 从 SDK 获取竞价请求 token
     *
     * @return 竞价请求 token，SDK 未就绪时为 null
     */
    private String getBidRequestToken2() {
        // A missing load manager means the SDK is not ready; the null lets startBidRequest fail
        // with code 504 instead of calling into the SDK.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // buildScene parses codeId with Long.parseLong, so a non-numeric codeId throws here before
        // any request is sent.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        return bidRequestToken;
    }

    private void performNotify(String code, String msg) {
        // A load that has already finished ignores late failures, so a second result cannot
        // overwrite the first.
        if (this.loadFinished) {
            return;
        }
        markFailed();
        // The failure payload is the code, a fixed separator and the message, for example "504" +
        // separator + message.
        String payload = code + StringDecoder.decode("") + msg;
        handleLoadFailure(payload);
        // Failures also trigger the loss notice, which is sent only if lossUrl is set.
        onLossReported();
    }

    /**
     * Compares the key with three fixed keys and returns the replacement for the first match; any
     * other key gets a default value.
     */
    private String resolveMacro(String targetSessionKey) {
        if (StringDecoder.decode("").equals(targetSessionKey)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(targetSessionKey)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(targetSessionKey)) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    private void reportUrlResponse(String response) {
        AppLogger.debug(super.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportUrlFailure(VolleyError volleyError) {
        AppLogger.debug(super.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Static entry point for the bid callback; failures are posted through TaskExecutor2 rather
     * than handled inside the callback.
     */
    public static void dispatchResult(KsBiddingAd adLoader, String httpCodeMessage, String moreInfo) {
        adLoader.postDispatch(httpCodeMessage, moreInfo);
    }

    /**
     * Returns 1 only when the key equals one fixed value; every other key, including "" when there
     * is no winner, gives 2.
     */
    private int resolveStatusCode(String targetSessionKey) {
        if (StringDecoder.decode("").equals(targetSessionKey)) {
            return 0x0001;
        } else {
            return 0x0002;
        }
    }

    private void postDispatch(String httpCodeMessage, String moreInfo) {
        TaskExecutor2.post(() -> performNotify(httpCodeMessage, moreInfo));
    }

    /**
     * The arguments are the serialized response, the price as ecpm / 100, the win-notice URL and
     * the loss-notice URL.
     */
    public static void notifyBidSuccess(KsBiddingAd adLoader, String httpCodeMessage, Double bidResponse, String moreInfo, String bidInfo) {
        adLoader.applyBidResult(httpCodeMessage, bidResponse, moreInfo, bidInfo);
    }

    /**
     * When the load manager is missing, the runnable is never run; the loader is marked failed and
     * the failure is reported at once.
     */
    public void runWhenSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            markFailed();
            handleLoadFailure(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
    }

    @Override
    public int calculateBidPrice() {
        // Math.random() is in [0, 1), so the value is in [1, 6) and floor gives an integer from 1
        // to 5.
        double currentPrice = Math.floor((Math.random() * 5) + 1);
        // Lowers the ecpm by 0.01 to 0.05; for example, an ecpm of 3.00 with a draw of 2 gives
        // 2.98.
        double bidecpm = getEcpm() - currentPrice * 0.01;

        // 2.98 × 100 becomes 298; intValue truncates, and negative results such as 0.02 − 0.05 are
        // clamped to 0.
        return Math.max(0, BigDecimal.valueOf(bidecpm).multiply(BigDecimal.valueOf(100)).intValue());
    }

    /**
     * Copies one entry of the map into adDetail as its string form; a null map or a missing entry
     * leaves the extras unchanged.
     */
    public void applyExtras(Map<String, Object> param) {
        if (param != null) {
            Object adInfoObj = param.get(StringDecoder.decode(""));
            if (adInfoObj != null) {
                adDetail.setExtras(adInfoObj.toString());
            }
        }
    }

    @Override
    public void startBidRequest() {
        // isServerBidding returns true in this class, so the else branch runs only if a subclass
        // overrides it.
        if (isServerBidding()) {
            String requestToken = getBidRequestToken2();
            // A null or empty token fails with code 504, posted asynchronously, and no bid request
            // is sent.
            if (TextUtils.isEmpty(requestToken)) {
                postDispatch(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            // The timeout is sent as a string from the layer's timeoutMillis, or "0" when there is
            // no layer.
            KuaiShouBiddingBridge.getInstance().requestBidding(requestToken, codeId, String.valueOf(getLayer() != null ? getLayer().timeoutMillis : 0), SdkFacade.getSessionToken(), new BidCallback() {
                @Override
                public void onSuccess(Object bidResp) {
                    // The response must be a KuaiShouS2SBiddingBean.Resp; any other type throws
                    // ClassCastException inside the callback.
                    KuaiShouS2SBiddingBean.Resp ksResp = (KuaiShouS2SBiddingBean.Resp) bidResp;
                    handleResponse(ksResp);
                }

                @Override
                public void onFail(String errorMsg) {
                    // Transport-level failures from the bridge are reported with code 510 and the
                    // bridge's message.
                    dispatchResult(KsBiddingAd.this, String.valueOf(510), errorMsg);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String httpCodeStr = String.valueOf(ksOriginResponse.getResult());
                    String httpCodeErrMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> ksResponseAdBidsList = ksOriginResponse.getAdBidsList();
                    // A result of 1 with at least one bid counts as a win; only the first bid is
                    // used.
                    if (ksOriginResponse.getResult() == 1 && !ksResponseAdBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBidInfo = ksResponseAdBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBidInfo.getBidEcpm()))) {
                            String bidWinUrl = adBidInfo.getWinNoticeUrl();
                            // The bid's ecpm is both the value written into the win URL and the
                            // value set as bidEcpm in the rebuilt response.
                            long bidecpm = adBidInfo.getEcpm();
                            if (!TextUtils.isEmpty(bidWinUrl)) {
                                //将竞价价格写入胜出通知地址
                                bidWinUrl = bidWinUrl.replace(StringDecoder.decode(""), String.valueOf(bidecpm));
                            }
                            try {
                                // Replaces bid 0 with a copy that carries this ecpm and the
                                // filled-in win URL, so the stored JSON matches the values
                                // reported.
                                ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(bidecpm).setWinNoticeUrl(bidWinUrl).build()).build();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);

                                // Converts the integer ecpm to the price passed on; for example,
                                // 1250 becomes 12.5.
                                Double bidecpm2 = adBidInfo.getEcpm() / 100.0;
                                String bidLossUrl = adBidInfo.getLossNoticeUrl();
                                notifyBidSuccess(KsBiddingAd.this, bidResponse, bidecpm2, bidWinUrl, bidLossUrl);
                                // Returning here skips the shared failure path below.
                                return;
                            } catch (Exception e) {
                                // Any exception while rebuilding or serializing becomes code 512
                                // with a fixed message.
                                httpCodeStr = String.valueOf(512);
                                httpCodeErrMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    // Reached for a result other than 1, an empty bid list, or a caught exception;
                    // empty fields get the defaults 512 and a fixed message.
                    if (TextUtils.isEmpty(httpCodeStr)) {
                        httpCodeStr = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(httpCodeErrMsg)) {
                        httpCodeErrMsg = StringDecoder.decode("");
                    }
                    dispatchResult(KsBiddingAd.this, httpCodeStr, httpCodeErrMsg);
                }
            });
        } else {
            // Loaders that are not server bidding skip the request and only report failure.
            onFailureReported();
        }

    }

    @Override
    public boolean isAvailable() {
        // Availability follows server bidding, which is true in this class.
        return isServerBidding();
    }

    public KsScene.Builder buildScene() {
        // codeId must be a numeric string; otherwise Long.parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), SdkFacade.getUserId());
        map.put(StringDecoder.decode(""), SdkFacade.getChannel());
        // The user id and channel go to the SDK as reward-callback extra data under two fixed
        // keys.
        builder.rewardCallbackExtraData(map);
        // Once a bid has won, later scenes carry its serialized response, so the load uses that
        // bid.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }


    @Override
    public void onWinReported() {
        // Sends nothing without a win URL; two macros are filled: the ecpm as a double string
        // (e.g. "12.5") and winPriceCents (e.g. "1300").
        if (this.winUrl != null) {
            double price = getEcpm();
            String winNoticeUrl = this.winUrl.replace(StringDecoder.decode(""), String.valueOf(price)).replace(StringDecoder.decode(""), String.valueOf(this.winPriceCents));
            AppLogger.debug(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + price + StringDecoder.decode("") + this.winPriceCents + winNoticeUrl);
            HttpRequest req = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication()).setUrl(winNoticeUrl).setListener(jsonData -> reportUrlSuccess(String.valueOf(jsonData))).setErrorListener(err -> reportUrlFailure(err)).build3();
            req.executeAsync();
        }
    }

    @Override
    public void onLossReported() {
        // Sends nothing without a loss URL; the winner's request id, or "" when there is no
        // winner, chooses the status code and the session value.
        if (this.lossUrl != null) {
            String expectedAdSessionKey = winnerLoader != null ? winnerLoader.getStatistics().getRequestId() : "";
            int internalCode = resolveStatusCode(expectedAdSessionKey);
            String processedSessionKey = StringDecoder.decode("");
            // Only code 2 resolves the session key through resolveMacro; code 1 keeps the fixed
            // default value.
            if (internalCode == 0x0002) {
                processedSessionKey = resolveMacro(expectedAdSessionKey);
            }
            // Three macros are filled in order: the loss price in cents, the status code, and the
            // session value.
            String finalUrl = this.lossUrl.replace(StringDecoder.decode(""), String.valueOf(this.lossPriceCents)).replace(StringDecoder.decode(""), String.valueOf(internalCode)).replace(StringDecoder.decode(""), processedSessionKey);
            AppLogger.debug(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.lossUrl);
            AppLogger.debug(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.lossPriceCents + StringDecoder.decode("") + internalCode + StringDecoder.decode("") + processedSessionKey);
            AppLogger.debug(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + finalUrl);
            HttpRequest req = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication()).setUrl(finalUrl).setListener(result -> reportUrlResponse(String.valueOf(result))).setErrorListener(err -> reportUrlError(err)).build3();
            req.executeAsync();
        }
    }

    @Override
    public boolean isServerBidding() {
        return true;
    }

    /**
     * 填充 AdInfo 数据
     */
    @Override
    public void fillAdInfo() {
        AdInfo adInfo;
        try {
            // A null object returns early; a non-AdInfo object throws ClassCastException, which
            // the catch below logs before returning.
            adInfo = (AdInfo) getAdInfoObject();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.error(null, StringDecoder.decode(""));
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            // A non-empty app name is treated as an app ad and copies its name, company and
            // package; otherwise the product name is used as the app name.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                adDetail.setAppName(adInfo.adBaseInfo.appName);
                adDetail.setCorporationName(adInfo.adBaseInfo.corporationName);
                adDetail.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                adDetail.setAppName(adInfo.adBaseInfo.productName);//产品名称
            }
            // The description is copied in both cases.
            adDetail.setDescription(adInfo.adBaseInfo.adDescription);//广告描述
        }
    }
}
