/*
 * Wraps the SDK's FullScreenVideoAd as a bidding ad loader. onFailureReported builds the SDK ad
 * with a callback listener, sets the request parameters and the app id for this source, and starts
 * the load. The SDK then calls back into that listener. Each callback logs under logTag and either
 * forwards the event to the shared adListener or records a failure with handleLoadFailure followed
 * by markFailed. The load is reported to adListener only after the video has downloaded and the
 * bid price has been applied. showAd and getAdInfoObject both act on the ad that onFailureReported
 * built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 类描述：全屏视频广告加载器
 */

public class FullScreenVideoAdapter extends AbstractBiddingAdLoader {
    /**
     * Null until onFailureReported creates it. Each later call replaces it with a new instance,
     * and the callbacks read whichever instance is current through getVideoAd.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Hands every argument to the base loader. No SDK object exists yet, so nothing can be loaded
     * or shown until onFailureReported has run.
     */
    public FullScreenVideoAdapter(Context context,
                                  AbstractPrivacyController abstractPrivacyController,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener adListener,
                                  AdSlotState adSlotState,
                                  String slotId) {
        super(context, abstractPrivacyController,
                positionConfigItem, adListener,adSlotState, slotId);
    }

    /**
     * Returns the current SDK ad, or null when onFailureReported has not been called yet.
     */
    @Override
    public Object getAdObject() {
        // This start/elapsed pattern repeats throughout the class. It writes to System.out only
        // when the elapsed milliseconds exceed the fixed limit, and it never changes the value
        // returned.
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd ad = fullScreenVideoAd;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1758191873422L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return ad;
    }

