/*
 * Loads one feed ad through BaiduNativeManager and wraps it for display. onFailureReported builds
 * a screen-wide 16:9 request, sets the app id and starts loading. The anonymous FeedAdListener
 * then routes the outcome: failures and empty results call handleLoadFailure then markFailed,
 * while a success stores the first NativeResponse, applies its bid price, wraps it in
 * BaiduNativeAd3, preloads video and calls onAdLoaded. showAd relies on that wrapper and on a
 * container in adSlotState, and the static accessors let the callback reach the inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAd4 extends AbstractBiddingAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list; getAdObject and getAdInfoObject read it
     * as is.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd4(
            Context context,
            AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener adListener,
            AdSlotState slotState,
            String slotId) {
        super(context, privacyController, positionConfig, adListener, slotState, slotId);
        // codeId is inherited and is read only after super(...) has run, so the manager is built
        // once per loader with the slot's code.
        nativeManager = new BaiduNativeManager(context, codeId, true);
    }

    // ========== 供匿名回调使用的访问方法 ==========

    public static void invokeEmptyLoad(BaiduFeedAd4 ad, String s) { ad.handleLoadFailure(s); }
    /**
     * Each static helper only forwards to inherited state; several are interchangeable, e.g.
     * invokeEmptyLoad, invokeNoAd and invokeLoadFailure all call handleLoadFailure, and the
     * getSlotIdFor... methods all return logTag.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) { return ad.nativeResponse; }
    public static void invokeNoAd(BaiduFeedAd4 ad, String s) { ad.handleLoadFailure(s); }
    public static AdListener getAdListener(BaiduFeedAd4 ad) { return ad.adListener; }
    public static String getSlotIdForNoAd(BaiduFeedAd4 ad) { return ad.logTag; }
    public static AdListener getAdListenerForLoad(BaiduFeedAd4 ad) { return ad.adListener; }
    public static AdListener getAdListenerForShow(BaiduFeedAd4 ad) { return ad.adListener; }
    public static void notifyLoadFailed(BaiduFeedAd4 ad) { ad.markFailed(); }
    public static void notifyNoAd(BaiduFeedAd4 ad) { ad.markFailed(); }
    public static String getSlotIdForVideoSuccess(BaiduFeedAd4 ad) { return ad.logTag; }
    public static String getSlotIdForVideoFailure(BaiduFeedAd4 ad) { return ad.logTag; }
    public static String getSlotIdForLoadSuccess(BaiduFeedAd4 ad) { return ad.logTag; }
    public static Context getContext(BaiduFeedAd4 ad) { return ad.context; }
    public static String getSlotIdForLoadEmpty(BaiduFeedAd4 ad) { return ad.logTag; }
    public static void invokeLoadFailure(BaiduFeedAd4 ad, String s) { ad.handleLoadFailure(s); }
    public static String getSlotIdForFail(BaiduFeedAd4 ad) { return ad.logTag; }
    /**
     * Overwrites any earlier wrapper and returns the new one so it can be used inline.
     */
    public static BaseAdWrapper setDisplayAd(BaiduFeedAd4 ad, BaseAdWrapper wrapper) { ad.adWrapper = wrapper; return wrapper; }
    public static void notifyEmptyLoad(BaiduFeedAd4 ad) { ad.markFailed(); }
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse response) { ad.nativeResponse = response; return response; }

    @Override
    public Object getAdObject() { return nativeResponse; }

    @Override
    public void onFailureReported() {
        int adWidth = ScreenUtils.getAppScreenWidth();
        // Height is width divided by 16/9 and truncated by the cast, e.g. 1080 gives 607.5, stored
        // as 607.
        int adHeight = (int) (adWidth / (16f / 9));

        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(adWidth)
                .setHeight(adHeight)
                .build();

        // 设置APPID
        nativeManager.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        // Every outcome arrives later through this listener, so the method returns before any
        // success or failure is known.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLogger.info(getSlotIdForLoadEmpty(BaiduFeedAd4.this), StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int errorCode, String message, NativeResponse response) {
                // The same joined text of code and SDK message is both logged and passed to
                // handleLoadFailure.
                String errorMsg = errorCode + StringDecoder.decode("") + message;
                AppLogger.error(getSlotIdForFail(BaiduFeedAd4.this), StringDecoder.decode("") + errorMsg);
                invokeLoadFailure(BaiduFeedAd4.this, errorMsg);
                // Each failure path calls handleLoadFailure before markFailed, in that order.
                notifyLoadFailed(BaiduFeedAd4.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                AppLogger.info(getSlotIdForLoadSuccess(BaiduFeedAd4.this), StringDecoder.decode(""));

                // A null or empty list is treated as a failure, taking the same two-step path as
                // onNativeFail.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    String reason = StringDecoder.decode("");
                    invokeEmptyLoad(BaiduFeedAd4.this, reason);
                    notifyEmptyLoad(BaiduFeedAd4.this);
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    setNativeResponse(BaiduFeedAd4.this, nativeResponses.get(0));
                    // The price is applied before the wrapper is built and before onAdLoaded, so
                    // bidding state is set by the time the listener hears of the load.
                    applyBidPrice(getNativeResponse(BaiduFeedAd4.this).getPECPM(), getNativeResponse(BaiduFeedAd4.this).getECPMLevel());

                    setDisplayAd(BaiduFeedAd4.this,
                            new BaiduNativeAd3(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdListenerForShow(BaiduFeedAd4.this)));

                    // preloadVideoMaterial is reachable only through XAdNativeResponse; its result
                    // comes back through onVideoDownloadSuccess or onVideoDownloadFailed, which
                    // only log.
                    XAdNativeResponse videoResponse = (XAdNativeResponse) getNativeResponse(BaiduFeedAd4.this);
                    videoResponse.preloadVideoMaterial();

                    // getAdListener and getAdListenerForLoad both return adListener, so this is a
                    // plain null check before notifying.
                    if (getAdListener(BaiduFeedAd4.this) != null) {
                        getAdListenerForLoad(BaiduFeedAd4.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String message, NativeResponse response) {
                // No fill is handled exactly like a load failure.
                String errorMsg = errorCode + StringDecoder.decode("") + message;
                AppLogger.error(getSlotIdForNoAd(BaiduFeedAd4.this), StringDecoder.decode("") + errorMsg);
                invokeNoAd(BaiduFeedAd4.this, errorMsg);
                notifyNoAd(BaiduFeedAd4.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(getSlotIdForVideoFailure(BaiduFeedAd4.this), StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(getSlotIdForVideoSuccess(BaiduFeedAd4.this), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // A missing slot state or container is reported as a load failure, and the method returns
        // before the wrapper or resumeAd are touched.
        if (adSlotState == null || adSlotState.getContainer() == null) {
            String reason = StringDecoder.decode("");
            AppLogger.error(logTag, reason);
            handleLoadFailure(reason);
            markFailed();
            return;
        }

        if (adWrapper != null) {
            // The showing Activity replaces the loader's context in the BaiduNativeAd3 wrapper.
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(activity);
            }
            // Each showAd call installs a fresh AdCallbackTask around adListener as the wrapper's
            // listener.
            adWrapper.setAdListener(new AdCallbackTask(adListener, null) {
                @Override
                public void onExposure() {
                    super.onExposure();
                }
            });
        }
        // Runs even when adWrapper is null, i.e. when no ad was loaded.
        resumeAd();
    }

    @Override
    public AdSourceType getAdSourceType() { return AdSourceType.FEED; }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // The field name comes from StringDecoder; any failure of the reflective read propagates,
        // since the method declares Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public boolean isNativeAd() { return true; }
}
