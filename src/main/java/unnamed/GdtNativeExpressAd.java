/*
 * Loads one template-rendered native ad through the com.qq.e SDK and adapts it to BaseNativeAd.
 * onFailureReported builds the SDK listener, sizes the ad to the slot container and starts the
 * load. The listener keeps the first returned view in adView, records its price and extra info,
 * and relays exposure, click and close events to adListener. showAd renders that view into the
 * container. The bidding hooks skip their work until a load has succeeded, and buildJson hands
 * parseBidResponse a null view until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends BaseNativeAd {

    /**
     * Null until onADLoaded stores a view; the other methods either check it for null or pass it
     * on unchanged.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem localParam, AdListener loadListener, AdSlotState adRequestHolder, String logTag) {
        super(context, abstractPrivacyController, localParam, loadListener, adRequestHolder, logTag);
    }

    public JSONObject buildJson() throws Throwable {
        return parseBidResponse(adView);
    }

    /**
     * Despite its name, this starts the ad request: it builds the listener, derives the template
     * width, creates the NativeExpressAD and asks it for one ad.
     */
    @Override
    public void onFailureReported() {
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                // On no fill, the load is marked failed and the SDK error code and message, joined
                // by a separator, go to handleLoadFailure.
                updateBidUrl("", 0, 3);
                markFailed();
                handleLoadFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty list only marks the failure; unlike onNoAD, it neither calls
                // handleLoadFailure nor notifies the listener.
                if (list == null || list.isEmpty()) {
                    markFailed();
                    return;
                }
                // Only the first view is kept, which matches the single ad requested by loadAD(1).
                adView = list.get(0);
                AdData adData = adView.getBoundData();
                // Price and extra info are stored before loadSucceeded is set and onAdLoaded
                // fires, so the listener can read them at once. A view with no bound data leaves
                // the price unset.
                if (adData != null) {
                    onPriceResult(adData.getECPM(), adData.getECPMLevel());
                }
                setExtraInfo(adView.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            }
        };
        // 准备请求广告时所需的参数
        ContextWrapper activity = getActivity();
        Context adContext = activity != null ? context : activity;
        // 此处需要传入ADSize，用于指定模板渲染的宽度以及广告的高度，单位 dp
        int width = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup adContainer = adSlotState.getContainer();
            int containerWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (containerWidth > 0) {
                width = SizeUtils.px2dp(containerWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // A height of -2 leaves the ad height to the template. A non-empty requestId selects the
        // constructor that also takes it.
        if (TextUtils.isEmpty(requestId)) {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, -2), codeId, expressListener);
        } else {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, -2), codeId, expressListener, requestId);
        }
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onPriceUpdate(String bid, int originalPrice) {
        // Only a loaded view can be notified; originalPrice, a fixed reason of 1 and bid go to the
        // SDK's loss notification.
        if (adView != null) {
            AppLogger.debug(logTag, StringDecoder.decode("")
                    + getSourceName() + StringDecoder.decode("")
                    + codeId + StringDecoder.decode("")
                    + bid + StringDecoder.decode("")
                    + originalPrice);
            adView.sendLossNotification(originalPrice, 1, bid);
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true without checking whether adView has loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent check stops a second call from attaching a view that is already placed.
        // Nothing happens if the slot or its container is missing.
        if (adView != null && adView.getParent() == null) {
            AdSlotState adRequestHolder = adSlotState;
            if (adRequestHolder != null) {
                ViewGroup adContainer = adRequestHolder.getContainer();
                if (adContainer != null) {
                    adView.render();
                    // The ad sits centred at its own size inside a wrapper that spans the
                    // container's width, so the wrapper, not adView, is the container's direct
                    // child.
                    FrameLayout adWrapper = new FrameLayout(activity);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
                    lp.gravity = Gravity.CENTER;
                    adContainer.addView(adWrapper, lp);
                    lp = new FrameLayout.LayoutParams(-2, -2);
                    lp.gravity = Gravity.CENTER;
                    adWrapper.addView(adView, lp);
                    // destroyAdView is handed to ViewRemoveHelper as the callback for adView
                    // inside the wrapper.
                    ViewRemoveHelper.watchChildRemoval(adWrapper, adView, () -> destroyAdView());
                }
            }
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildJson();
    }

    @Override
    public void onBidFailed() {
        // Sends a win notification with winPriceCents when a view exists; otherwise does nothing.
        IBidding nativeExpressADView = adView;
        if (nativeExpressADView != null) {
            nativeExpressADView.sendWinNotification(winPriceCents);
        }
    }
}