    /**
     * Starts a fresh load: creates the SDK ad with the listener below, then configures it and
     * calls load(). Because the listener is attached at construction, every result of this load
     * comes back through those callbacks rather than a return value.
     */
    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        // context and codeId come from the base loader. The listener is an inner class so that
        // each callback can pass FullScreenVideoAdapter.this to the static helpers at the bottom
        // of the class.
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getClickPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // The null check and the call use two different getters, but both read
                // adapter.adListener, so a loader built without a listener skips the forward
                // instead of throwing.
                if (getClickListenerRef(FullScreenVideoAdapter.this) != null) {
                    getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClose(float v) {
                // Forwards the close as onAdClosed. The float the SDK passes is not used.
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getCloseSlotId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getCloseListenerRef(FullScreenVideoAdapter.this) != null) {
                    getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The SDK's failure text is appended to the decoded prefix, so the log carries the
                // reason given for this load.
                AppLogger.error(getFailPositionId(FullScreenVideoAdapter.this), StringDecoder.decode("") + s);
                // Order matters here: handleLoadFailure receives the SDK message first, and only
                // then does markFailed run. No adListener method is called directly on this path.
                setErrorMessage(FullScreenVideoAdapter.this, s);
                fallbackAfterFailure(FullScreenVideoAdapter.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdLoaded() {
                // Only logs. Reporting the load to adListener waits until onVideoDownloadSuccess,
                // after the video itself is available.
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getLoadedPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getShowPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // A show is forwarded to adListener as an impression.
                if (getShowListenerRef(FullScreenVideoAdapter.this) != null) {
                    getShowListener(FullScreenVideoAdapter.this).onAdImpression();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Forwards the skip as onSkippedVideo. The float argument is ignored, as in
                // onAdClose.
                AppLogger.info(getSkipPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getSkipListenerRef(FullScreenVideoAdapter.this) != null) {
                    getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Takes the same two-step failure route as onAdFailed. Because this callback
                // carries no reason, the message handed to handleLoadFailure comes from
                // StringDecoder instead of from the SDK.
                AppLogger.error(getDownloadFailedPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                setDownloadErrorMessage(FullScreenVideoAdapter.this, StringDecoder.decode(""));
                fallbackAfterDownloadFailure(FullScreenVideoAdapter.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getDownloadSuccessPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // applyBidPrice runs before onAdLoaded is forwarded, using the price and level
                // read from the current SDK ad. getVideoAd reads the field each time, so both
                // values come from the instance of the latest onFailureReported.
                applyBidPrice(getVideoAd(FullScreenVideoAdapter.this).getPECPM(), getVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                if (getLoadListenerRef(FullScreenVideoAdapter.this) != null) {
                    getLoadListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Playback reaching its end is forwarded as onVideoPlayEnd after logging.
                AppLogger.info(getPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getCompletionListenerRef(FullScreenVideoAdapter.this) != null) {
                    getCompletionListener(FullScreenVideoAdapter.this).onVideoPlayEnd();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1758191873421L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        }, false);

        // Request parameters are built fresh from buildRequestParameters on every load. The app id
        // is looked up in the SdkFacade config under this loader's getSourceName, and both must be
        // set before load() is called.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        fullScreenVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873422L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Defers entirely to the base loader; the state of the SDK ad is not checked here.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready ;
        {
            ready = super.isReady();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873422L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return ready;
    }

    /**
     * The SDK's show() takes no Activity. fullScreenVideoAd must already have been created by
     * onFailureReported, or this call throws NullPointerException.
     */
    @Override
    public void showAd(final Activity mActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1758191873422L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * Always returns FULL_VIDEO for this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type ;
        {
            type = AdSourceType.FULL_VIDEO;
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1758191873422L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return type;
    }

    /**
     * Reaches two levels into the SDK ad by reflection. It reads one field of fullScreenVideoAd,
     * then a field of that value, with both field names supplied by StringDecoder. Declaring
     * Throwable lets any reflection failure propagate to the caller.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object result ;
        {
            ReflectUtils videoAdProdReflect = ReflectUtils.reflect(fullScreenVideoAd);
            Object videoAdProd = (Object) videoAdProdReflect.field(StringDecoder.decode("")).get();
            var iVideoAdProdReflect = ReflectUtils.reflect(videoAdProd);
            result = iVideoAdProdReflect.field(StringDecoder.decode("")).get();
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1758191873422L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * Every static getter here whose name ends in Listener or ListenerRef returns the same
     * adapter.adListener. The callbacks use them to reach that field from the inner listener
     * class.
     */
    public static AdListener getCloseListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that playCompletion performs before calling getCompletionListener.
     */
    public static AdListener getCompletionListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Every PositionId getter, and getCloseSlotId, returns the same adapter.logTag. This one
     * supplies the tag for playCompletion's log.
     */
    public static String getPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that onAdShow performs before calling getShowListener.
     */
    public static AdListener getShowListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873422L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Calls markFailed, exactly like fallbackAfterFailure. It is used by onVideoDownloadFailed
     * after setDownloadErrorMessage.
     */
    public static void fallbackAfterDownloadFailure(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        {
            adapter.markFailed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the field at the moment of the call, so onVideoDownloadSuccess sees the instance
     * created by the most recent onFailureReported.
     */
    public static FullScreenVideoAd getVideoAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd result ;
        {
            result = adapter.fullScreenVideoAd;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Passes the message to handleLoadFailure, the same as setErrorMessage. It must run before
     * fallbackAfterDownloadFailure.
     */
    public static void setDownloadErrorMessage(FullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        {
            adapter.handleLoadFailure(message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag for onAdFailed's error log, to which the SDK reason is appended.
     */
    public static String getFailPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that onVideoDownloadSuccess performs before reporting the load.
     */
    public static AdListener getLoadListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Second step of onAdFailed's failure path: markFailed runs after handleLoadFailure has
     * received the message.
     */
    public static void fallbackAfterFailure(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        {
            adapter.markFailed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag for the download-success log written before the bid price is applied.
     */
    public static String getDownloadSuccessPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for the log in onAdLoaded, which does nothing else.
     */
    public static String getLoadedPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for onAdClose's log.
     */
    public static String getCloseSlotId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Invoked by playCompletion once getCompletionListenerRef has returned non-null.
     */
    public static AdListener getCompletionListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that onAdClose performs before calling getCloseListener.
     */
    public static AdListener getCloseListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for onAdSkip's log.
     */
    public static String getSkipPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that onAdSkip performs before calling getSkipListener.
     */
    public static AdListener getSkipListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Invoked by onAdClick once getClickListenerRef has returned non-null.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Null check that onAdClick performs before calling getClickListener.
     */
    public static AdListener getClickListenerRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873422L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Receives onAdLoaded in onVideoDownloadSuccess, after applyBidPrice.
     */
    public static AdListener getLoadListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Receives onSkippedVideo from onAdSkip.
     */
    public static AdListener getSkipListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for onAdClick's log.
     */
    public static String getClickPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873422L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for the error log in onVideoDownloadFailed.
     */
    public static String getDownloadFailedPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Tag for onAdShow's log.
     */
    public static String getShowPositionId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result ;
        {
            result = adapter.logTag;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873422L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * First step of onAdFailed's failure path: hands the SDK message to handleLoadFailure before
     * markFailed runs.
     */
    public static void setErrorMessage(FullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        {
            adapter.handleLoadFailure(message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873423L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Receives onAdImpression from onAdShow.
     */
    public static AdListener getShowListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result ;
        {
            result = adapter.adListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873422L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
