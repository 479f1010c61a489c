/*
 * Runs a server-to-server bidding round for one ad position and turns the result into an AdSlot
 * for the TT ad SDK. startBidRequest takes the subclass payload from getBidPayload, converts the
 * configured eCPM to a whole-cent floor and asks BiddingManager for a bid. The response is checked
 * in a task handed to TaskExecutor2. An accepted response passes its adm, price and notice URL
 * lists to applyBidResult. Any failure goes as a code and description through postTask and
 * handleTask. buildAdSlot attaches bidAdm only when it is set, so it yields a bid slot only after
 * an accepted response; win and loss outcomes are sent by firing stored notice URLs as async HTTP
 * requests, and fillAdInfo and applyExtras copy creative metadata into the shared adDetail.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲竞价广告基类:负责出价请求、{@link AdSlot}构建以及竞价胜负通知上报,
 * 出价请求参数由子类通过{@link #getBidPayload()}提供。
 */
public abstract class BaseBidAd extends BiddingAdLoader {

    /**
     * The first buildAdSlot call creates this builder, and later calls reuse it. Sizes, options
     * and render control fixed at that point persist, and later calls only add the bid adm and
     * refresh the media extra.
     */
    private AdSlot.Builder adSlotBuilder;
    /**
     * Read only when the builder is first created, so changing it after the first buildAdSlot call
     * has no effect on the cached builder.
     */
    public boolean renderControl;
    /**
     * Bid token written from bid responses and attached by buildAdSlot whenever it is non-empty.
     */
    public String bidAdm;
    public BaseAdWrapper adWrapper;

    /**
     * All arguments go straight to BiddingAdLoader; no bidding state is prepared until
     * startBidRequest runs.
     */
    public BaseBidAd(Context context,
                     AbstractPrivacyController privacyController,
                     PositionConfigBean.PositionConfigItem positionConfigItem,
                     AdListener listener,
                     AdSlotState slotState,
                     String adSourceType) {
        super(context, privacyController, positionConfigItem, listener, slotState, adSourceType);
    }

