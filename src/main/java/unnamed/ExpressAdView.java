/*
 * Wraps an ad view controller in a bidding ad loader. attachControllers gives the controller this
 * class's bid listener, ad source and ad position; pause, destroy, show and win/loss reports are
 * then passed on to that controller. A failed bid reloads the ad, passes a failure message up
 * through handleLoadFailure and reports a loss, while a price result goes to applyBidResult.
 * Position types 8 and 9 are shown in a dialog and type 10 fills the activity's content area.
 * controller stays null until attachControllers runs, so that call must come before any method
 * that uses it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class ExpressAdView extends BiddingAdLoader implements AdViewListener {


    /**
     * True for position types 8, 9 and 10; isInterstitial covers only 8 and 9, so an interstitial
     * is always also full screen.
     */
    private final boolean isFullScreen;
    private final boolean isInterstitial;
    /**
     * Set only in attachControllers; destroy, pauseAd, showAd and the report methods dereference
     * it without a null check.
     */
    private AdViewController controller;
    private AdListener2 listener;
    // 平台展示出的广告视图
    private View showHandle;

    /**
     * Registered on the controller in attachControllers, so bid results from the controller arrive
     * here.
     */
    private final BidListener adCallback = new BidListener() {
        // Order matters here: the ad is reloaded first, then the code and message are joined into
        // one failure string, and last a loss is reported using the inherited winnerLoader and
        // lossPriceCents.
        private void handleBidFailure(int code, String message) {
            long startTime = System.currentTimeMillis();
            reloadAd(ExpressAdView.this);
            ExpressAdView.forwardMessage(ExpressAdView.this, code + StringDecoder.decode("ag==") + message);
            ExpressAdView.this.onLossReported();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877958L) {
                System.out.println(duration + "ms)");
            }
        }

        @Override
        public void onFailed(int code, String message) {
            long startTime = System.currentTimeMillis();

            // The failure handling is handed to TaskExecutor2 rather than run inline, so onFailed
            // returns before the reload starts.
            TaskExecutor2.post(() -> handleBidFailure(code, message));

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877958L) {
                System.out.println(duration + "ms)");
            }
        }

        @Override
        public void onPrice(double price) {
            long startTime = System.currentTimeMillis();
            // Only the price carries data; label, detail and extra are passed as empty strings,
            // and the double is autoboxed to the Double parameter.
            ExpressAdView.reportPrice(ExpressAdView.this, "", price, "", "");

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877958L) {
                System.out.println(duration + "ms)");
            }
        }
    };

    /**
     * The position type read here fixes the display mode for the object's lifetime. For example,
     * type 9 sets both flags and later shows a dialog, type 10 sets only isFullScreen, and type 3
     * sets neither.
     */
    public ExpressAdView(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adCallback, AdSlotState adSlotState, String expressId) {
        super(context, privacyController, positionConfigItem, adCallback, adSlotState, expressId);
        int positionType = positionConfigItem.getAdPositionType();
        this.isFullScreen = positionType == 8 || positionType == 9 ||
                positionType == 10;
        this.isInterstitial = positionType == 8 || positionType == 9;



    }

    /**
     * Static pass-through to the instance method, used by the bid listener's failure path.
     */
    public static void forwardMessage(ExpressAdView expressAdView, String msg) {
        long startTime = System.currentTimeMillis();
        expressAdView.handleLoadFailure(msg);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Reloads by calling the inherited load() on the given instance.
     */
    public static void reloadAd(ExpressAdView expressAdView) {
        long startTime = System.currentTimeMillis();
        expressAdView.load();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Pass-through to applyBidResult, which the bid listener's onPrice uses with empty strings for
     * the text fields.
     */
    public static void reportPrice(ExpressAdView expressAdView, String label, Double price, String detail, String extra) {
        long startTime = System.currentTimeMillis();
        expressAdView.applyBidResult(label, price, detail, extra);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onFailureReported() {
        long startTime = System.currentTimeMillis();
        // Forwards the inherited message field, which holds whatever the base class last stored
        // there.
        this.controller.reportFailure(this.message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void attachControllers(AdViewController adViewController, AdListener2 adListener) {
        long startTime = System.currentTimeMillis();
        this.controller = adViewController;
        this.listener = adListener;
        adViewController.setBidListener(this.adCallback);
        adViewController.setAdSource(this.getAdSource());
        adViewController.setAdPosition(this.getAdPosition());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down before the controller.
        super.destroy();
        this.controller.destroy();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void pauseAd() {
        long startTime = System.currentTimeMillis();
        this.controller.pause();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onWinReported() {
        long startTime = System.currentTimeMillis();
        String competitorId = null;
        // With no competitor loader the controller receives a null id together with the inherited
        // winPriceCents.
        if (null != this.competitorLoader) {
            competitorId = this.competitorLoader.getAdInfo().getAdId();
        }

        this.controller.reportWin(competitorId, this.winPriceCents);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public AdLoader createLoader(Context context, AdPositionLoader positionLoader, AdSlotState adSlotState, String advertisementKey, AdErrorListener listener) {
        long startTime = System.currentTimeMillis();
        // The base class builds the loader. If a listener is attached, it is also given the slot's
        // ad id, or null when there is no slot state. The inherited adListener is cast to
        // AdErrorListener and handed to it as its error listener.
        AdLoader loader = super.createLoader(context, positionLoader, adSlotState, advertisementKey, listener);
        if (null != this.listener) {
            this.listener.onSlotKey(adSlotState != null ? adSlotState.getAdId() : null);
            this.listener.setErrorListener((AdErrorListener) this.adListener);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
        return loader;
    }

    @Override
    public void onLossReported() {
        long startTime = System.currentTimeMillis();
        String winnerId = null;
        // With no winner loader the controller receives a null id together with the inherited
        // lossPriceCents.
        if (null != this.winnerLoader) {
            winnerId = this.winnerLoader.getAdInfo().getAdId();
        }

        this.controller.reportLoss(winnerId, this.lossPriceCents);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view returned by the controller is kept. The extra dialog or full-screen placement
        // happens only for full-screen types with a non-null view; otherwise the view stays
        // wherever the controller put it.
        this.showHandle = this.controller.show(activity);
        if (this.isFullScreen && this.showHandle != null) {
            if (this.isInterstitial) {
                this.showAsInterstitial(activity);
            } else {
                this.showAsFullScreen(activity);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 插屏：在当前页面之上以对话框展示广告视图，关闭时通知广告关闭
     */
    private void showAsInterstitial(Activity activity) {
        // An Android view can have only one parent, and setting a view that already has one as
        // content throws IllegalStateException, so it is removed from any current parent first.
        detachShowHandle();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.showHandle);
        // On dismissal the view is detached again so it can be placed elsewhere later, and the
        // close is reported only if an ad listener exists.
        dialog.setOnDismissListener(d -> {
            detachShowHandle();
            if (this.adListener != null) {
                this.adListener.onAdClosed();
            }
        });
        dialog.show();
    }

    /**
     * 全屏：将广告视图铺满当前页面的内容区域
     */
    private void showAsFullScreen(Activity activity) {
        detachShowHandle();
        // android.R.id.content is the activity's root content container; the view is added with
        // MATCH_PARENT in both directions so it covers that area.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this.showHandle, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detachShowHandle() {
        // Does nothing when there is no view or its parent is not a ViewGroup, so it is safe to
        // call before the view has ever been attached.
        if (this.showHandle != null && this.showHandle.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.showHandle.getParent()).removeView(this.showHandle);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The result is always AdSourceType.ERROR, whatever the position or controller.
        AdSourceType result = AdSourceType.ERROR;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877958L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
