/*
 * Requests, holds and shows one full-screen video ad from the TTAdSdk as a bidding ad source built
 * on BaseBidAd. onFailureReported builds an AdSlot with buildAdSlot6 and hands it to the SDK. The
 * result comes back through an anonymous listener: on error the loader is released and the failure
 * passed to handleLoadFailure; on success the ad and a freshly built interaction listener are
 * stored in this object's two fields, and the shared adListener hears onAdLoaded. showAd reads
 * those same fields, so it only acts after a successful load. The static accessors let the
 * anonymous callbacks read and write the loader's inherited fields by passing the loader
 * explicitly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告加载器
 */
public class FullScreenVideoAdLoader2 extends BaseBidAd {
    /**
     * Ad returned by the most recent successful load. It stays null until onFullScreenVideoAdLoad
     * runs, and a later success replaces it. showAd, getExtraJson and the load callback all read
     * this field.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Listener created inside the load callback. It is kept here so showAd can attach it again on
     * every show instead of building a new one.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to BaseBidAd. The fields this class reads but does not declare
     * (codeId, logTag, positionId, adListener, adSlotState, context, bidAdm) are inherited from
     * it.
     */
    public FullScreenVideoAdLoader2(Context context, AbstractPrivacyController adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener adCallback, AdSlotState eventListener, String adUnitId) {
        super(context, adConfig, positionConfigItem, adCallback, eventListener, adUnitId);
    }

    /**
     * Starts the full-screen video request and returns without a result. The outcome arrives later
     * in exactly one of the listener's onError or onFullScreenVideoAdLoad callbacks, so callers
     * must wait for adListener events rather than check state after this returns.
     */
    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot is rebuilt on every request, so the current codeId and bidAdm are always the
        // ones sent.
        AdSlot adSlot = buildAdSlot6();

