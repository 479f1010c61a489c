/*
 * Loads a banner ad through the ad SDK, passes its price, extra info and load, impression, click
 * and close events to the AdListener, and puts the banner into the slot's container when shown.
 * onFailureReported builds the banner view with a callback listener, sets its refresh interval
 * from the SDK config, and starts the load. Atomic counters let the receive and exposure events
 * reach the listener once per adapter, even when the SDK calls back again. showAd adds the view
 * only once and ties destroy to the view being removed from its container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAdAdapter extends RewardVideoBidAdapter {

    /**
     * Never reset, so once a receive has been counted, later receive callbacks on this adapter are
     * only logged and do not reach onPriceResult or onAdLoaded again.
     */
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * Never reset, so onAdImpression reaches the listener at most once per adapter.
     */
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD, so later no-ad callbacks return before reporting the failure a
     * second time.
     */
    private boolean loadFailed;

    public BannerAdAdapter(
            Context context,
            AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            AdSlotState adSlotState,
            String adName
    ) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, adName);
    }

    // Follows the banner's internal fields by reflection down to its JSON data.
    public JSONObject fetchExtraJson() throws Throwable {
        // Each hop returns null when the field holds null, and an empty view array also gives
        // null; reflection errors and a failed cast to View[] propagate as the declared Throwable
        // to getAdInfoObject callers.
        Object innerView = ReflectUtils.reflect(bannerView).field(StringDecoder.decode("")).get();
        if (null == innerView) {
            return null;
        }

        View[] views = (View[]) innerView;
        if (views.length == 0) {
            return null;
        }
        Object viewItem = views[0];
        if (null == viewItem) {
            return null;
        }

        Object adViewObj = ReflectUtils.reflect(viewItem).field(StringDecoder.decode("")).get();
        if (null == adViewObj) {
            return null;
        }

        Object renderViewObj = ReflectUtils.reflect(adViewObj).field(StringDecoder.decode("")).get();
        if (null == renderViewObj) {
            return null;
        }

        return ReflectUtils.reflect(renderViewObj).field(StringDecoder.decode("")).get();
    }

    @Override
    public void onFailureReported() {
        // The banner view needs an Activity, so without one the failure is marked and reported at
        // once, with a toast only in a debug config.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AppLogger.info(logTag, msg);
            markFailed();
            handleLoadFailure(msg);
            if (SdkFacade.isDebugConfig()) {
                Toast.makeText(context, StringDecoder.decode("") + positionConfigItem.getAdName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener1 = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                AppLogger.info(
                        logTag,
                        StringDecoder.decode("") + count +
                                StringDecoder.decode("") + bannerView.getECPM() +
                                StringDecoder.decode("") + bannerView.getECPMLevel()
                );
                // Only the first receive callback is handled.
                if (count > 1) {
                    return;
                }
                onPriceResult(bannerView.getECPM(), bannerView.getECPMLevel());
                setExtraInfo(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                AppLogger.info(logTag, StringDecoder.decode("") + count);
                // Only the first exposure callback is handled.
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onADClicked() {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                AppLogger.info(logTag, StringDecoder.decode("") + error.getErrorCode());
                if (loadFailed) {
                    return;
                }
                updateBidUrl("", 0, 3);
                markFailed();
                // The failure message joins the SDK error code and error text.
                handleLoadFailure(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                loadFailed = true;
            }
        };
        Activity activity = getActivity();
        // A non-empty requestId selects the five-argument constructor, which passes null and the
        // requestId; otherwise the three-argument form is used.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(activity, codeId, bannerAdListener1);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, bannerAdListener1, null, requestId);
        }

        if (SdkFacade.getConfig() != null) {
            int interval = SdkFacade.getConfig().getDelay();
            AppLogger.info(logTag, StringDecoder.decode("") + interval);
            // A negative delay is clamped, so -5 becomes 0; with no config the interval is also 0.
            bannerView.setRefresh(Math.max(interval, 0));
        } else {
            bannerView.setRefresh(0);
        }

        bannerView.loadAD();
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state, so callers cannot use it to tell whether a banner
        // arrived.
        return true;
    }

    @Override
    public void onBidFailed() {
        // Does nothing if onFailureReported never built the view.
        if (bannerView != null) {
            bannerView.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return fetchExtraJson();
    }

    @Override
    public void onPriceUpdate(String type, int price) {
        if (bannerView != null) {
            String logPrefix = StringDecoder.decode("");
            AppLogger.debug(logTag, logPrefix + getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + type + StringDecoder.decode("") + price);
            // Logged first, then the loss notification passes the price and type with a fixed 1;
            // skipped entirely before the view exists.
            bannerView.sendLossNotification(price, 1, type);
        }
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first; the banner is destroyed only if it was ever created.
        super.destroy();

        AppLogger.info(null, StringDecoder.decode(""));

        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (bannerView != null && adSlotState != null && adSlotState.getContainer() != null) {
            // The parent check keeps repeated showAd calls from adding the same view twice; the
            // watcher calls destroy once the banner is removed from the container.
            if (bannerView.getParent() == null) {
                adSlotState.getContainer().addView(bannerView);
                ViewRemoveHelper.watchChildRemoval(adSlotState.getContainer(), bannerView, this::destroy);
            }
        }
    }
}
