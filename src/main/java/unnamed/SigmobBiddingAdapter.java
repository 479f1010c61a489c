/*
 * Runs Sigmob server-to-server bidding for one ad slot and reports the outcome back through URLs
 * taken from the bid. load() submits requestBid to a TaskExecutor2 background task, and its
 * BidCallback hands results back through TaskExecutor2.post to either handleResponse or
 * processFailure. A usable first bid goes to applyBidResult with its nurl and lurl. A failed or
 * empty bid marks the loader failed, reports the load failure and calls onLossReported.
 * onWinReported and onLossReported submit reportBidPrice or submitBidRequest, which encrypt a
 * price with the app key, fill the placeholders in winUrl or lossUrl, and send an async request;
 * inherited state such as loadFinished, winUrl, lossUrl, winnerLoader and lossPriceCents ties
 * these steps together.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sigmob 竞价广告加载器基类。
 * 处理 S2S 竞价请求、价格上报、失败/中奖回调等逻辑。
 */
public abstract class SigmobBiddingAdapter extends BiddingAdLoader {

    /** 价格占位符 */
    private static final String pricePlaceholder = StringDecoder.decode("");

    /** lose 上报 URL 中 timeoutMs 的占位符 */
    private static final String timeoutPlaceholder = StringDecoder.decode("");

    /** lose 上报 URL 中 lossReason 的占位符 */
    private static final String statusPlaceholder = StringDecoder.decode("");

    /** 重试延迟（毫秒） */
    private static final int retryDelayMs = 1000;

    /** 最大重试次数 */
    private static final int maxRetryCount = 3;

    /** 当前重试次数 */
    private int retryCount = 0;

    /**
     * Bound to the main looper, so the delayed rechecks in checkBidResult run on the UI thread.
     * checkBidResult clears it with removeCallbacksAndMessages(null), which drops every pending
     * runnable posted here, not just one retry.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes every argument to BiddingAdLoader unchanged; the inherited state used below (logTag,
     * codeId, winUrl, lossUrl, loadFinished, adListener, adDetail) comes from there.
     */
    public SigmobBiddingAdapter(
            Context context,
            AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            AdSlotState state,
            String extra
    ) {
        super(context, privacyController, configItem, listener, state, extra);
    }

