/*
 * Wraps a TTAdSdk full-screen video ad as a BaseBidAd: it produces a bidding token for the slot,
 * loads the ad, and later shows it on an Activity. Loading goes through an anonymous load
 * listener. Its success path stores the ad in fullScreenVideoAd, builds one interaction listener
 * into interactionListener, and forwards impression, click, close, completion and skip events to
 * the shared adListener. Its error path releases the adapter and reports the failure. showAd does
 * nothing until a load has succeeded, and getAdInfoObject reads the same stored ad. The static
 * helpers each read or write one field, and the anonymous listeners reach instance state through
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Marked deprecated. One instance holds at most one loaded ad, because each successful load
 * overwrites both fullScreenVideoAd and interactionListener.
 */
@Deprecated
public class FullScreenVideoAdapter3 extends BaseBidAd {

    /**
     * 广告请求返回
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Adds no state of its own; the ad and its interaction listener stay null until a load
     * succeeds.
     */
    public FullScreenVideoAdapter3(Context application, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String adType) {
        super(application, privacyController, positionConfigItem, adListener, adSlotState, adType);
    }

    /**
     * Asks the SDK ad manager for a bidding token for the slot that buildAdSlot describes and
     * returns it unchanged; it needs no loaded ad and does not load one.
     */
    @Override
    public String getBidPayload() {
        long p = System.currentTimeMillis();
        String b3 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return b3;
    }