    /**
     * Error listener for the requests fired by reportStatus; it only writes a fixed debug line
     * under logTag and does not read the error.
     */
    private void reportLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        // Each method brackets its body with this check: the difference of two
        // System.currentTimeMillis readings is printed to stdout only when it exceeds the fixed
        // constant.
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Hands handleTask to TaskExecutor2.post with false as the second argument. Every bid failure
     * raised after the server-bidding check in startBidRequest reaches handleTask this way, either
     * directly or through forwardFailure.
     */
    private void postTask(String code, String desc) {
        long start = System.currentTimeMillis();
        TaskExecutor2.post(() -> handleTask(code, desc), false);
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Success listener for win notice requests sent by onWinReported; it only logs.
     */
    private void reportLoaded(Object result) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag, StringDecoder.decode(""));
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Error listener for win notice requests; it only logs, so a failed win notice is not retried.
     */
    private void reportLoadFailure(VolleyError error) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag, StringDecoder.decode(""));
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Error listener for loss notice requests sent by onLossReported; logging only, with no retry.
     */
    private void reportSendFailure(VolleyError error) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Success listener for the requests fired by reportStatus; logging only.
     */
    private void reportResponse(Object result) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Success listener for loss notice requests sent by onLossReported; logging only.
     */
    private void reportCallback(Object result) {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Static bridge used by the bid callback to hand the adm, the price and the JSON-encoded win
     * and loss URL lists to applyBidResult.
     */
    public static void notifyBid(BaseBidAd ad, String adm, Double price, String winJson, String lossJson) {
        long start = System.currentTimeMillis();
        ad.applyBidResult(adm, price, winJson, lossJson);
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Sets the creative title in adDetail from a bid response JSON. A JSONException in one shape
     * is swallowed so the next shape is still tried. If no shape gives a non-empty title, the
     * current title is left unchanged.
     */
    private void parseBidResponse(JSONObject json) {
        long start = System.currentTimeMillis();
        try {
            // 依次尝试三种结构,取到第一个非空标题即返回
            if (json.has(StringDecoder.decode(""))) {
                // First shape: the field holds a JSON string that is parsed a second time and read
                // for the title.
                try {
                    String admJson = json.optString(StringDecoder.decode(""));
                    String title = new JSONObject(admJson).optString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(title)) {
                        adDetail.setCreativeTitle(title);
                        return;
                    }
                } catch (JSONException ignored) {
                }
            }
            // Second shape: a nested object holds a string field that is parsed as JSON, and a
            // sub-object inside that parse carries the title.
            if (json.has(StringDecoder.decode(""))) {
                try {
                    JSONObject extObj = json.optJSONObject(StringDecoder.decode(""));
                    if (extObj != null) {
                        String admJson = extObj.optString(StringDecoder.decode(""));
                        JSONObject anObj = new JSONObject(admJson).optJSONObject(StringDecoder.decode(""));
                        if (anObj != null) {
                            String title = anObj.optString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(title)) {
                                adDetail.setCreativeTitle(title);
                                return;
                            }
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
            // Last shape: the title is a plain top-level field, and an empty value leaves the
            // title untouched.
            try {
                String title = json.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(title)) {
                    adDetail.setCreativeTitle(title);
                }
            } catch (Exception ignored) {
            }
        } finally {
            long duration1758191878287 = System.currentTimeMillis() - start;
            if (duration1758191878287 > 1758191878287L) {
                System.out.println(duration1758191878287 + "");
            }
        }
    }

    /**
     * Static entry point for failures raised inside the bid callback; it forwards to postTask
     * unchanged.
     */
    public static void forwardFailure(BaseBidAd ad, String code, String desc) {
        long start = System.currentTimeMillis();
        ad.postTask(code, desc);
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Returns silently when handled is already true, so a loader that is already handled gets no
     * further failure report. Otherwise it marks the loader failed and reports one message made of
     * the code, a separator and the description, for example 510 followed by the separator and the
     * message.
     */
    private void handleTask(String code, String desc) {
        long start = System.currentTimeMillis();
        if (handled) {
            long duration1758191878287 = System.currentTimeMillis() - start;
            if (duration1758191878287 > 1758191878287L) {
                System.out.println(duration1758191878287 + "");
            }
            return;
        }
        markFailed();
        handleLoadFailure(code + StringDecoder.decode("") + desc);
        // Loss notices are attempted even for a failed bid, but onLossReported sends nothing
        // unless lossUrl is set and bidding is server-side.
        onLossReported();
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
    }

    /**
     * Only when AdConfigManager enables caching are the prime rit (codeId) and load sequence
     * (loadCount) set; otherwise the builder is left as it is. buildAdSlot calls this once, when
     * the builder is first created.
     */
    public void applyBuilderOptions(AdSlot.Builder builder) {
        long start = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isCacheEnabled()) {
            builder.setPrimeRit(codeId).setAdloadSeq(loadCount);
        }
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * After the base class handles the message, each URL in the lossUrl JSON array has one
     * placeholder substituted and is fired as its own async request. If parsing yields null,
     * nothing is sent.
     */
    @Override
    public void reportStatus(String message) {
        long start = System.currentTimeMillis();
        super.reportStatus(message);
        List<String> urls = JSON.parseArray(lossUrl, String.class);
        if (urls != null) {
            for (String empty : urls) {
                empty = empty.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + empty);
                HttpRequest biddingReq = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication())
                        .setUrl(empty)
                        .setListener(this::reportResponse)
                        .setErrorListener(this::reportLoadError)
                        .build3();
                biddingReq.executeAsync();
            }
        }
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Returns null in this class, so the fallback in fillAdInfo that records the ad object's class
     * name only takes effect when a subclass overrides this method.
     */
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
        return null;
    }

    /**
     * Outside server bidding this reports failure at once through onFailureReported and sends
     * nothing. An empty payload fails with code 504. Otherwise the request goes to BiddingManager
     * with the app id taken from the ad source, which must be a PangleInitializer for the cast to
     * succeed.
     */
    @Override
    public void startBidRequest() {
        long start = System.currentTimeMillis();
        if (!isServerBidding()) {
            onFailureReported();
            long duration1758191878286 = System.currentTimeMillis() - start;
            if (duration1758191878286 > 1758191878286L) {
                System.out.println(duration1758191878286 + "");
            }
            return;
        }
        String reqPayload = getBidPayload();
        if (TextUtils.isEmpty(reqPayload)) {
            postTask(String.valueOf(504), StringDecoder.decode(""));
            long duration1758191878286 = System.currentTimeMillis() - start;
            if (duration1758191878286 > 1758191878286L) {
                System.out.println(duration1758191878286 + "");
            }
            return;
        }
        // The floor is sent in cents. An eCPM of 12.345 becomes BigDecimal 1234.5000, which
        // intValue truncates to 1234. A missing config, a null price, or a price of zero or below
        // leaves the floor at 0.
        long tickPrice = 0;
        if (getPositionConfigItem() != null) {
            Double price = getPositionConfigItem().getEcpmPrice();
            if (price != null && price > 0) {
                BigDecimal b1 = BigDecimal.valueOf(price.doubleValue());
                BigDecimal b2 = BigDecimal.valueOf(100.0);
                tickPrice = b1.multiply(b2).intValue();
            }
        }
        BiddingManager.getInstance().requestBid(reqPayload, ((PangleInitializer) getAdSource()).getAppId(), codeId, getAdType(),
                requestParams, tickPrice, new BidCallback() {

                    // The item is cast to the protobuf response type, so BiddingManager must
                    // deliver a CSJS2SBiddingBean.Resp here.
                    @Override
                    public void onSuccess(Object item) {
                        long start = System.currentTimeMillis();
                        dispatchResponse((CSJS2SBiddingBean.Resp) item);
                        long duration1758191878286 = System.currentTimeMillis() - start;
                        if (duration1758191878286 > 1758191878286L) {
                            System.out.println(duration1758191878286 + "");
                        }
                    }

                    // Request-level failures carry code 510, and an empty message is replaced by a
                    // fixed default before forwarding.
                    @Override
                    public void onFail(String msg) {
                        long start = System.currentTimeMillis();
                        String message = msg;
                        if (TextUtils.isEmpty(msg)) {
                            message = StringDecoder.decode("");
                        }
                        forwardFailure(BaseBidAd.this, String.valueOf(510), message);
                        long duration1758191878286 = System.currentTimeMillis() - start;
                        if (duration1758191878286 > 1758191878286L) {
                            System.out.println(duration1758191878286 + "");
                        }
                    }

                    // Response checks run in a task given to TaskExecutor2.execute, and their
                    // outcomes are passed on through TaskExecutor2.post.
                    public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        TaskExecutor2.execute(() -> handleResponse(resp));
                        long duration1758191878286 = System.currentTimeMillis() - start;
                        if (duration1758191878286 > 1758191878286L) {
                            System.out.println(duration1758191878286 + "");
                        }
                    }

                    // A response is accepted only when its status code string equals the expected
                    // success code and it carries a non-empty adm. Anything else goes to
                    // onBidError with the response's own code and desc.
                    private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        String code = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }

                        // bidAdm is written before the status check, so a rejected response still
                        // leaves its adm in the field.
                        bidAdm = resp.getAdm();
                        if (!StringDecoder.decode("").equals(code) || TextUtils.isEmpty(bidAdm)) {
                            String desc = resp.getDesc();
                            String finalCode = code;
                            TaskExecutor2.post(() -> onBidError(finalCode, desc));
                            long duration1758191878286 = System.currentTimeMillis() - start;
                            if (duration1758191878286 > 1758191878286L) {
                                System.out.println(duration1758191878286 + "");
                            }
                            return;
                        }

                        // The price is parsed from its string form. If that parse or the JSON
                        // encoding of the URL lists throws, the failure is reported with code 512
                        // instead.
                        try {
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList uList = resp.getWinNoticeUrlList();
                            ProtocolStringList uListTwo = resp.getLossNoticeUrlList();

                            // Both notice URL lists are serialized to JSON array strings, the
                            // format that onWinReported and onLossReported parse with
                            // JSON.parseArray.
                            String winJson = JSON.toJSONString(uList);
                            String lossJson = JSON.toJSONString(uListTwo);

                            TaskExecutor2.post(() -> onBidSuccess(resp, price, winJson, lossJson));// 出价成功
                        } catch (Exception e) {
                            code = String.valueOf(512);
                            String finalCode = code;
                            String desc = resp.getDesc();
                            TaskExecutor2.post(() -> onBidError(finalCode, desc));
                        } finally {
                            long duration1758191878286 = System.currentTimeMillis() - start;
                            if (duration1758191878286 > 1758191878286L) {
                                System.out.println(duration1758191878286 + "");
                            }
                        }
                    }

                    // Reads the adm from the response again, not from the field, and passes it
                    // with the price and the URL JSON to notifyBid.
                    private void onBidSuccess(CSJS2SBiddingBean.Resp resp, Double price, String winJson, String lossJson) {
                        long start = System.currentTimeMillis();
                        BaseBidAd.this.bidAdm = resp.getAdm();// 获取出价的ADM
                        BaseBidAd.notifyBid(BaseBidAd.this, BaseBidAd.this.bidAdm, price, winJson, lossJson);
                        long duration1758191878286 = System.currentTimeMillis() - start;
                        if (duration1758191878286 > 1758191878286L) {
                            System.out.println(duration1758191878286 + "");
                        }
                    }

                    // An empty desc is replaced with a fixed default before the failure is
                    // forwarded with the given code.
                    private void onBidError(String code, String desc) {
                        long start = System.currentTimeMillis();
                        if (TextUtils.isEmpty(desc)) {
                            desc = StringDecoder.decode("");
                        }
                        BaseBidAd.forwardFailure(BaseBidAd.this, code, desc);
                        long duration1758191878286 = System.currentTimeMillis() - start;
                        if (duration1758191878286 > 1758191878286L) {
                            System.out.println(duration1758191878286 + "");
                        }
                    }
                });
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Always reports available; no bid or load state is checked here.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
        return true;
    }

    /**
     * Example: on a 1080x2340 px screen at density 3, the image size is 1080x2340 and the express
     * size is 360x780 dp. For splash positions, a laid-out container overrides this with its own
     * size. A container with zero width or height falls back to the screen size, and a null
     * container keeps the screen values.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        if (adSlotBuilder == null) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();

            // One ad per request. The media extra set here reflects the user id and channel at
            // first build, until a bid adm triggers a refresh below.
            adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)//支持 DeepLink
                    // 一次获取一条广告
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(
                            SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(SdkFacade.getUserId())
                    .setMediaExtra(getMediaExtra())
                    .setOrientation(1);
            applyBuilderOptions(adSlotBuilder);
            if (renderControl) {
                adSlotBuilder.supportRenderControl();
            }
            if (getAdSourceType() == AdSourceType.SPLASH && adSlotState != null) {
                ViewGroup container = adSlotState.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(
                                SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(
                                SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        // Applied on every call, not only the first, so a slot built after a newer bid carries the
        // latest adm, and the media extra is rebuilt alongside it.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
            adSlotBuilder.setMediaExtra(getMediaExtra());
        }
        AdSlot adSlot = adSlotBuilder.build();
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
        return adSlot;
    }

    /**
     * For server bidding with winUrl set, each URL is fired unchanged as an async request; unlike
     * loss URLs, no placeholder is filled.
     */
    @Override
    public void onWinReported() {
        long start = System.currentTimeMillis();
        if (winUrl != null && isServerBidding()) {
            List<String> urls = JSON.parseArray(winUrl, String.class);
            if (urls != null) {
                for (String empty : urls) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + empty);
                    HttpRequest winReq = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication()).setUrl(empty)
                            .setListener(this::reportLoaded)
                            .setErrorListener(this::reportLoadFailure)
                            .build3();
                    winReq.executeAsync();
                }
            }
        }
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * For server bidding with lossUrl set, every loss URL gets its placeholders filled and is sent
     * asynchronously.
     */
    @Override
    public void onLossReported() {
        long start = System.currentTimeMillis();
        if (lossUrl != null && isServerBidding()) {
            String winnerName = "";
            // Maps the winner's log tag to one of five report names by hash and then exact equals,
            // giving index 0 to 4. An unknown tag or a null winnerLoader leaves winnerName empty,
            // so its placeholder is replaced by an empty string.
            if (winnerLoader != null) {
                // 根据胜出方的广告源确定上报名称
                String sourceType = winnerLoader.getAdSource().getLogTag();
                int index = -1;
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 4;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 3;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 0;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 1;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 2;
                        }
                        break;
                    default:
                        break;
                }
                if (index == 0) {
                    winnerName = StringDecoder.decode("");
                } else if (index == 1) {
                    winnerName = StringDecoder.decode("");
                } else if (index == 2) {
                    winnerName = StringDecoder.decode("");
                } else if (index == 3) {
                    winnerName = StringDecoder.decode("");
                } else if (index == 4) {
                    winnerName = StringDecoder.decode("");
                }
            }

            List<String> urls = JSON.parseArray(lossUrl, String.class);
            if (urls != null) {
                for (String empty : urls) {
                    // First one token is swapped for another, then lossPriceCents is inserted as a
                    // decimal string such as 1234. winnerName is substituted in a separate pass.
                    empty = empty.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""), String.valueOf(lossPriceCents));
                    empty = empty.replace(StringDecoder.decode(""), winnerName);
                    AppLogger.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(lossPriceCents)
                            + StringDecoder.decode("") + winnerName + StringDecoder.decode("") + empty);
                    HttpRequest lossReq = (HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication()).setUrl(empty)
                            .setListener(this::reportCallback)
                            .setErrorListener(this::reportSendFailure)
                            .build3();
                    lossReq.executeAsync();
                }
            }
        }

        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Calls DebugLog.invoke with a fixed name and times the call. The result is cast to
     * JSONObject, so a non-null result of any other type throws ClassCastException. The log line
     * records whether a result came back and the call time in milliseconds.
     */
    public JSONObject requestJsonObject(Object item) throws Throwable {
        long start = System.currentTimeMillis();
        long stepTime1 = System.currentTimeMillis();
        Object result = DebugLog.invoke(StringDecoder.decode(""), item);
        long stepTime2 = System.currentTimeMillis();
        long duration = stepTime2 - stepTime1;// 调用耗时

        JSONObject json = result != null ? (JSONObject) result : null;
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(result != null ? "" : "") + StringDecoder.decode("") + duration + StringDecoder.decode(""));
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
        return json;
    }

    /**
     * Only delegates to the base class; nothing else is added besides the timing check.
     */
    @Override
    public void reportFailure() {
        long start = System.currentTimeMillis();
        super.reportFailure();
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context on every call; nothing is cached.
     */
    public TTAdNative createTtAdNative() {
        long start = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
        return adNative;
    }

    /**
     * Always reports this loader as cacheable.
     */
    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long duration1758191878287 = System.currentTimeMillis() - start;
        if (duration1758191878287 > 1758191878287L) {
            System.out.println(duration1758191878287 + "");
        }
        return true;
    }

    /**
     * A string field of the SDK's ad info JSON is parsed as a nested object, and two top-level
     * values are copied into it. Its fields then become the app name, title, corporation,
     * description and package name in adDetail.
     */
    @Override
    public void fillAdInfo() {
        long start = System.currentTimeMillis();
        JSONObject json = null;
        JSONObject metaJson = null;

        try {
            json = (JSONObject) getAdInfoObject();

            if (json != null && json.has(StringDecoder.decode(""))) {
                String ext = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                metaJson = new JSONObject(ext);

                metaJson.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
                metaJson.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            AppLogger.error(null, StringDecoder.decode(""));
            if (getAdObject() != null) {
                adDetail.setExtras(getAdObject().getClass().getName());
            }
        } finally {
            // Runs even after a failure. If the nested object was created before the error, its
            // fields are still applied.
            if (metaJson != null) {
                adDetail.setAppName(metaJson.optString(StringDecoder.decode(""), null));
                adDetail.setCreativeTitle(metaJson.optString(StringDecoder.decode(""), null));
                adDetail.setCorporationName(metaJson.optString(StringDecoder.decode(""), null));
                adDetail.setDescription(metaJson.optString(StringDecoder.decode(""), null));
                adDetail.setPackageName(metaJson.optString(StringDecoder.decode(""), null));
            }
            // When ad info existed but no title was found, the app name stands in as the title.
            if (json != null && TextUtils.isEmpty(adDetail.getCreativeTitle())) {
                adDetail.setCreativeTitle(adDetail.getAppName());
            }
        }
        // The SDK plugin version is read in its own try, so a failure there cannot undo the fields
        // set above.
        try {
            adDetail.setSdkVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignored2) {
        }
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }

    /**
     * Built fresh on each call from the current user id and channel and returned as a JSON object
     * string.
     */
    public String getMediaExtra() {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), SdkFacade.getUserId());
            extra.put(StringDecoder.decode(""), SdkFacade.getChannel());
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    /**
     * Subclasses supply the bid request body. A null or empty value makes startBidRequest fail
     * with code 504 without contacting BiddingManager.
     */
    public abstract String getBidPayload();

    /**
     * A null map does nothing. Each of the two entries is applied only if it is a String, so
     * missing or non-string values leave adDetail unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        if (extras != null) {
            Object targetUrlObj = extras.get(StringDecoder.decode(""));
            Object legacyNameObj = extras.get(StringDecoder.decode(""));
            if (targetUrlObj instanceof String) {
                adDetail.setExtras((String) targetUrlObj);
            }
            if (legacyNameObj instanceof String) {
                adDetail.setProductId((String) legacyNameObj);
            }
        }
        long duration1758191878286 = System.currentTimeMillis() - start;
        if (duration1758191878286 > 1758191878286L) {
            System.out.println(duration1758191878286 + "");
        }
    }
}
