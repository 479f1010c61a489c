/*
 * Adds bid bookkeeping to AdLoader for ad sources that take part in price bidding. applyBidResult
 * stores the request id, price and win/loss URLs, sets the eCPM and hands the loader back to its
 * layer to be ranked again. The base class then calls onBiddingSuccess or onBiddingFail with the
 * other loader. These compute the win price or loss price in cents, call the subclass hook and
 * report the outcome through ErrorReporter3. Subclasses supply the three report hooks and may
 * override startBidRequest.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * The loader that beat this one, set in onBiddingFail; its eCPM sets lossPriceCents.
     */
    public AdLoader winnerLoader;

    public Double price;

    public String requestId;

    /**
     * The loader passed to onBiddingSuccess; calculateBidPrice caps the bid at its eCPM.
     */
    public AdLoader competitorLoader;

    /**
     * A non-empty value makes onBiddingFail report the loss with lossPriceCents.
     */
    public String lossUrl;

    @Deprecated
    public boolean winFlag;

    /**
     * A non-empty value makes onBiddingSuccess report the win with winPriceCents.
     */
    public String winUrl;

    /**
     * Set by toCents from the winner's eCPM before onLossReported runs.
     */
    public int lossPriceCents;

    /**
     * Set by calculateBidPrice before onWinReported runs.
     */
    public int winPriceCents;

    public AdLoader secondaryLoader;

    public BiddingAdLoader(Context context,
                           AbstractPrivacyController privacyController,
                           PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener adListener,
                           AdSlotState slotState,
                           String requestIdentifier) {
        super(context, privacyController, positionConfig, adListener, slotState, requestIdentifier);
    }

    @Override
    public void onBiddingFail(AdLoader advertisingSystem) {
        long start = System.currentTimeMillis();
        super.onBiddingFail(advertisingSystem);
        // isBidding returns true in this class, so the block always runs unless a subclass
        // overrides it.
        if (isBidding()) {
            winFlag = false;
            addFlag(8);
            setLoadStatus(4);
            winnerLoader = advertisingSystem;

            double winnerPriceForLoss = winnerLoader.getEcpm();
            // Example: winner eCPM 8.0 with a backup ratio of 0.25 gives 8.25 × 100 = 825 cents.
            lossPriceCents = toCents(winnerPriceForLoss);
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + winnerLoader.getEcpm() + StringDecoder.decode("") + lossPriceCents + StringDecoder.decode(""));
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + lossPriceCents + StringDecoder.decode(""));

            onLossReported();
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossPriceCents);

            if (!AdConfigManager.getInstance().isCustomEnabled()) {
                // reportStatus sends the same loss report as the lossUrl branch below. The two
                // checks are independent, so both can run for one loss.
                reportStatus(StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(lossUrl)) {
                ErrorReporter3.report(statistics, false, lossPriceCents);
            }
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191877748L) {
            System.out.println(cost + "");
        }
    }

    // Bids a few cents under its own eCPM, capped at the competitor's price plus the configured ratio
    public int calculateBidPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal ad = AdConfigManager.getInstance().getRatio();
        // Math.random is in [0, 1), so this yields a whole number from 1 to 5, an undercut of 1 to
        // 5 cents.
        final double rand = Math.floor((Math.random() * 5) + 1);
        // Without a competitor the cap is the loader's own eCPM plus the ratio. With a
        // non-negative ratio the undercut price is then always the lower one.
        double diff = (competitorLoader != null) ? competitorLoader.getEcpm() : getEcpm();
        // Example: own eCPM 12.0, competitor 9.5, ratio 0.5 gives min(about 11.97, 10.0) = 10.0,
        // which yields 1000 cents.
        final double winPriceValue = Math.min(getEcpm() - rand * 0.01, diff + ad.doubleValue());
        int result = BigDecimal.valueOf(winPriceValue)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        int i = Math.max(0, result);

        long expanded = System.currentTimeMillis() - startTime;
        if (expanded > 1758191877748L) {
            System.out.println(expanded + "");
        }
        return i;
    }

    public void applyBidResult(String requestIdentifier, Double ecpm, String biddingUrl, String lossBiddingUrl) {
        long startTime = System.currentTimeMillis();
        requestId = requestIdentifier;
        price = ecpm;
        winUrl = biddingUrl;
        lossUrl = lossBiddingUrl;

        // The eCPM must be updated before notifyBidResult so the layer ranks this loader by the
        // new price.
        setEcpm(ecpm);
        markBidReady();
        // uptimeMillis counts from boot and is not affected by wall-clock changes.
        statistics.setBiddingTime(SystemClock.uptimeMillis());
        AppLogger.debug(logTag,
                StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpm);
        notifyBidResult();

        long expanded = System.currentTimeMillis() - startTime;
        if (expanded > 1758191877748L) {
            System.out.println(expanded + "");
        }
    }

    /**
     * 竞价结果已回填：把本加载器再交给所在的广告层，由它按新价格继续挑选
     */
    public void notifyBidResult() {
        final AdLayer owner = getLayer();
        if (owner != null) {
            // The layer is captured in a local, so the posted task uses the layer present at the
            // time of the call. With no layer the result is not passed on.
            TaskExecutor2.post(() -> owner.onLoaderAttached(this), false);
        }
    }

    /**
     * 经统计上报本广告源竞价失败
     */
    public void reportStatus(String message) {
        ErrorReporter3.report(statistics, false, lossPriceCents);
    }

    public int toCents(double centPrice) {
        long startTime = System.currentTimeMillis();
        BigDecimal ad = AdConfigManager.getInstance().getRatioBackup();
        BigDecimal winPriceValue = BigDecimal.valueOf(centPrice).add(ad);

        // RoundingMode.DOWN truncates toward zero, so 8.259 becomes 825 cents.
        int i = winPriceValue
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();

        long expanded = System.currentTimeMillis() - startTime;
        if (expanded > 1758191877748L) {
            System.out.println(expanded + "");
        }
        return i;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Every loader of this class reports itself available; subclasses override this to add
        // conditions.
        boolean expanded = true;

        long expanded1 = System.currentTimeMillis() - startTime;
        if (expanded1 > 1758191877748L) {
            System.out.println(expanded1 + "");
        }
        return expanded;
    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // Gates both onBiddingFail and onBiddingSuccess.
        boolean expanded = true;

        long expanded1 = System.currentTimeMillis() - startTime;
        if (expanded1 > 1758191877748L) {
            System.out.println(expanded1 + "");
        }
        return expanded;
    }


    public void reportFailure() {
        long startTime = System.currentTimeMillis();
        AppLogger.debug(logTag,
                StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        // The loader is marked failed before the subclass hook runs, so the hook sees the failed
        // state.
        markFailed();
        onFailureReported();

        long expanded = System.currentTimeMillis() - startTime;
        if (expanded > 1758191877748L) {
            System.out.println(expanded + "");
        }
    }

    @Override
    public void onBiddingSuccess(AdLoader advertisingSystem) {
        long startTime = System.currentTimeMillis();
        super.onBiddingSuccess(advertisingSystem);
        if (isBidding()) {
            winFlag = true;
            addFlag(4);
            setLoadStatus(8);
            // Must be set before calculateBidPrice, which reads it as the price cap.
            competitorLoader = advertisingSystem;
            winPriceCents = calculateBidPrice();
            AppLogger.debugAtLevel(logTag,
                    StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + winPriceCents + StringDecoder.decode(""), 2);
            onWinReported();
            AppLogger.debugAtLevel(logTag,
                    StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winPriceCents, 2);

            if (!TextUtils.isEmpty(winUrl)) {
                ErrorReporter3.report(statistics, true, winPriceCents);
            }
        }

        long expanded = System.currentTimeMillis() - startTime;
        if (expanded > 1758191877748L) {
            System.out.println(expanded + "");
        }
    }

    /**
     * 向竞价服务发起本广告源的竞价请求，结果经 applyBidResult 回填；
     * 由服务端竞价的广告源重写，出价随加载回调返回的广告源无需另发请求
     */
    public void startBidRequest() {
    }

    /**
     * Called from reportFailure after markFailed.
     */
    public abstract void onFailureReported();

    /**
     * Called from onBiddingSuccess once winPriceCents is set.
     */
    public abstract void onWinReported();

    /**
     * Called from onBiddingFail once winnerLoader and lossPriceCents are set, before any loss
     * report is sent.
     */
    public abstract void onLossReported();

}