    /**
     * Despite its name, this starts the ad load with a fresh TTAdNative and slot, and the outcome
     * is delivered through the listener callbacks below rather than returned.
     */
    @Override
    public void onFailureReported() {
        long p = System.currentTimeMillis();
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Logs the SDK code and message together with position and code id. It then calls
            // release through releaseAd before passing the joined code and message to
            // handleLoadFailure, so the failure is reported on an already released adapter.
            @Override
            public void onError(int code, String message) {
                long p = System.currentTimeMillis();
                AppLogger.error(getErrorTag(FullScreenVideoAdapter3.this), toString() +
                        StringDecoder.decode("") + getErrorAdPosition(FullScreenVideoAdapter3.this) +
                        StringDecoder.decode("") + getAdCode(FullScreenVideoAdapter3.this) +
                        StringDecoder.decode("") + code + StringDecoder.decode("") + message
                );
                releaseAd(FullScreenVideoAdapter3.this);
                reportError(FullScreenVideoAdapter3.this, code + StringDecoder.decode("") + message);
                {
                    long p1 = System.currentTimeMillis() - p;
                    if (p1 > 1758191878307L) System.out.println(p1 + "");
                }
            }

            // Only logs. This cached signal carries no ad and changes no state; onAdLoaded is
            // fired from onFullScreenVideoAdLoad, not here.
            @Override
            public void onFullScreenVideoCached() {
                long p = System.currentTimeMillis();
                AppLogger.info(getCachedTag(FullScreenVideoAdapter3.this), toString() + StringDecoder.decode(""));
                {
                    long p1 = System.currentTimeMillis() - p;
                    if (p1 > 1758191878307L) System.out.println(p1 + "");
                }
            }

            // The success path runs in a required order. The ad is stored first because every
            // following line reads it back through getFullScreenVideoAd. Next the extras are
            // applied, the download tracker attached, and the interaction listener built and
            // attached. onAdLoaded fires only after all of that, so a caller that shows the ad
            // from that callback already finds the listener in place.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long p = System.currentTimeMillis();
                AppLogger.info(getLoadTag(FullScreenVideoAdapter3.this), toString() +
                        StringDecoder.decode("") + getLoadAdPosition(FullScreenVideoAdapter3.this) +
                        StringDecoder.decode("") + getLoadAdCode(FullScreenVideoAdapter3.this)
                );
                // Overwrites any ad left from an earlier load on this instance.
                setFullScreenVideoAd(FullScreenVideoAdapter3.this, ad);
                // Hands the ad's media extra info to applyExtras.
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdapter3.this).getMediaExtraInfo());
                // Download events of the ad go to a new AppDownloadTracker bound to this adapter.
                getFullScreenVideoAd(FullScreenVideoAdapter3.this).setDownloadListener(new AppDownloadTracker(FullScreenVideoAdapter3.this));
                // The listener is kept in interactionListener as well as attached below, so showAd
                // can attach the same instance again right before showing.
                setInteractionListener(FullScreenVideoAdapter3.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Forwards the impression as onAdImpression when adListener is set. It then
                    // tracks an event with the ad id taken from adSlotState, or an empty id when
                    // adSlotState is null.
                    @Override
                    public void onAdShow() {
                        long p = System.currentTimeMillis();
                        AppLogger.info(getShowTag(FullScreenVideoAdapter3.this), StringDecoder.decode("") +
                                getAdPosition(FullScreenVideoAdapter3.this) + StringDecoder.decode("") +
                                getAdCodeForShow(FullScreenVideoAdapter3.this)
                        );
                        if (getShowListener(FullScreenVideoAdapter3.this) != null) {
                            getShowCallback(FullScreenVideoAdapter3.this).onAdImpression();
                        }
                        // getApplicationForShow casts context to Application; the same
                        // precondition as in getApplication applies.
                        AdSdkHelper.getInstance(getApplicationForShow(FullScreenVideoAdapter3.this)).
                                trackEvent(getAdInfo(FullScreenVideoAdapter3.this) != null ?
                                        getAdInfoForShow(FullScreenVideoAdapter3.this).getAdId() : "");
                        {
                            long p1 = System.currentTimeMillis() - p;
                            if (p1 > 1758191878307L) System.out.println(p1 + "");
                        }
                    }

                    // The video bar click is what this adapter reports as the ad click: only
                    // onAdClicked is forwarded, and only when adListener is non-null.
                    @Override
                    public void onAdVideoBarClick() {
                        long p = System.currentTimeMillis();
                        AppLogger.info(getVideoBarClickTag(FullScreenVideoAdapter3.this), StringDecoder.decode(""));
                        if (getClickCheckListener(FullScreenVideoAdapter3.this) != null) {
                            getClickListener(FullScreenVideoAdapter3.this).onAdClicked();
                        }
                        {
                            long p1 = System.currentTimeMillis() - p;
                            if (p1 > 1758191878307L) System.out.println(p1 + "");
                        }
                    }

                    // When a listener is present, onPageDismissed is called before onAdClosed, and
                    // both go to the same adListener.
                    @Override
                    public void onAdClose() {
                        long p = System.currentTimeMillis();
                        AppLogger.info(getAdCloseTag(FullScreenVideoAdapter3.this), StringDecoder.decode(""));
                        if (getCloseListener(FullScreenVideoAdapter3.this) != null) {
                            getCloseAdListener(FullScreenVideoAdapter3.this).onPageDismissed();
                            getClosedCallback(FullScreenVideoAdapter3.this).onAdClosed();
                        }
                        {
                            long p1 = System.currentTimeMillis() - p;
                            if (p1 > 1758191878307L) System.out.println(p1 + "");
                        }
                    }

                    // Forwards onVideoPlayEnd when adListener exists, then calls flush on the
                    // AdSdkHelper for the application whether or not a listener was set.
                    @Override
                    public void onVideoComplete() {
                        long p = System.currentTimeMillis();
                        AppLogger.info(getVideoCompleteTag(FullScreenVideoAdapter3.this), StringDecoder.decode(""));
                        if (getVideoBarListener(FullScreenVideoAdapter3.this) != null) {
                            getVideoCompleteListener(FullScreenVideoAdapter3.this).onVideoPlayEnd();
                        }
                        AdSdkHelper.getInstance(getApplication(FullScreenVideoAdapter3.this)).flush();
                        {
                            long p1 = System.currentTimeMillis() - p;
                            if (p1 > 1758191878307L) System.out.println(p1 + "");
                        }
                    }

                    // Forwards the skip as onSkippedVideo when adListener exists; nothing else
                    // changes.
                    @Override
                    public void onSkippedVideo() {
                        long p = System.currentTimeMillis();
                        AppLogger.info(getSkipTag(FullScreenVideoAdapter3.this), StringDecoder.decode(""));
                        if (getSkipListener(FullScreenVideoAdapter3.this) != null) {
                            getSkipCallback(FullScreenVideoAdapter3.this).onSkippedVideo();
                        }
                        {
                            long p1 = System.currentTimeMillis() - p;
                            if (p1 > 1758191878307L) System.out.println(p1 + "");
                        }
                    }
                });
                // Attaches the stored listener, which is the same instance that
                // setInteractionListener just saved.
                getFullScreenVideoAd(FullScreenVideoAdapter3.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter3.this));
                // The check and the call go through two helpers that both read adListener, so the
                // null check covers the call.
                if (getLoadedCallback(FullScreenVideoAdapter3.this) != null) {
                    getLoadListener(FullScreenVideoAdapter3.this).onAdLoaded();
                }
                {
                    long p1 = System.currentTimeMillis() - p;
                    if (p1 > 1758191878307L) System.out.println(p1 + "");
                }
            }

            // This overload receives the ad but does nothing with it; fullScreenVideoAd is neither
            // stored nor replaced here.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long p = System.currentTimeMillis();
                {
                    long p1 = System.currentTimeMillis() - p;
                    if (p1 > 1758191878307L) System.out.println(p1 + "");
                }
            }
        });
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
    }

    /**
     * Builds the info JSON from the currently stored ad through requestJsonObject. Before a
     * successful load, fullScreenVideoAd is null and requestJsonObject receives null. Any
     * Throwable from requestJsonObject propagates to the caller.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long p = System.currentTimeMillis();
        JSONObject jb = requestJsonObject(fullScreenVideoAd);
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return jb;
    }

    /**
     * Built once per successful load in onFullScreenVideoAdLoad and null until then; showAd
     * attaches it again on every show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Returns without error or callback when no ad has loaded or the Activity is null. Otherwise
     * it reattaches the interaction listener before showing, so show, click, close, completion and
     * skip events reach adListener.
     */
    @Override
    public void showAd(Activity context) {
        long p = System.currentTimeMillis();
        if (fullScreenVideoAd != null && context != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(context);
        }
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
    }

    /**
     * Returns the JSONObject from buildExtraJson typed as Object; exceptions pass straight
     * through.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long p = System.currentTimeMillis();
        Object re = buildExtraJson();
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Reports true even before any load, so only the null check inside showAd stops a show without
     * an ad.
     */
    @Override
    public boolean isAvailable() {
        long p = System.currentTimeMillis();
        boolean re = true;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * This helper, getAdCloseTag, getSkipTag, getLoadTag, getShowTag, getCachedTag, getErrorTag
     * and getVideoCompleteTag all return the same logTag field; only the caller differs.
     */
    public static String getVideoBarClickTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getAdCloseTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Returns adListener, as each listener and callback helper here does. A null check through one
     * helper and a call through another therefore test and use the same reference, unless
     * adListener changes in between.
     */
    public static AdListener getCloseListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getVideoCompleteListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getSkipTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getCloseAdListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getClosedCallback(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Returns null until onFullScreenVideoAdLoad has stored a listener through
     * setInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener re = b.interactionListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getLoadTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getVideoBarListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getShowTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * positionId has three readers (getAdPosition, getErrorAdPosition, getLoadAdPosition), and
     * codeId has three as well (getAdCode, getAdCodeForShow, getLoadAdCode).
     */
    public static String getAdPosition(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.positionId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getAdCode(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.codeId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getErrorAdPosition(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.positionId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getLoadListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Calls release on the adapter; onError runs this before the failure is reported.
     */
    public static void releaseAd(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        b.release();
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
    }

    /**
     * Casts context to Application. If the stored context is any other kind of Context, the cast
     * throws ClassCastException inside onVideoComplete, and the same cast in getApplicationForShow
     * fails in onAdShow.
     */
    public static Application getApplication(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        Application re = (Application) b.context;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Stores the listener and returns it so the call can serve as an expression; the shown caller
     * ignores the result.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter3 b, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p) {
        long p1 = System.currentTimeMillis();
        b.interactionListener = p;
        {
            long p2 = System.currentTimeMillis() - p1;
            if (p2 > 1758191878308L) System.out.println(p2 + "");
        }
        return p;
    }

    public static String getCachedTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Passes the joined code and message text on to handleLoadFailure.
     */
    public static void reportError(FullScreenVideoAdapter3 b, String p) {
        long p1 = System.currentTimeMillis();
        b.handleLoadFailure(p);
        {
            long p2 = System.currentTimeMillis() - p1;
            if (p2 > 1758191878308L) System.out.println(p2 + "");
        }
    }

    /**
     * Replaces the stored ad and returns the new one; nothing here releases the previous ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter3 b, TTFullScreenVideoAd p) {
        long p1 = System.currentTimeMillis();
        b.fullScreenVideoAd = p;
        {
            long p2 = System.currentTimeMillis() - p1;
            if (p2 > 1758191878308L) System.out.println(p2 + "");
        }
        return p;
    }

    public static String getErrorTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getVideoCompleteTag(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.logTag;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getSkipCallback(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * getAdInfo and getAdInfoForShow both read adSlotState; onAdShow null-checks through one and
     * reads the ad id through the other.
     */
    public static AdSlotState getAdInfo(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdSlotState re = b.adSlotState;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static Application getApplicationForShow(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        Application re = (Application) b.context;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getAdCodeForShow(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.codeId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdSlotState getAdInfoForShow(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdSlotState re = b.adSlotState;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getShowCallback(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static AdListener getClickCheckListener(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getLoadAdPosition(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.positionId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Returns null before a load; onFullScreenVideoAdLoad calls it only after
     * setFullScreenVideoAd.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        TTFullScreenVideoAd re = b.fullScreenVideoAd;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    public static String getLoadAdCode(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        String re = b.codeId;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }

    /**
     * Paired with getLoadListener in onFullScreenVideoAdLoad to guard and fire onAdLoaded.
     */
    public static AdListener getLoadedCallback(FullScreenVideoAdapter3 b) {
        long p = System.currentTimeMillis();
        AdListener re = b.adListener;
        {
            long p1 = System.currentTimeMillis() - p;
            if (p1 > 1758191878308L) System.out.println(p1 + "");
        }
        return re;
    }
}