    /**
     * win 上报请求成功回调。
     */
    private void logEvent(String message) {
        // Success listener for the win-report request sent by reportBidPrice. The response text in
        // message is not read; the method only writes a fixed debug line.
        long __openclawStart = System.currentTimeMillis();
        AppLogger.debug(logTag, StringDecoder.decode(""));
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 提交竞价失败（lose）上报。
     */
    private void submitBidRequest() {
        // Runs on a TaskExecutor2 worker submitted by onLossReported, which has already checked
        // that lossUrl is non-null and server bidding is on. It builds the lossReason and
        // timeoutMs values, encrypts lossPriceCents, substitutes all three placeholders into
        // lossUrl and fires the request.
        long __openclawStart = System.currentTimeMillis();
        /**
         * 获取当前层级
         */
        AdLayer realLayer = getLayer();
        /**
         * 根据竞胜加载器的来源确定上报的 lossReason
         */
        int lossReason;

        // The parentheses group only the layer test, so either an enabled report layer or a
        // finished load gives 2000. Example: layer null and loadFinished false gives 2; a null
        // layer with loadFinished true gives 2000.
        int timeoutMs = (realLayer != null && realLayer.isReportEnabled()) || loadFinished  ? 2000 : 2;

        // The winner's log tag is tested against six names in order, and the first match picks the
        // code. A winner whose tag matches none of them, or no winner at all, both end up with
        // 10001.
        if (winnerLoader != null) {
            String adChannelName = winnerLoader.getAdSource().getLogTag();
            if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 1;
            } else if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 6;
            } else if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 2;
            } else if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 3;
            } else if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 5;
            } else if (adChannelName.equals(StringDecoder.decode(""))) {
                lossReason = 4;
            } else {
                lossReason = 10001;
            }
        } else {
            lossReason = 10001;
        }

        /**
         * 调试日志输出
         */
        AppLogger.debug(StringDecoder.decode("") + logTag,
                StringDecoder.decode("") + timeoutMs + StringDecoder.decode("") + statusPlaceholder
                        + StringDecoder.decode("") + lossReason);

        /**
         * 失败价格
         */
        int lossPrice = lossPriceCents;
        // The loss price is read from the inherited lossPriceCents as an int and later sent as its
        // plain decimal string, unlike the win path, which sends a BigDecimal string.
        AppLogger.debug(logTag,
                StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + lossPrice
                        + StringDecoder.decode("") + lossUrl);

        // The app key comes from casting the ad source to AdSdkInitializer, so an ad source of
        // another type throws ClassCastException here. That exception happens before any request
        // is sent.
        String encryptedPrice = PriceEncryptor.encrypt(((AdSdkInitializer) getAdSource()).getAppKey(), String.valueOf(lossPrice));

        /**
         * 替换 lose 上报 URL 中的占位符
         */
        lossUrl = lossUrl.replace(pricePlaceholder, encryptedPrice)
                .replace(timeoutPlaceholder, String.valueOf(timeoutMs))
                .replace(statusPlaceholder, String.valueOf(lossReason));


        // By this point lossUrl holds the substituted URL and has been written back to the field.
        // The request's success goes to reportFailure and its error goes to onRequestError; both
        // only log, so a failed loss report is not retried.
        AppLogger.debug(logTag + StringDecoder.decode(""),
                StringDecoder.decode("") + lossUrl);
        /**
         * 发送 lose 上报请求
         */
        ((HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication())
                .setUrl(lossUrl)
                .setListener(s -> reportFailure(String.valueOf(s)))
                .setErrorListener(e -> onRequestError(e))
                .build3()).executeAsync();
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 竞价成功（win）时的处理逻辑。
     * 将中标价格通过 S2S 接口上报给服务端。
     */
    private void reportBidPrice() {
        // Runs on a TaskExecutor2 worker submitted by onWinReported once winUrl is known to be
        // non-null. Only the price placeholder is replaced on this path; no timeout or reason
        // values are added.
        long __openclawStart = System.currentTimeMillis();
        AppLogger.debug(logTag, StringDecoder.decode(""));

        // Scales the eCPM by 100 before converting it to text. Example: an eCPM of 12.5 gives
        // 1250.0, and BigDecimal.valueOf(1250.0).toString() yields "1250.0", which is the string
        // that gets encrypted.
        double rawPrice = getEcpm() * 100.0;
        String priceStr = BigDecimal.valueOf(rawPrice).toString();

        AppLogger.debug(logTag,
                StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + priceStr);

        // Uses the same app-key encryption and the same AdSdkInitializer cast as the loss path, so
        // the same ClassCastException applies if the ad source is another type.
        String encryptedPrice = PriceEncryptor.encrypt(((AdSdkInitializer) getAdSource()).getAppKey(), priceStr);

        /**
         * 替换竞价价格占位符
         */
        winUrl = winUrl.replace(pricePlaceholder, encryptedPrice);

        // Logs the final winUrl, then sends it. Success goes to logEvent and failure to
        // onReportError; neither changes any state.
        AppLogger.debug(logTag, StringDecoder.decode("") + winUrl);

        ((HttpRequest) HttpRequestBuilder.with(SdkFacade.getApplication())
                .setUrl(winUrl)
                .setListener(s -> logEvent(String.valueOf(s)))
                .setErrorListener(e -> onReportError(e))
                .build3()).executeAsync();
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Reads a fresh token from the WindAds shared instance on each call. requestBid calls it on
     * its worker thread as one of the bid request's arguments.
     */
    private String getSdkToken() {
        long __openclawStart = System.currentTimeMillis();
        /**
         * 获取SDK Token
         */
        String result = WindAds.sharedAds().getSDKToken();
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
        return result;
    }

    /**
     * lose 上报请求失败回调。
     *
     * @param error 失败原因
     */
    private void onRequestError(VolleyError error) {
        // Error listener for the loss-report request. The VolleyError is not inspected and nothing
        // is rescheduled, so the loss is reported at most once per onLossReported call.
        long __openclawStart = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""),
                StringDecoder.decode(""));
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * win 上报失败回调。
     *
     * @param error 失败原因
     */
    private void onReportError(VolleyError error) {
        // Error listener for the win-report request. Like the loss path, it only logs, and winUrl
        // keeps its substituted value.
        long __openclawStart = System.currentTimeMillis();
        AppLogger.debug(logTag, StringDecoder.decode(""));
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 请求 S2S 竞价结果。
     */
    private void requestBid() {
        // Started from load() on a TaskExecutor2 background task. It sends the app id, codeId, SDK
        // token and session token to SigmobBidSource; the anonymous BidCallback then routes both
        // outcomes back through TaskExecutor2.post.
        long __openclawStart = System.currentTimeMillis();
        /**
         * 发起 S2S 竞价请求
         */
        SigmobBidSource.getInstance().requestS2sBid(
                ((AdSdkInitializer) getAdSource()).getAppId(),
                codeId,
                getSdkToken(),
                SdkFacade.getSessionToken(),
                new BidCallback() {

                    // A transport-level failure gets the fixed code "504" paired with the
                    // callback's message, then joins the shared failure path.
                    @Override
                    public void onFail(String errorMessage) {
                        long __openclawStart = System.currentTimeMillis();
                        handleFailure(String.valueOf(504), errorMessage);
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }

                    // The result is cast to S2SResultResponse; any other type would throw
                    // ClassCastException inside the callback before anything is posted.
                    @Override
                    public void onSuccess(Object result) {
                        long __openclawStart = System.currentTimeMillis();
                        postResponse((S2SResultResponse) result);
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }

                    // Both network failures and empty bids funnel through here, so processFailure
                    // runs from TaskExecutor2.post rather than on the callback's own thread.
                    private void handleFailure(String errorCode, String errorMessage) {
                        long __openclawStart = System.currentTimeMillis();
                        TaskExecutor2.post(() -> processFailure(errorCode, errorMessage));
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }

                    // Once loadFinished is set, a late failure is dropped, so markFailed, the
                    // failure report and the loss report happen at most for a load that is still
                    // open.
                    private void processFailure(String errorCode, String errorMessage) {
                        long __openclawStart = System.currentTimeMillis();
                        if (SigmobBiddingAdapter.isStopped(SigmobBiddingAdapter.this)) {
                            long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                            if (__openclawDuration > 1758191881260L) {
                                System.out.println(__openclawDuration + "");
                            }
                            return;
                        }
                        // The order is markFailed, then handleLoadFailure with "code + separator +
                        // message", then onLossReported. The loss report is attempted after the
                        // failure is recorded, using whatever lossUrl is set at that time.
                        SigmobBiddingAdapter.invokeFinish(SigmobBiddingAdapter.this);
                        SigmobBiddingAdapter.invokeWithTiming(SigmobBiddingAdapter.this,
                                errorCode + StringDecoder.decode("") + errorMessage);
                        /**
                         * 上报竞价失败
                         */
                        SigmobBiddingAdapter.this.onLossReported();
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }

                    // Moves response handling off the callback thread the same way handleFailure
                    // does, so success and failure are processed in one place.
                    public void postResponse(S2SResultResponse result) {
                        long __openclawStart = System.currentTimeMillis();
                        TaskExecutor2.post(() -> handleResponse(result));
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }

                    /**
                     * 处理竞价响应数据。
                     * 解析首个出价的价格并应用竞价结果，否则按失败处理。
                     */
                    private void handleResponse(S2SResultResponse response) {
                        // Uses the same loadFinished check as processFailure. A response that
                        // arrives after the load finished is ignored, with no win or failure
                        // report.
                        long __openclawStart = System.currentTimeMillis();
                        if (SigmobBiddingAdapter.isCancelled(SigmobBiddingAdapter.this)) {
                            long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                            if (__openclawDuration > 1758191881260L) {
                                System.out.println(__openclawDuration + "");
                            }
                            return;
                        }

                        String bidId = response.bidid;
                        List<S2SResultResponse.Seatbid> seatbidList = response.seatbid;

                        // Only the first seatbid and its first bid are read. A null or empty list
                        // at either level, an empty price, or an exception from parsing or from
                        // invokeWinReport falls through to handleFailure with response.nbr as the
                        // error code.
                        if (seatbidList != null && !seatbidList.isEmpty()) {
                            List<S2SResultResponse.Seatbid.Bid> bidList = seatbidList.get(0).bid;
                            if (bidList != null && !bidList.isEmpty()) {
                                S2SResultResponse.Seatbid.Bid bid = bidList.get(0);
                                String priceStr = bid.price;
                                if (!TextUtils.isEmpty(priceStr)) {
                                    // Example: price "3.5" parses to 3.5 and is passed to
                                    // applyBidResult with bidid, nurl and lurl. A value like "abc"
                                    // throws NumberFormatException, which is swallowed here and
                                    // leads to the no-bid failure.
                                    try {
                                        // 解析价格
                                        Double price = Double.parseDouble(priceStr);
                                        SigmobBiddingAdapter.invokeWinReport(SigmobBiddingAdapter.this, bidId, price, bid.nurl, bid.lurl);
                                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                                        if (__openclawDuration > 1758191881260L) {
                                            System.out.println(__openclawDuration + "");
                                        }
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }

                        // 无有效出价
                        handleFailure(response.nbr, StringDecoder.decode(""));
                        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                        if (__openclawDuration > 1758191881260L) {
                            System.out.println(__openclawDuration + "");
                        }
                    }
                }
        );
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Returns the inherited loadFinished flag, exactly like isStopped. handleResponse uses this
     * one and processFailure uses the other.
     */
    public static boolean isCancelled(SigmobBiddingAdapter sigmobBiddingAdapter) {
        long __openclawStart = System.currentTimeMillis();
        boolean result = sigmobBiddingAdapter.loadFinished;
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
        return result;
    }

    /**
     * Target of the delayed runnable in checkBidResult. It re-enters checkBidResult with the same
     * result object, so each retry counts against retryCount again.
     */
    private void recheckStatus(BidCheckResult bidCheckResult) {
        long __openclawStart = System.currentTimeMillis();
        checkBidResult(bidCheckResult);
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Static bridge that lets the anonymous callback call markFailed on the outer adapter.
     * processFailure calls it before reporting the failure message.
     */
    public static void invokeFinish(SigmobBiddingAdapter adapter) {
        long __openclawStart = System.currentTimeMillis();
        adapter.markFailed();
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Success listener for the loss-report request; the response data is ignored and only a debug
     * line is written.
     */
    private void reportFailure(String data) {
        long __openclawStart = System.currentTimeMillis();
        AppLogger.debug(logTag + StringDecoder.decode(""),
                StringDecoder.decode(""));
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Forwards the parsed bid to applyBidResult, with the bid's nurl as the third argument and
     * lurl as the fourth.
     */
    public static void invokeWinReport(SigmobBiddingAdapter adapter, String bidId, Double price, String url, String url1) {
        long __openclawStart = System.currentTimeMillis();
        adapter.applyBidResult(bidId, price, url, url1);
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Same loadFinished read as isCancelled; processFailure uses it to drop failures that arrive
     * after the load is done.
     */
    public static boolean isStopped(SigmobBiddingAdapter adapter) {
        long __openclawStart = System.currentTimeMillis();
        boolean result = adapter.loadFinished;
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
        return result;
    }

    /**
     * Sets the message to "-500" joined with a fixed text, then notifies the listener with code
     * -500. Note the sign differs from the 500 used when checkBidResult runs out of retries.
     */
    public void failLoad() {
        long __openclawStart = System.currentTimeMillis();
        String defaultMessage = StringDecoder.decode("");
        setMessage("-500" + StringDecoder.decode("") + defaultMessage);
        notifyFailure(-500, defaultMessage);
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 调用 DebugLog.invoke，并记录结果是否为空及耗时。
     *
     * @param block 传给 DebugLog.invoke 的参数
     */
    public Object invokeAndLog(Object block) throws Throwable {
        // Two start timestamps are taken; only start and end bound the DebugLog.invoke call.
        // Anything that call throws propagates to the caller, because the method declares
        // Throwable.
        long __openclawStart = System.currentTimeMillis();
        long __openclawDuration;
        long start = System.currentTimeMillis();
        Object result = DebugLog.invoke(StringDecoder.decode(""), block);
        long end = System.currentTimeMillis();

        // The logged message includes a fragment chosen by whether the result is null, plus the
        // elapsed milliseconds end minus start. The result itself is returned unchanged.
        String message = StringDecoder.decode("") + StringDecoder.decode(result != null ? "" : "")
                + StringDecoder.decode("") + (end - start) + StringDecoder.decode("");
        AppLogger.debug(logTag, message);
        __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
        return result;
    }

    /**
     * 执行带计时逻辑的方法（带耗时日志）
     */
    public static void invokeWithTiming(SigmobBiddingAdapter adapter, String message) {
        // Static bridge from the callback to handleLoadFailure. processFailure passes it the
        // joined code and message after markFailed.
        long __openclawStart = System.currentTimeMillis();
        /**
         * 调用 logMessage（传入 message 参数）
         */
        adapter.handleLoadFailure(message);
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * With server bidding off, no bid request is made and onFailureReported is called directly.
     * Otherwise requestBid runs on a TaskExecutor2 worker and load returns at once.
     */
    @Override
    public void load() {
        long __openclawStart = System.currentTimeMillis();
        if (isServerBidding()) {
            TaskExecutor2.submit(() -> requestBid());
        } else {
            onFailureReported();
        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Availability is exactly the server-bidding flag, so it does not depend on whether a bid has
     * arrived.
     */
    @Override
    public boolean isAvailable() {
        long __openclawStart = System.currentTimeMillis();
        boolean result = isServerBidding();
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
        return result;
    }

    /**
     * Setting retryCount to maxRetryCount (3) exhausts the retry budget. The next invalid
     * checkBidResult then goes straight to the 500 failure without scheduling another check.
     */
    public void resetRetryCount() {
        long __openclawStart = System.currentTimeMillis();
        retryCount = maxRetryCount;
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * Does nothing unless a winUrl was set and server bidding is on. The report itself runs on a
     * TaskExecutor2 worker, so the caller is not blocked by encryption or by building the request.
     */
    @Override
    public void onWinReported() {
        long __openclawStart = System.currentTimeMillis();
        /**
         * 竞价成功上报
         */
        if (winUrl != null && isServerBidding()) {
            TaskExecutor2.submit(() -> {
                // 竞价成功上报请求
                reportBidPrice();
            });
        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * The same guard as onWinReported, applied to lossUrl. It is called both from the base class
     * and from processFailure after a failed bid request.
     */
    @Override
    public void onLossReported() {
        long __openclawStart = System.currentTimeMillis();
        /**
         * 上报竞价失败
         */
        if (lossUrl != null && isServerBidding()) {
            AppLogger.debug(StringDecoder.decode("") + logTag,
                    StringDecoder.decode(""));
            TaskExecutor2.submit(() -> {
                // 竞价失败上报请求
                submitBidRequest();
            });
        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 校验竞价结果是否有效。
     * 如果无效则按配置的重试次数间隔重试，重试耗尽后通知加载失败。
     *
     * @param result 竞价结果校验对象
     */
    public void checkBidResult(BidCheckResult result) {
        // retryCount is never reset in this method, so three retries at most are shared by all
        // calls on this instance. Example: from 0, three invalid checks schedule rechecks 1000 ms
        // apart, raising it to 3; the fourth invalid check calls notifyFailure(500).
        long __openclawStart = System.currentTimeMillis();
        if (!result.isValid()) {
            if (retryCount < maxRetryCount) {
                /**
                 * 自动重试处理
                 */
                retryCount++;
                AppLogger.debug(logTag, StringDecoder.decode(""));
                mainHandler.postDelayed(() -> {
                    // The same result object is rechecked, so a retry only helps if its isValid()
                    // can change during the delay.
                    recheckStatus(result);
                }, retryDelayMs);
            } else {
                /**
                 * 重试次数用尽，通知加载失败
                 */
                String defaultMessage = StringDecoder.decode("");
                setMessage("500" + StringDecoder.decode("") + defaultMessage);
                notifyFailure(500, defaultMessage);
            }
        } else {
            /**
             * 校验通过，移除待执行的重试
             */
            mainHandler.removeCallbacksAndMessages(null);
        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 设置广告信息
     */
    @Override
    public void fillAdInfo() {
        // Copies display fields from the first material of the loaded ad into adDetail, each only
        // when non-empty, then records the WindAds SDK version. The two try blocks are separate,
        // so an error while extracting ad fields does not skip the version.
        long __openclawStart = System.currentTimeMillis();
        try {
            /**
             * 获取当前广告单元
             */
            BaseAdUnit adUnit = (BaseAdUnit) getAdInfoObject();
            // The return is inside the first try, so a null ad unit skips the SDK version step
            // too, not just the field extraction.
            if (adUnit == null) {
                /**
                 * 广告数据为空，暂时不上报
                 */
                long __openclawDuration = System.currentTimeMillis() - __openclawStart;
                if (__openclawDuration > 1758191881261L) {
                    System.out.println(__openclawDuration + "");
                }
                return;
            }
            /**
             * 当前广告单元包含的广告数据。
             */
            Ad ad = adUnit.getAd();
            // These locals are kept outside the ad check so the summary log can print whatever was
            // found, including null values.
            String productId = null;
            String title = null;
            String desc = null;
            String appName = null;
            String privacyInfo = null;
            if (ad != null) {
                productId = ad.product_id;
                adDetail.setProductId(productId);
                // Only ad.materials.get(0) is used. The creative_title is preferred, and title is
                // the fallback only when creative_title is empty.
                if (ad.materials != null && ad.materials.size() > 0) {
                    MaterialMeta materials = ad.materials.get(0);
                    title = materials.creative_title;
                    if (TextUtils.isEmpty(title)) {
                        title = materials.title;
                    }
                    if (!TextUtils.isEmpty(title)) {
                        adDetail.setCreativeTitle(title);
                    }

                    desc = materials.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        adDetail.setDescription(desc);
                    }

                    appName = materials.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        adDetail.setAppName(appName);
                    }

                    AdPrivacy adPrivacy = materials.ad_privacy;
                    if (adPrivacy != null && adPrivacy.privacy_template_info != null) {
                        // The privacy text is looked up by a fixed key in privacy_template_info
                        // and is set only when that map exists and the value is non-empty.
                        privacyInfo = adPrivacy.privacy_template_info.get(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(privacyInfo)) {
                            adDetail.setPrivacyInfo(privacyInfo);
                        }
                    }
                }
            }
            // The summary log passes a null tag rather than logTag.
            AppLogger.debug(null, StringDecoder.decode("") + title +
                    StringDecoder.decode("") + desc + StringDecoder.decode("") + appName +
                    StringDecoder.decode("") + productId + StringDecoder.decode("") + privacyInfo);
        } catch (Throwable error) {
            /**
             * 提取广告信息失败，暂时不上报
             */
            AppLogger.error(null, StringDecoder.decode(""));
        }
        // The version lookup is wrapped on its own so that a Throwable from WindAds.getVersion is
        // silently ignored and the method still returns normally.
        try {
            /**
             * sdk版本号
             */
            adDetail.setSdkVersion(WindAds.getVersion());
        } catch (Throwable throwable1) {

        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }

    /**
     * 通知加载失败。判断监听器是否支持错误详情回调。
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public void notifyFailure(int code, String msg) {
        // With no listener set, the failure is dropped. A listener that also implements
        // AdErrorListener receives a PageState carrying both code and message; otherwise
        // onAdFailed gets only the message and the code is lost.
        long __openclawStart = System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(new PageState(code, msg));
            } else {
                adListener.onAdFailed(msg);
            }
        }
        long __openclawDuration = System.currentTimeMillis() - __openclawStart;
        if (__openclawDuration > 1758191881261L) {
            System.out.println(__openclawDuration + "");
        }
    }
}
