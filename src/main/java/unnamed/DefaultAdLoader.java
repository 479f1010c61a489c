/*
 * Bidding ad loader that hands loading, bid reporting, showing and teardown to an
 * AdViewController. attachControllers stores the controller and listener and gives the controller
 * this loader's bid callback, source and position. The show, pause, destroy and report methods use
 * that controller, so attachControllers must run first. A price from the controller goes to
 * applyBidResult, and a failure is handled on TaskExecutor2. Win and loss reports pass the rival
 * loader's ad id and the cents price from the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 平台广告加载器：经平台接入项创建的广告控制器加载、竞价与展示一条广告（非模板广告，直接在当前页面展示）
 */
public class DefaultAdLoader extends BiddingAdLoader implements AdViewListener {

    private AdViewController controller;
    private AdListener2 listener;

    private final BidListener adCallback = new BidListener() {
        // Order matters here: load() runs first, then the failure is recorded with the code and
        // message joined by a decoded separator, and then a loss is reported to the controller.
        private void handleBidFailure(int code, String message) {
            DefaultAdLoader.this.load();
            DefaultAdLoader.this.handleLoadFailure(code + StringDecoder.decode("ag==") + message);
            DefaultAdLoader.this.onLossReported();
        }

        @Override
        public void onFailed(int code, String message) {
            // Handling is posted to TaskExecutor2 rather than run on the thread that reported the
            // failure.
            TaskExecutor2.post(() -> handleBidFailure(code, message));
        }

        @Override
        public void onPrice(double price) {
            // Only the price is passed on; the other three arguments are empty strings.
            DefaultAdLoader.this.applyBidResult("", price, "", "");
        }
    };

    public DefaultAdLoader(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adCallback, AdSlotState adSlotState, String adSource) {
        super(context, privacyController, positionConfigItem, adCallback, adSlotState, adSource);
    }

    @Override
    public void attachControllers(AdViewController adViewController, AdListener2 adListener) {
        this.controller = adViewController;
        this.listener = adListener;
        adViewController.setBidListener(this.adCallback);
        adViewController.setAdSource(this.getAdSource());
        adViewController.setAdPosition(this.getAdPosition());
    }

    @Override
    public AdLoader createLoader(Context context, AdPositionLoader positionLoader, AdSlotState adSlotState, String advertisementKey, AdErrorListener listener) {
        // After the base loader is built, the listener gets the slot's ad id (null without slot
        // state) and the inherited adListener as its error listener. With no listener attached,
        // nothing extra happens.
        AdLoader loader = super.createLoader(context, positionLoader, adSlotState, advertisementKey, listener);
        if (null != this.listener) {
            this.listener.onSlotKey(adSlotState != null ? adSlotState.getAdId() : null);
            this.listener.setErrorListener((AdErrorListener) this.adListener);
        }
        return loader;
    }

    @Override
    public void onFailureReported() {
        this.controller.reportFailure(this.message);
    }

    /**
     * The competitor id is null when no competitor loader is set; onLossReported treats a missing
     * winner loader the same way.
     */
    @Override
    public void onWinReported() {
        String competitorId = null;
        if (null != this.competitorLoader) {
            competitorId = this.competitorLoader.getAdInfo().getAdId();
        }
        this.controller.reportWin(competitorId, this.winPriceCents);
    }

    @Override
    public void onLossReported() {
        String winnerId = null;
        if (null != this.winnerLoader) {
            winnerId = this.winnerLoader.getAdInfo().getAdId();
        }
        this.controller.reportLoss(winnerId, this.lossPriceCents);
    }

    @Override
    public void showAd(Activity activity) {
        this.controller.show(activity);
    }

    @Override
    public void pauseAd() {
        this.controller.pause();
    }

    @Override
    public void destroy() {
        // Base cleanup runs before the controller is destroyed.
        super.destroy();
        this.controller.destroy();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }
}
