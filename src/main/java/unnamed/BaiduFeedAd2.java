/*
 * Loads one native feed ad for a single ad position and exposes it to the surrounding ad
 * framework. A load starts in onFailureReported, which sets the app id, builds the request and
 * hands a listener to the native manager. That listener turns each outcome into framework state:
 * failures go through handleLoadFailure then markFailed, and a successful load stores the first
 * response, applies its bid price and wraps it. showAd later binds that wrapper to the showing
 * activity, marks the slot as shown and resumes it, while getAdObject and getAdInfoObject give the
 * raw response to callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度Feed信息流广告
 */
public class BaiduFeedAd2 extends AbstractBiddingAdLoader {

    /**
     * Created once per instance and bound to the position id, so every load from this object
     * targets the same position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, so getAdObject returns null before
     * a successful load.
     */
    private NativeResponse nativeResponse;

    /**
     * 百度的 Feed
     */
    public BaiduFeedAd2(Context applicationContext, AbstractPrivacyController deviceKeyHolder, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener adListener, AdSlotState slotState, String eventId) {
        super(applicationContext, deviceKeyHolder, positionConfigItem, adListener, slotState, eventId);
        // positionId comes from the superclass, so the manager can only be built after the super
        // constructor has run.
        nativeManager = new BaiduNativeManager(applicationContext, positionId);
    }

    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the superclass builder, so each load uses whatever options
        // it currently holds.
        RequestParameters build = buildRequestParameters().build();
        // The app id is looked up by source name on every load and set before loadFeedAd, so the
        // request always carries the current config value.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        // This method reports nothing about the outcome itself; success and failure arrive only
        // through the callbacks below.
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                // adListener may be null, so each notification to it is guarded.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1758191873409L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNativeFail(int i, String str, NativeResponse nativeResponse) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The error code and message are joined into one string so the log and the failure
                // handler receive the same text.
                String str2 = i + StringDecoder.decode("") + str;
                AppLogger.error(logTag, StringDecoder.decode("") + str2);
                // handleLoadFailure runs before markFailed, and the other failure paths keep the
                // same order.
                handleLoadFailure(str2);
                markFailed();
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1758191873408L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty list is handled like a failed request, so callers never reach
                // list.get(0) with nothing in it.
                if (list == null || list.size() == 0) {
                    handleLoadFailure(StringDecoder.decode(""));
                    markFailed();
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1758191873408L) {
                        System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The bid price is applied before the wrapper is built and before onAdLoaded, so
                // the price is already set when the listener hears of the load.
                applyBidPrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                // The wrapper starts with the stored context; showAd later switches it to the
                // activity that shows the ad.
                adWrapper = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis2 > 1758191873408L) {
                    System.out.println(currentTimeMillis4 - currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download success is only logged and changes no load state.
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1758191873409L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A failed video download is only logged; the ad stays loaded and markFailed is
                // not called.
                AppLogger.error(logTag, StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1758191873409L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNoAd(int code, String str, NativeResponse nativeResponse) {
                // A no-fill result is handled exactly like onNativeFail.
                long currentTimeMillis2 = System.currentTimeMillis();
                String str2 = code + StringDecoder.decode("") + str;
                AppLogger.error(logTag, StringDecoder.decode("") + str2);
                handleLoadFailure(str2);
                markFailed();
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1758191873409L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                }
            }
        });
        long currentTimeMillis7 = System.currentTimeMillis();
        if (currentTimeMillis7 - currentTimeMillis > 1758191873414L) {
            System.out.println(currentTimeMillis7 - currentTimeMillis + "");
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse2 = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1758191873415L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return nativeResponse2;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the superclass.
        boolean isLoaded = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1758191873415L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return isLoaded;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no wrapper, for example when no load has succeeded, listener setup is skipped, but
        // the slot is still marked shown and resumed below.
        if (adWrapper != null) {
            // The wrapper was built with the stored context, so it is pointed at the showing
            // activity before use.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Events are routed through an AdCallbackTask wrapping adListener; onExposure only
            // calls super, so it behaves as the base task does.
            adWrapper.setAdListener(new AdCallbackTask(adListener, null) {
                @Override
                public void onExposure() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onExposure();
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1758191873412L) {
                        System.out.println(currentTimeMillis3 - currentTimeMillis2 + "");
                    }
                }
            });
        }
        // The status is set after the listener is attached and before resumeAd, whether or not a
        // wrapper exists.
        loadStatus = 2;
        resumeAd();
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1758191873415L) {
            System.out.println(currentTimeMillis4 - currentTimeMillis + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader always reports the feed type.
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1758191873414L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // A field of the stored response is read by reflection; whatever the reflection call
        // throws reaches the caller as a Throwable.
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1758191873415L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return obj;
    }
}
