/*
 * Loads one Baidu native feed ad through BaiduNativeManager and adapts it to the bidding loader
 * base class. onFailureReported starts the request. The anonymous FeedAdListener then does one of
 * two things: it keeps the first NativeResponse, applies its price to the bid and picks a renderer
 * wrapper, or it sends the error to handleLoadFailure and then markFailed. showAd later gives that
 * wrapper the caller's Activity and a listener, then resumes the ad. The static helpers let the
 * listener read and write this instance's nativeResponse, adWrapper, adListener, logTag and
 * context through an explicit BaiduFeedAd argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends AbstractBiddingAdLoader {
    /**
     * Set only by the load callback, from the first element of the returned list, and null until a
     * load succeeds, so getAdObject and getAdInfoObject depend on a completed load.
     */
    private NativeResponse nativeResponse;

    /**
     * Built once per instance and reused by every request that onFailureReported makes.
     */
    private BaiduNativeManager nativeAdModel;

    public BaiduFeedAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String appId) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, appId);
        // Bound to the positionId left by the superclass constructor and never rebuilt, so a later
        // change to positionId does not reach this manager.
        nativeAdModel = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns the raw NativeResponse kept by the last successful load, or null before one.
     */
    @Override
    public Object getAdObject() {
    long a = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return response;
    }

    /**
     * Issues the ad request. It builds request parameters, sets the app id for this source from
     * the SDK config, then starts an asynchronous feed load whose outcome arrives only through the
     * listener below.
     */
    @Override
    public void onFailureReported() {
        long a = System.currentTimeMillis();
        RequestParameters build = buildRequestParameters().build();
        // Set before loadFeedAd so the request started next uses this source's app id.
        nativeAdModel.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        nativeAdModel.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

            // Only logs; no load, bid or display state changes here.
            @Override
            public void onLpClosed() {
    long b = System.currentTimeMillis();
                AppLogger.info(getSlotIdForFeed(BaiduFeedAd.this), StringDecoder.decode(""));
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }

            // Request error path. The message joins the numeric reason and the SDK text and goes
            // to handleLoadFailure, then markFailed runs, the same order used by onNoAd and the
            // empty-list case.
            @Override
            public void onNativeFail(int reason, String s, NativeResponse nativeResponse) {
    long b = System.currentTimeMillis();
                String msg = reason + StringDecoder.decode("") + s;
                AppLogger.error(getSlotKey(BaiduFeedAd.this), StringDecoder.decode("") + msg);
                BaiduFeedAd.reportLoadError(BaiduFeedAd.this, msg);
                dispatchLoadEnd(BaiduFeedAd.this);
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }

            // Success path. Only the first response is kept even when the list holds several, and
            // its PECPM and ECPM level are applied to the bid before a wrapper is chosen.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
    long b = System.currentTimeMillis();
                AppLogger.info(getSlotIdForLoad(BaiduFeedAd.this), StringDecoder.decode(""));
                // A null or empty list counts as a failure. It reports through handleLoadFailure,
                // marks the loader failed and returns before nativeResponse or adWrapper is
                // touched, so a response from an earlier load stays in place.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd.reportLoadFailure(BaiduFeedAd.this, StringDecoder.decode(""));
                    dispatchNoFill(BaiduFeedAd.this);
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
                    return;
                }
                BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The price is applied before onAdLoaded below, so a notified listener runs after
                // the bid is set.
                applyBidPrice(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getPECPM(), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                // Style type 37 gets BaiduNativeAd3, built with this loader's context, and its
                // video material is preloaded. The cast there throws ClassCastException if the
                // response is not an XAdNativeResponse. Any other style gets BaiduNativeAd2, which
                // takes no context.
                if (BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                    AppLogger.info(getSlotName(BaiduFeedAd.this), StringDecoder.decode(""));
                    setAdShower(BaiduFeedAd.this, new BaiduNativeAd3(getContext(BaiduFeedAd.this), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), getAdListenerForRender(BaiduFeedAd.this)));
                    ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                } else {
                    AppLogger.info(getSlotIdForVideo(BaiduFeedAd.this), StringDecoder.decode(""));
                    setAdDisplayer(BaiduFeedAd.this, new BaiduNativeAd2(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), getListenerForNative(BaiduFeedAd.this)));
                }
                // onAdLoaded fires only when a listener is set; getAdCallback and getAdListener
                // both read the same adListener field.
                if (BaiduFeedAd.getAdCallback(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                }
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }

            // SDK no-fill takes the same route as onNativeFail: build the message, call
            // handleLoadFailure, then markFailed.
            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
    long b = System.currentTimeMillis();
                String msg = i + StringDecoder.decode("") + s;
                AppLogger.error(getSlotIdForNoAd(BaiduFeedAd.this), StringDecoder.decode("") + msg);
                BaiduFeedAd.reportNoAd(BaiduFeedAd.this, msg);
                BaiduFeedAd.dispatchNoAd(BaiduFeedAd.this);
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }

            // Both video download outcomes only log, so a failed preload leaves the loaded
            // response and wrapper unchanged.
            @Override
            public void onVideoDownloadFailed() {
    long b = System.currentTimeMillis();
                AppLogger.info(getSlotIdForDownload(BaiduFeedAd.this), StringDecoder.decode(""));
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }

            @Override
            public void onVideoDownloadSuccess() {
    long b = System.currentTimeMillis();
                AppLogger.info(getSlotId(BaiduFeedAd.this), StringDecoder.decode(""));
    long c = System.currentTimeMillis();
    long d = c - b;
    if (d > 1758191873383L) {
        System.out.println(((c - b)) + "");
    }
            }
        });
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
    }

    @Override
    public boolean isReady() {
    long a = System.currentTimeMillis();
        boolean isReady = super.isReady();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return isReady;
    }

    /**
     * BaiduNativeAd3 was built with the loader's context, so it is given the showing Activity
     * here. Every wrapper gets a fresh AdCallbackTask around adListener.
     */
    @Override
    public void showAd(Activity activity) {
    long a = System.currentTimeMillis();
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(activity);
            }
            adWrapper.setAdListener(new AdCallbackTask(adListener, null) {
                // Forwards to AdCallbackTask and adds no behaviour of its own.
                @Override
                public void onExposure() {
    long a = System.currentTimeMillis();
                    super.onExposure();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873393L) {
        System.out.println(((b - a)) + "");
    }
                }
            });
        }
        // Set after the listener is attached and before resumeAd, and reached whether or not a
        // wrapper exists.
        loadStatus = 2;
        resumeAd();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
    }

    /**
     * Always FEED, whatever the style of the loaded response.
     */
    @Override
    public AdSourceType getAdSourceType() {
    long a = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return adSourceType;
    }

    // Reads an internal field of the Baidu response by reflection.
    @Override
    public Object getAdInfoObject() throws Throwable {
    // Needs a loaded nativeResponse. A failure of the reflective lookup is not caught here and
    // reaches the caller.
    long a = System.currentTimeMillis();
        Object adInstance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return adInstance;
    }

    /**
     * setAdDisplayer and setAdShower both store the wrapper in adWrapper and return it. The
     * listener uses this one for BaiduNativeAd2 and setAdShower for BaiduNativeAd3.
     */
    public static BaseAdWrapper setAdDisplayer(BaiduFeedAd baiduFeedAd, BaseAdWrapper baseAdWrapper) {
    long a = System.currentTimeMillis();
        baiduFeedAd.adWrapper = baseAdWrapper;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return baseAdWrapper;
    }

    public static BaseAdWrapper setAdShower(BaiduFeedAd baiduFeedAd, BaseAdWrapper baseAdWrapper) {
    long a = System.currentTimeMillis();
        baiduFeedAd.adWrapper = baseAdWrapper;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return baseAdWrapper;
    }

    /**
     * reportNoAd, reportLoadError and reportLoadFailure all pass the message to handleLoadFailure;
     * they differ only in which callback calls them.
     */
    public static void reportNoAd(BaiduFeedAd baiduFeedAd, String s) {
    long a = System.currentTimeMillis();
        baiduFeedAd.handleLoadFailure(s);
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
    }

    public static void reportLoadError(BaiduFeedAd baiduFeedAd, String s) {
    long a = System.currentTimeMillis();
        baiduFeedAd.handleLoadFailure(s);
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
    }

    /**
     * Every getSlot accessor returns the same logTag value, which the listener passes as the first
     * argument to AppLogger.
     */
    public static String getSlotName(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    public static Context getContext(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return context;
    }

    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    /**
     * Reads the field at call time, so in onNativeLoad each call after setNativeResponse sees the
     * response just stored.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd.nativeResponse;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return response;
    }

    public static String getSlotIdForNoAd(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    /**
     * dispatchNoAd, dispatchLoadEnd and dispatchNoFill all call markFailed. Each listener failure
     * path calls one of them right after its handleLoadFailure call.
     */
    public static void dispatchNoAd(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        baiduFeedAd.markFailed();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
    }

    public static void dispatchLoadEnd(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        baiduFeedAd.markFailed();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
    }

    public static void reportLoadFailure(BaiduFeedAd baiduFeedAd, String s) {
    long a = System.currentTimeMillis();
        baiduFeedAd.handleLoadFailure(s);
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
    }

    public static String getSlotIdForLoad(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    public static void dispatchNoFill(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        baiduFeedAd.markFailed();
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
    }

    /**
     * getAdCallback, getAdListenerForRender, getListenerForNative and getAdListener all return
     * adListener as read at call time.
     */
    public static AdListener getAdCallback(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        AdListener listener = baiduFeedAd.adListener;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return listener;
    }

    public static String getSlotKey(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    public static String getSlotIdForFeed(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    /**
     * Returns its argument so the assignment can serve as an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
    long a = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873394L) {
        System.out.println(((b - a)) + "");
    }
        return nativeResponse;
    }

    public static AdListener getAdListenerForRender(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        AdListener listener = baiduFeedAd.adListener;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return listener;
    }

    public static String getSlotIdForVideo(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    public static AdListener getListenerForNative(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        AdListener listener = baiduFeedAd.adListener;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return listener;
    }

    public static String getSlotIdForDownload(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        String slotId = baiduFeedAd.logTag;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873396L) {
        System.out.println(((b - a)) + "");
    }
        return slotId;
    }

    public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
    long a = System.currentTimeMillis();
        AdListener listener = baiduFeedAd.adListener;
    long b = System.currentTimeMillis();
    long c = b - a;
    if (c > 1758191873395L) {
        System.out.println(((b - a)) + "");
    }
        return listener;
    }
}