        TTAdNative adNative = createTtAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getErrorLogTag(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode("") + getPositionNameError(FullScreenVideoAdLoader2.this) + StringDecoder.decode("") + getCodeIdError(FullScreenVideoAdLoader2.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                invokeRelease(FullScreenVideoAdLoader2.this);
                // The failure text passed on is the numeric code concatenated with the SDK
                // message, so the receiver gets both in one string.
                notifyLoadFailed(FullScreenVideoAdLoader2.this, code + StringDecoder.decode("") + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1758191878297L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.info(getLoadLogTag(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode("") + getPositionNameLoad(FullScreenVideoAdLoader2.this) + StringDecoder.decode("") + getCodeIdLoad(FullScreenVideoAdLoader2.this));
                setFullScreenVideoAd(FullScreenVideoAdLoader2.this, ad);
                // Passes the ad's media extra info to the base class through applyExtras before
                // any show can happen.
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdLoader2.this).getMediaExtraInfo());
                // Download events for this ad are routed to an AppDownloadTracker bound to this
                // loader. showAd installs a new one again before showing.
                getFullScreenVideoAd(FullScreenVideoAdLoader2.this).setDownloadListener(new AppDownloadTracker(FullScreenVideoAdLoader2.this));

                setInteractionListener(FullScreenVideoAdLoader2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(getShowLogTag(FullScreenVideoAdLoader2.this), StringDecoder.decode("") + getPositionNameShow(FullScreenVideoAdLoader2.this) + StringDecoder.decode("") + getCodeIdShow(FullScreenVideoAdLoader2.this));
                        if (getCallbackForShowCheck(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForShowAction(FullScreenVideoAdLoader2.this).onAdImpression();
                        }
                        // Tracks the impression with the request id from adSlotState, or with an
                        // empty id when adSlotState is null. The Application cast throws
                        // ClassCastException if the loader was built with any Context that is not
                        // an Application.
                        AdSdkHelper.getInstance(getApplicationForShow(FullScreenVideoAdLoader2.this)).trackEvent(getReportInfoCheck(FullScreenVideoAdLoader2.this) != null ? getReportInfoForShow(FullScreenVideoAdLoader2.this).getRequestId() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1758191878297L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(getLogTag(FullScreenVideoAdLoader2.this), StringDecoder.decode(""));
                        if (getCallbackForClickCheck(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForClick(FullScreenVideoAdLoader2.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1758191878297L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(getCloseLogTag(FullScreenVideoAdLoader2.this), StringDecoder.decode(""));
                        if (getCallbackForClose(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForCloseAction(FullScreenVideoAdLoader2.this).onPageDismissed();
                            getCallbackForClosed(FullScreenVideoAdLoader2.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1758191878297L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(getVideoCompleteLogTag(FullScreenVideoAdLoader2.this), StringDecoder.decode(""));
                        if (getCallbackForVideoCompleteCheck(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForVideoComplete(FullScreenVideoAdLoader2.this).onVideoPlayEnd();
                        }
                        // This needs context to be an Application, for the same cast reason as in
                        // onAdShow.
                        AdSdkHelper.getInstance(getApplicationForComplete(FullScreenVideoAdLoader2.this)).flush();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1758191878297L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(getSkipLogTag(FullScreenVideoAdLoader2.this), StringDecoder.decode(""));
                        if (getCallbackForSkip(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForSkipAction(FullScreenVideoAdLoader2.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1758191878297L) {
                            System.out.println(l + "");
                        }
                    }
                });

                // Reads the listener back from the field just set, so the ad and the field hold
                // the same instance.
                getFullScreenVideoAd(FullScreenVideoAdLoader2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader2.this));
                // onAdLoaded fires only after the ad and its listeners are fully wired.
                if (getCallbackForLoadedCheck(FullScreenVideoAdLoader2.this) != null) {
                    getCallbackForLoaded(FullScreenVideoAdLoader2.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1758191878297L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getCachedLogTag(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1758191878297L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1758191878297L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // The download tracker and the stored interaction listener are installed again right
            // before showing. Events of this show therefore go to this loader even if the ad's
            // listeners were changed after load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return type;
    }

    /**
     * Builds extra JSON from the current ad through the inherited requestJsonObject.
     * fullScreenVideoAd is still null before a successful load, and any Throwable from the
     * conversion reaches the caller.
     */
    public JSONObject getExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = requestJsonObject(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return extra;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = getExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return result;
    }

    @Override
    public String getBidPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken2 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return biddingToken2;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return true;
    }

    /**
     * Assembles the request slot from codeId with a 500 by 500 express size, deep links enabled
     * and orientation 1. Both load and bid-token requests go through this method.
     */
    private AdSlot buildAdSlot6() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(1);
        // withBid is added only for a non-empty bidAdm. For example, when bidAdm is null or empty,
        // TextUtils.isEmpty returns true and the slot carries no bid payload.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // The base class can adjust the builder here. This runs after the fields above are set and
        // before build, so any setting it makes takes effect in the slot.
        applyBuilderOptions(builder);
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adSlot;
    }

    /**
     * Every log-tag accessor in this class returns the same inherited logTag field. The names
     * differ only by which callback uses them.
     */
    public static String getLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static String getCloseLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Every AdListener accessor in this class returns the same inherited adListener field, which
     * may be null, so callers null-check before invoking it.
     */
    public static AdListener getCallbackForClose(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static AdListener getCallbackForVideoComplete(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static String getSkipLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static AdListener getCallbackForCloseAction(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static AdListener getCallbackForSkip(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static AdListener getCallbackForClosed(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    /**
     * Returns the stored interaction listener, which is null until the load callback sets it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = loader.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    public static String getLoadLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static AdListener getCallbackForVideoCompleteCheck(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static String getShowLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Position id used in log lines. The load and error variants return the same positionId field.
     */
    public static String getPositionNameShow(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Returns the inherited codeId, the same value buildAdSlot6 puts in the request.
     */
    public static String getCodeIdLoad(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static String getPositionNameError(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static AdListener getCallbackForLoaded(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    /**
     * Calls the inherited release. The load error callback invokes it before reporting the
     * failure.
     */
    public static void invokeRelease(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
    }

    /**
     * Casts context to Application. This throws ClassCastException for any other Context type.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = (Application) loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return application;
    }

    /**
     * Stores the listener and returns the argument unchanged. The load callback ignores the return
     * value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader2 loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = fullScreenVideoAdInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    public static String getCachedLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static AdListener getCallbackForShowCheck(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    /**
     * Hands the failure text to the inherited handleLoadFailure.
     */
    public static void notifyLoadFailed(FullScreenVideoAdLoader2 loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleLoadFailure(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
    }

    /**
     * Overwrites any earlier ad reference and returns the new ad, so after two successful loads
     * only the second one is kept.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader2 loader, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.fullScreenVideoAd = tTFullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return tTFullScreenVideoAd;
    }

    public static String getErrorLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static String getVideoCompleteLogTag(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    public static AdListener getCallbackForSkipAction(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    /**
     * Returns adSlotState, which may be null. onAdShow checks it before asking for a request id.
     */
    public static AdSlotState getReportInfoCheck(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adEventListener = loader.adSlotState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adEventListener;
    }

    /**
     * Same cast as getApplicationForComplete. It is used for impression tracking.
     */
    public static Application getApplicationForShow(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = (Application) loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return application;
    }

    /**
     * Returns codeId for the impression log line.
     */
    public static String getCodeIdShow(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Returns the same adSlotState as getReportInfoCheck. It is called only after that check has
     * seen a non-null value.
     */
    public static AdSlotState getReportInfoForShow(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adEventListener = loader.adSlotState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adEventListener;
    }

    public static AdListener getCallbackForClick(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static AdListener getCallbackForShowAction(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static AdListener getCallbackForClickCheck(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }

    public static String getPositionNameLoad(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Returns the stored ad, or null before a successful load. The load callback calls it only
     * after setFullScreenVideoAd has run.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = loader.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Returns codeId for the load error log line.
     */
    public static String getCodeIdError(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return string;
    }

    /**
     * Used as the null check before onAdLoaded. It returns the same adListener as
     * getCallbackForLoaded.
     */
    public static AdListener getCallbackForLoadedCheck(FullScreenVideoAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback2 = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878298L) {
            System.out.println(l + "");
        }
        return adCallback2;
    }
}
