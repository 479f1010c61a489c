/*
 * Lazily built singleton API client that sends a CSJ S2S bidding protobuf request asynchronously
 * through ProtoRequest2. The URL is signed with the OAID status key. The response is logged as
 * JSON when logging is on and then handed to onSuccess. A network error hands its message to
 * onFail.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONObject;

/**
 * 穿山甲 S2S 竞价请求：把 SDK 竞价 token、应用与代码位、广告类型、附加参数与底价（分）发给竞价服务，出价结果经回调返回
 */
public class BiddingManager extends BaseApi {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and
     * SdkFacade.getApplication() is read at that moment.
     */
    private static final class InstanceHolder {
        private static final BiddingManager INSTANCE = new BiddingManager();
    }

    public BiddingManager() {
        super(SdkFacade.getApplication());
    }

    public static BiddingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    @Override
    public String getDeviceKey() {
        return DeviceInfoHelper.getOaidStatus();
    }

    public void requestBid(String sdkToken, String appId, String codeId, int adType, JSONObject extras, long floorPrice,
                           BidCallback<CSJS2SBiddingBean.Resp> callback) {
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder()
                .setSdkToken(ProtoStringWrapper.wrap(sdkToken))
                .setAppId(ProtoStringWrapper.wrap(appId))
                .setCodeId(ProtoStringWrapper.wrap(codeId))
                .setAdType(adType)
                .setExtra(extras != null ? extras.toString() : "")
                .setFloorPrice(floorPrice)
                .build();
        ((ProtoRequest2) ProtoRequest2.create(context, CSJS2SBiddingBean.Resp.getDefaultInstance()).setResponseMessage(req)
                .setUrl(DeviceInfoHelper.buildSign(DeviceInfoHelper.getOaidStatus(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setListener((response) -> {
                    if (AppLogger.isEnabled()) {
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString((CSJS2SBiddingBean.Resp) response));
                    }
                    callback.onSuccess((CSJS2SBiddingBean.Resp) response);
                })
                .setErrorListener((volleyError) -> callback.onFail(volleyError.getMessage()))
                .build3()).executeAsync();
    }
}
