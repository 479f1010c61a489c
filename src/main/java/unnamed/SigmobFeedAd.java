/*
 * Loads and drives a single Sigmob native feed ad for an ad slot. onFailureReported builds a
 * native request for codeId, registers a load listener and starts the load, passing the bidding
 * requestId when bidding is on. A successful load keeps the first returned ad, wraps it in
 * SigmobNativeAd as adWrapper and notifies adListener. An error or an empty result marks the slot
 * failed and reports through handleLoadFailure. showAd, pauseAd, resumeAd and destroy then act on
 * the stored ad data and SDK object, and every method prints its elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class SigmobFeedAd extends SigmobBiddingAdapter {
    /**
     * A new SDK loader is created on each load call and kept so that destroy can release it.
     */
    private WindNativeUnifiedAd nativeUnifiedAd;
    /**
     * Holds the first ad from the latest successful load. It is null until then, and pause, resume
     * and destroy check for that.
     */
    private WindNativeAdData nativeAdData;
    /**
     * Set only by onAdLoad. showAd casts it to SigmobNativeAd, so it must hold the wrapper created
     * there.
     */
    private BaseAdWrapper adWrapper;

    public SigmobFeedAd(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String adUnitId) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, adUnitId);
    }

    @Override
    public void onFailureReported() {
        long startTime = System.currentTimeMillis();

        // The request carries codeId and the SDK user id; the third argument is left null.
        WindNativeAdRequest nativeAdRequest = new WindNativeAdRequest(codeId, SdkFacade.getUserId(), null);
        nativeUnifiedAd = new WindNativeUnifiedAd(nativeAdRequest);

        // The listener is attached before loadAd is called, so the result of this load reaches
        // these callbacks.
        nativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {

            @Override
            public void onAdError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                String errorMsg = "";
                // The SDK may pass a null error. errorMsg then stays empty, but the failure is
                // still logged and reported.
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + StringDecoder.decode("") + windAdError.toString();
                }
                AppLogger.info(SigmobFeedAd.getAdUnitId(SigmobFeedAd.this), StringDecoder.decode("") + s + StringDecoder.decode("") + errorMsg);
                // The slot is marked failed first, and only then is the failure reported with the
                // built message.
                SigmobFeedAd.resetAdState(SigmobFeedAd.this);
                SigmobFeedAd.reportLoadError(SigmobFeedAd.this, errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881265L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> ads, String s) {
                long startTime = System.currentTimeMillis();
                // Only the first ad is used even when several are returned. A null or empty list
                // takes the same failure path as onAdError.
                if (ads != null && ads.size() > 0) {
                    SigmobFeedAd.setNativeAdData(SigmobFeedAd.this, ads.get(0));
                    // The ad data must be stored first, because the wrapper is built from
                    // getNativeAdData, which reads that field.
                    SigmobFeedAd.setContainer(SigmobFeedAd.this, new SigmobNativeAd(SigmobFeedAd.getNativeAdData(SigmobFeedAd.this), SigmobFeedAd.getEventListener(SigmobFeedAd.this)));

                    // getLoadListener and getListener both read adListener, so this only skips
                    // notification when no listener was supplied.
                    if (SigmobFeedAd.getLoadListener(SigmobFeedAd.this) != null) {
                        SigmobFeedAd.getListener(SigmobFeedAd.this).onAdLoaded();
                    }
                } else {
                    SigmobFeedAd.discardAdState(SigmobFeedAd.this);
                    SigmobFeedAd.reportEmptyResult(SigmobFeedAd.this, StringDecoder.decode(""));
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881265L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // A bidding load needs a non-empty requestId; otherwise the code falls back to the plain
        // load call.
        if (isBidding() && !TextUtils.isEmpty(requestId)) {
            nativeUnifiedAd.loadAd(requestId, 1);
        } else {
            nativeUnifiedAd.loadAd(1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the given layout unchanged; no transformation is applied for this source.
     */
    public NativeAdLayout transformData(NativeAdLayout layout) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return layout;
    }

    @Override
    public void showAd(Activity activity) {
        // Requires a completed load, since adWrapper is set only in onAdLoad. The media view is
        // attached to the activity before playback is resumed.
        long startTime = System.currentTimeMillis();
        ((SigmobNativeAd) adWrapper).initMediaView(activity);
        resumeAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        // No ad info object is exposed for this source, so callers receive null.
        return null;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first. The ad data and SDK loader are then released only if a load
        // created them.
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void pauseAd() {
        long startTime = System.currentTimeMillis();
        // Pauses the base slot, then any video in the loaded ad. Before a load, only the base
        // pause runs.
        super.pauseAd();
        if (nativeAdData != null) {
            nativeAdData.pauseVideo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void resumeAd() {
        long startTime = System.currentTimeMillis();
        // Mirrors pauseAd. showAd also calls this to start playback once the media view is set up.
        super.resumeAd();
        if (nativeAdData != null) {
            nativeAdData.resumeVideo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * These static accessors let the anonymous load listener reach instance state. getListener,
     * getLoadListener and getEventListener all return the same adListener field.
     */
    public static AdListener getListener(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adSlot.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getAdUnitId(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        // Returns the slot's logTag, which onAdError uses as its log label.
        String adUnitId = adSlot.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return adUnitId;
    }

    /**
     * Does the same markFailed call as discardAdState; the two differ only in which callback uses
     * them.
     */
    public static void resetAdState(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        adSlot.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    public static WindNativeAdData getNativeAdData(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        WindNativeAdData data = adSlot.nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return data;
    }

    /**
     * Stores and returns the wrapper that showAd later casts to SigmobNativeAd.
     */
    public static BaseAdWrapper setContainer(SigmobFeedAd adSlot, BaseAdWrapper adWrapper) {
        long startTime = System.currentTimeMillis();
        adSlot.adWrapper = adWrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return adWrapper;
    }

    public static AdListener getLoadListener(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adSlot.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Passes the error text to handleLoadFailure. reportEmptyResult does the same for an empty ad
     * list.
     */
    public static void reportLoadError(SigmobFeedAd adSlot, String error) {
        long startTime = System.currentTimeMillis();
        adSlot.handleLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getEventListener(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adSlot.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Stores and returns the ad data, which onAdLoad reads back through getNativeAdData right
     * after.
     */
    public static WindNativeAdData setNativeAdData(SigmobFeedAd adSlot, WindNativeAdData nativeAdData) {
        long startTime = System.currentTimeMillis();
        adSlot.nativeAdData = nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
        return nativeAdData;
    }

    public static void discardAdState(SigmobFeedAd adSlot) {
        long startTime = System.currentTimeMillis();
        adSlot.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportEmptyResult(SigmobFeedAd adSlot, String error) {
        long startTime = System.currentTimeMillis();
        adSlot.handleLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881265L) {
            System.out.println(elapsed + "");
        }
    }
}
