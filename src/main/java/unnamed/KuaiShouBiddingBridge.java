/*
 * Sends a server-to-server bid request for one ad position and hands a KuaiShouS2SBiddingBean.Resp
 * to a BidCallback. requestBidding picks one of two transports: a JSON request whose reply is
 * copied field by field into a KsOriginResponse, or a protobuf request whose reply is parsed
 * straight into Resp. Both paths build and dispatch the request in one call and report later
 * through the listeners, either onSuccess or onFail. One shared instance is reached through
 * getInstance. Each method times its own body and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingBridge extends BaseApi {

    /**
     * Passes the application from SdkFacade to BaseApi; the constructor is public, so instances
     * other than the shared one can also be made.
     */
    public KuaiShouBiddingBridge() {
        super(SdkFacade.getApplication());
    }

    /**
     * The JVM initializes this holder only when it is first used, so INSTANCE is built once,
     * lazily, with class initialization giving thread safety without locks.
     */
    public static class InstanceHolder {
        private static final KuaiShouBiddingBridge INSTANCE = new KuaiShouBiddingBridge();

        private InstanceHolder() {}

        public static KuaiShouBiddingBridge getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingBridge instance = InstanceHolder.INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191900574L) {
                System.out.println(endTime - startTime + "");
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so every caller shares the same instance.
     */
    public static KuaiShouBiddingBridge getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingBridge instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
        return instance;
    }

    /**
     * Returns a decoded constant; nothing in this class reads it back.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
        return baseUrl;
    }

    /**
     * Uses the OAID status from DeviceInfoHelper as the device key; bidWithProtobuf passes the
     * same value to the URL signer.
     */
    @Override
    public String getDeviceKey() {
        long startTime = System.currentTimeMillis();
        String deviceKey = DeviceInfoHelper.getOaidStatus();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
        return deviceKey;
    }

    /**
     * With a code version of 30500 or more, the JSON path is taken only when the ad config list
     * holds a decoded entry; below 30500, the legacy flag decides. For example, version 30400 with
     * the flag false goes to protobuf. bidRequestInfo is used only by the JSON path, and sessionId
     * only by the protobuf path.
     */
    public final void requestBidding(String sdkToken, String posId, String bidRequestInfo, String sessionId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The SDK version and the ad config decide between the JSON and the protobuf request
        if(SdkFacade.getCodeVersion() >= 30500) {
            if(AdConfigManager.getInstance().isInList(StringDecoder.decode(""))) {
                this.bidWithJsonPayload(sdkToken, posId, AdConfigManager.getInstance().getConfigName(), bidRequestInfo, callback);
            }
            else {
                this.bidWithProtobuf(sdkToken, posId, sessionId, callback);
            }
        }
        else {
            if(AdConfigManager.getInstance().isLegacyFlag()) {
                this.bidWithJsonPayload(sdkToken, posId, AdConfigManager.getInstance().getConfigName(), bidRequestInfo, callback);
            }
            else {
                this.bidWithProtobuf(sdkToken, posId, sessionId, callback);
            }
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * The body carries configName, bidRequestInfo and sdkToken, plus a one-element array
     * describing the position.
     */
    private final void bidWithJsonPayload(final String sdkToken, final String posId, final String configName, final String bidRequestInfo, final BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode("");
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), configName);
            body.put(StringDecoder.decode(""), bidRequestInfo);
            body.put(StringDecoder.decode(""), sdkToken);
            JSONArray adImpArray = new JSONArray();
            JSONObject adImpInfo = new JSONObject();
            adImpInfo.put(StringDecoder.decode(""), posId);
            // The position entry pairs posId with a fixed value of 1.
            adImpInfo.put(StringDecoder.decode(""), 1);
            adImpArray.put(0, adImpInfo);
            body.put(StringDecoder.decode(""), adImpArray);
            ((JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(url).setParams(body).setListener((JSONObject response) -> {
                long lambdaStart = System.currentTimeMillis();
                try {
                    // Missing numeric fields default to -1 and missing strings to "", so a sparse
                    // reply still builds a complete KsOriginResponse.
                    long result = response.optLong(StringDecoder.decode(""), -1);
                    String errorMsg = response.optString(StringDecoder.decode(""), "");
                    long llsid = response.optLong(StringDecoder.decode(""), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid).setEgid(response.optString(StringDecoder.decode(""), "")).setCookie(response.optString(StringDecoder.decode(""), "")).setImpAdInfo(response.optString(StringDecoder.decode(""), "")).setExtra(response.optString(StringDecoder.decode(""), ""));
                    JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(""));
                    // A missing or empty bids array leaves the response with no AdBids, and
                    // onSuccess still fires.
                    if(adBidsArray != null && adBidsArray.length() > 0) {
                        int index = 0;
                        while(index < adBidsArray.length()) {
                            JSONObject bidObject = adBidsArray.optJSONObject(index);
                            // Entries that are not JSON objects are skipped without being counted
                            // as errors.
                            if(bidObject != null) {
                                // A missing creative id becomes -1, and missing prices become 0.
                                builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(bidObject.optLong(StringDecoder.decode(""), -1)).setEcpm(bidObject.optLong(StringDecoder.decode(""), 0)).setBidEcpm(bidObject.optLong(StringDecoder.decode(""), 0)).setWinNoticeUrl(bidObject.optString(StringDecoder.decode(""), "")).setLossNoticeUrl(bidObject.optString(StringDecoder.decode(""), "")).build());
                            }

                            ++index;
                        }
                    }

                    // The request id is llsid turned into text, so a reply without llsid yields
                    // "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(builder.build()).build());
                }
                catch(Exception e) {
                    // Any exception while mapping the reply becomes onFail, so a parse problem
                    // never reaches the caller's thread.
                    callback.onFail(e.getMessage());
                }

                long lambdaEnd = System.currentTimeMillis();
                if(lambdaEnd - lambdaStart > 1758191900575L) {
                    System.out.println(lambdaEnd - lambdaStart + "");
                }
            }).setErrorListener((VolleyError volleyError) -> {
                long lambdaStart = System.currentTimeMillis();
                // A decoded default message is used only when Volley supplies no error object.
                String message = StringDecoder.decode("");
                BidCallback target = callback;
                if(volleyError != null) {
                    message = volleyError.getMessage();
                }

                target.onFail(message);
                long lambdaEnd = System.currentTimeMillis();
                if(lambdaEnd - lambdaStart > 1758191900575L) {
                    System.out.println(lambdaEnd - lambdaStart + "");
                }
            }).build3()).executeAsync();
        }
        catch(Exception e) {
            callback.onFail(e.getMessage());
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * posId must parse as a decimal long: Long.parseLong throws NumberFormatException otherwise,
     * and no catch here turns that into onFail. The Resp default instance tells the request which
     * message type to parse, and the Req goes in through setResponseMessage. The URL comes from
     * DeviceInfoHelper.buildSign over the device key and two decoded strings. context is inherited
     * from BaseApi.
     */
    private void bidWithProtobuf(String sdkToken, String posId, String sessionId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtoRequest2) ProtoRequest2.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setResponseMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtoStringWrapper.wrap(sdkToken)).setSessionId(ProtoStringWrapper.wrap(sessionId)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build()).setUrl(DeviceInfoHelper.buildSign(DeviceInfoHelper.getOaidStatus(), StringDecoder.decode(""), StringDecoder.decode(""))).setListener((response) -> {
            long lambdaStart = System.currentTimeMillis();
            // The reply is printed with JsonFormat only when logging is enabled, so the conversion
            // is skipped otherwise.
            if(AppLogger.isEnabled()) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) response));
            }

            // The parsed message is passed on unchanged; unlike the JSON path, no default values
            // are filled in.
            callback.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
            long lambdaEnd = System.currentTimeMillis();
            if(lambdaEnd - lambdaStart > 1758191900575L) {
                System.out.println(lambdaEnd - lambdaStart + "");
            }
        }).setErrorListener((volleyError) -> {
            long lambdaStart = System.currentTimeMillis();
            callback.onFail(volleyError.getMessage());
            long lambdaEnd = System.currentTimeMillis();
            if(lambdaEnd - lambdaStart > 1758191900575L) {
                System.out.println(lambdaEnd - lambdaStart + "");
            }
        }).build3()).executeAsync();
        // The measured span ends once executeAsync returns, and the listeners time themselves
        // separately.
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191900575L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
