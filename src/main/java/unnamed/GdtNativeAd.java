/*
 * Loads one native ad through the ad SDK's NativeUnifiedAD and hands it to the base native-ad
 * framework. onFailureReported starts the request. Its anonymous listener keeps the first returned
 * ad in nativeAdData, reports its eCPM, wraps it in a NativeAdInfo with optional mute settings,
 * sets loadSucceeded and then notifies the listener. An empty result or no ad marks the instance
 * failed. The lifecycle and bidding methods act on the stored nativeAdData and are skipped while
 * it is null. The static accessors give the anonymous listener its route to the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BaseNativeAd {

    /**
     * Assigned only by setNativeAdData inside the load callback, so it stays null until an ad has
     * arrived.
     */
    private NativeUnifiedADData nativeAdData;
    /**
     * Holds the NativeAdInfo created after a successful load; showAd rebinds its listener only
     * when this is set.
     */
    private BaseAdWrapper adWrapper;

    public GdtNativeAd(Context context,
                       AbstractPrivacyController privacyController,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener adListener, AdSlotState adSlotState, String adKey) {
        super(context, privacyController, positionConfig, adListener, adSlotState, adKey);
    }

    /**
     * Answers true whether or not nativeAdData has been loaded.
     */
    @Override
    public boolean isAvailable() {

        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {

        return buildAdJson();
    }

    /**
     * Base cleanup runs first; the SDK ad object is then released only if a load stored one.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (nativeAdData != null) {

            nativeAdData.destroy();
        }
    }

    /**
     * Logs the prices and then sends the SDK a loss notification with winCents, a fixed 1 and
     * bidPrice; nothing happens before a load.
     */
    @Override
    public void onPriceUpdate(String bidPrice, int winCents) {

        if (nativeAdData != null) {

            AppLogger.debug(logTag, StringDecoder.decode("")
                    + getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + bidPrice
                    + StringDecoder.decode("") + winCents);

            //竞价失败通知
            nativeAdData.sendLossNotification(
                    winCents,
                    1,
                    bidPrice);
        }
    }

    /**
     * Sends a win notification carrying the inherited winPriceCents, and only once an ad is
     * stored.
     */
    @Override
    public void onBidFailed() {

        if (nativeAdData != null) {

            //竞价成功通知
            nativeAdData.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public void resumeAd() {
        super.resumeAd();

        if (nativeAdData != null) {

            nativeAdData.resume();
        }
    }

    /**
     * Performs the load request: it builds the result listener, creates the SDK loader and asks
     * for one ad. Results arrive later through the listener callbacks.
     */
    @Override
    public void onFailureReported() {

        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {


                //---------------------
                //1 尝试获取广告
                if (list == null || list.isEmpty()) {

                    // A null or empty list takes the markFailed path only, with no error message
                    // and no listener call.
                    GdtNativeAd.callEmptyHandler(GdtNativeAd.this);

                    return;
                }

                //只加载一个广告
                GdtNativeAd.setNativeAdData(GdtNativeAd.this, list.get(0));

                // The eCPM, the level and the extra info are read from the item just stored, so
                // setNativeAdData must run before these calls.
                onPriceResult(GdtNativeAd.getNativeAdData(GdtNativeAd.this).getECPM(),
                        GdtNativeAd.getNativeAdData(GdtNativeAd.this).getECPMLevel());

                setExtraInfo(GdtNativeAd.getNativeAdData(GdtNativeAd.this).getExtraInfo());

                //--------------------------
                //2 处理返回的广告
                VideoOption option = null;

                // A muted setting of 0 leaves option null. Any other value builds one, and muting
                // is switched on only when the same setting equals 1; for example, 2 gives an
                // option with muting off.
                if (getVideoOption(GdtNativeAd.this) != 0) {

                    boolean muteFlag = GdtNativeAd
                            .getMuteFlag(GdtNativeAd.this) == 1;

                    option = new VideoOption.Builder()
                            .setAutoPlayMuted(muteFlag)
                            .setDetailPageMuted(muteFlag)
                            .build();
                }

                // The wrapper receives positionId as its key and codeId as its position id.
                NativeAdInfo adInfo = new NativeAdInfo(GdtNativeAd.getNativeAdData(GdtNativeAd.this),
                        option, GdtNativeAd.getAdKey(GdtNativeAd.this),
                        getSourceName(),
                        GdtNativeAd.getPosId(GdtNativeAd.this),
                        GdtNativeAd.getAdListener(GdtNativeAd.this));

                GdtNativeAd.setContainer(GdtNativeAd.this, adInfo);

                // loadSucceeded is set before onAdLoaded fires, so a listener that checks state
                // sees the ad as loaded.
                GdtNativeAd.setAdLoaded(GdtNativeAd.this, true);

                // The check and the call read the same adListener field, so onAdLoaded runs only
                // when a listener exists.
                if (getAdListenerForCheck(GdtNativeAd.this) != null) {

                    getAdListenerForLoad(GdtNativeAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                updateBidUrl("", 0, 3);

                AppLogger.error(getLogTag(GdtNativeAd.this), StringDecoder.decode("")
                        + adError.getErrorCode()
                        + StringDecoder.decode("")
                        + adError.getErrorMsg());

                // markFailed runs first, then the error code and message go to handleLoadFailure
                // through reportErrorMessage.
                GdtNativeAd.callFailHandler(GdtNativeAd.this);

                reportErrorMessage(
                        GdtNativeAd.this,
                        adError.getErrorCode()
                                + StringDecoder.decode("")
                                + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD unifiedADManager;

        // A non-empty requestId picks the four-argument constructor; otherwise it is omitted.
        if (TextUtils.isEmpty(requestId)) {

            unifiedADManager = new NativeUnifiedAD(context, codeId, adListener);
        } else {
            unifiedADManager = new NativeUnifiedAD(context, codeId, adListener, requestId);
        }

        unifiedADManager.loadData(1);
    }

    /**
     * Static bridge through which the anonymous listener reaches handleLoadFailure.
     */
    public static void reportErrorMessage(GdtNativeAd gdtNativeAd, String message) {

        gdtNativeAd.handleLoadFailure(message);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * The activity argument is unused. Once loaded, the wrapper's listener is replaced by an
     * AdCallbackTask around adListener, and resumeAd runs in every case.
     */
    @Override
    public void showAd(Activity activity) {

        if (adWrapper != null) {

            adWrapper.setAdListener(new AdCallbackTask(adListener, null));
        }

        resumeAd();
    }

    /**
     * Unlike the lifecycle methods, this has no null check, so nativeAdData goes to
     * parseBidResponse as is.
     */
    public JSONObject buildAdJson() throws Throwable {

        return parseBidResponse(nativeAdData);

    }

    /**
     * Reads the same getMuted value as getMuteFlag: this call only gates building the option, and
     * getMuteFlag decides muting.
     */
    public static int getVideoOption(GdtNativeAd adLoader) {
        return adLoader.positionConfigItem.getMuted();
    }

    public static String getPosId(GdtNativeAd adLoader) {
        return adLoader.codeId;
    }

    public static String getAdKey(GdtNativeAd gdtNativeAd) {

        return gdtNativeAd.positionId;
    }

    /**
     * Both the empty-list and no-ad paths end in markFailed.
     */
    public static void callEmptyHandler(GdtNativeAd ad) {
        ad.markFailed();
    }

    public static void callFailHandler(GdtNativeAd ad) {
        ad.markFailed();
    }

    public static AdListener getAdListener(GdtNativeAd gdtNativeAd) {
        return gdtNativeAd.adListener;
    }

    public static AdListener getAdListenerForLoad(GdtNativeAd gdtNativeAd) {

        return gdtNativeAd.adListener;
    }

    public static AdListener getAdListenerForCheck(GdtNativeAd gdtNativeAd) {

        return gdtNativeAd.adListener;
    }

    public static String getLogTag(GdtNativeAd gdtNativeAd) {
        return gdtNativeAd.logTag;
    }

    public static NativeUnifiedADData getNativeAdData(GdtNativeAd gdtNativeAd) {

        return gdtNativeAd.nativeAdData;
    }

    /**
     * Like the other setters here, it stores the value and returns it unchanged.
     */
    public static BaseAdWrapper setContainer(GdtNativeAd adLoader, BaseAdWrapper adWrapper) {
        adLoader.adWrapper = adWrapper;
        return adWrapper;
    }

    public static NativeUnifiedADData setNativeAdData(
            GdtNativeAd gdtNativeAd, NativeUnifiedADData adData) {

        gdtNativeAd.nativeAdData = adData;

        return adData;
    }

    /**
     * Writes the inherited loadSucceeded flag.
     */
    public static boolean setAdLoaded(GdtNativeAd gdtNativeAd, boolean b) {
        gdtNativeAd.loadSucceeded = b;
        return b;
    }

    public static int getMuteFlag(GdtNativeAd gdtNativeAd) {
        return gdtNativeAd.positionConfigItem.getMuted();
    }
}
