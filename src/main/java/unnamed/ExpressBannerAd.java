/*
 * Adapts an ad SDK's express banner to the BaseBidAd lifecycle: it builds an AdSlot sized to the
 * host container, and uses that slot both to fetch a bidding token and to load the banner.
 * onFailureReported starts the load. Its callback stores the first returned ad, installs a
 * download tracker and an interaction listener, then calls render. Render success reaches the
 * shared AdListener, while render or load failure goes to handleLoadFailure. Two atomic counters
 * let only the first load and the first impression be handled per instance, showAd attaches the
 * rendered view to the container, and destroy releases the SDK ad.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 基于 {@link BaseBidAd} 建立的穿山甲横幅广告适配器。
 */
public class ExpressBannerAd extends BaseBidAd {

    /**
     * Created in the load callback and kept here so showAd can reattach the same listener before
     * adding the view; it stays null until a non-empty load has been handled.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Holds the first ad of the first handled load; it is null before that and again after
     * destroy, and showAd and buildExtraInfo both read it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Accepted express height passed with the computed width in buildAdSlot3; it is 0 unless a
     * caller sets it before the slot is built.
     */
    public int expressHeight = 0;

    /**
     * Counts non-empty load callbacks, and only the callback that raises it to 1 proceeds. It is
     * never reset, so ads from a later load on the same instance are ignored.
     */
    private final AtomicInteger loadCount = new AtomicInteger(0);

    /**
     * Counts onAdShow calls, and only the first one reports an impression. The listener reattached
     * in showAd is the same object, so it shares this count.
     */
    private final AtomicInteger showCount = new AtomicInteger(0);

    /**
     * Cleared to false when the first impression arrives.
     */
    private boolean renderPending;

    /**
     * Cleared to false together with renderPending when the first impression arrives.
     */
    private boolean displayFlag;

    /**
     * All setup is done by BaseBidAd; the counters start at zero and the ad fields start null.
     */
    public ExpressBannerAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdSlotState adSlotState, String sourceId) {
        super(context, privacyController, item, adListener, adSlotState, sourceId);
    }

    /**
     * Width falls back to 320 and is replaced by the container's content width in dp when that
     * width is positive. For example, a 1080 px container with 24 px padding on each side gives
     * 1032 px, which is 344 dp at density 3. The slot asks for one ad with deep links and a
     * 640x320 image size, and it carries the bid markup when there is any.
     */
    private AdSlot buildAdSlot3() {
        final long startTime = System.currentTimeMillis();
        int width = 320;
        // A container that has not been laid out yet reports width 0, so contentWidth is not
        // positive and the 320 default is kept.
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            int contentWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (contentWidth > 0) {
                width = SizeUtils.px2dp(contentWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty is true for both null and "", so the slot is bound to a bid only when
        // markup is present.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Base-class options are applied to the builder just before build, so they reach both the
        // token request and the load.
        applyBuilderOptions(builder);
        AdSlot slot = builder.build();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return slot;
    }

    @Override
    public String getBidPayload() {
        // Builds the same slot that the load uses, so the token is requested with the same code
        // id, size and bid settings.
        final long startTime = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        String biddingToken = adManager.getBiddingToken(buildAdSlot3(), true, 1);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return biddingToken;
    }

    @Override
    public void onFailureReported() {
        // Starts an asynchronous banner load with a freshly built slot. Every result arrives
        // through the listener, so this method returns before any ad exists.
        final long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot3();
        createTtAdNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the code and message, and stores them joined as one string through
                // setMessage before handleLoadFailure runs, so the message is already set when the
                // failure is handled.
                final long errorStart = System.currentTimeMillis();
                AppLogger.info(getErrorLogTag(ExpressBannerAd.this), StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                reportLoadError(ExpressBannerAd.this, code + StringDecoder.decode("") + message);
                notifyLoadFailed(ExpressBannerAd.this);
                final long elapsed = System.currentTimeMillis() - errorStart;
                if (elapsed > 1758191878294L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                final long loadStart = System.currentTimeMillis();
                // A null or empty list returns without reporting a failure and without touching
                // loadCount, so a later non-empty callback still counts as the first.
                if (ads == null || ads.size() == 0) {
                    final long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1758191878294L) {
                        System.out.println(elapsed + "");
                    }

                    return;
                }

                // Only the first load callback is handled
                int loadTimes = getLoadCount(ExpressBannerAd.this).incrementAndGet();
                AppLogger.info(getLoadCountLogTag(ExpressBannerAd.this), StringDecoder.decode("") + loadTimes);
                // Repeat callbacks return here before expressAd is touched, so the ad already
                // stored and rendering is not replaced.
                if (loadTimes > 1) {
                    final long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1758191878294L) {
                        System.out.println(elapsed + "");
                    }

                    return;
                }

                // Only the first element is kept; the slot requests one ad.
                setExpressAd(ExpressBannerAd.this, ads.get(0));
                applyExtras(getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                // The configured delay is in seconds and the SDK receives milliseconds: a delay of
                // 5 becomes 5000. A zero, negative or missing config leaves the SDK default in
                // place.
                if (SdkFacade.getConfig() != null && SdkFacade.getConfig().getDelay() > 0) {
                    int slideInterval = SdkFacade.getConfig().getDelay();
                    AppLogger.info(getSlideLogTag(ExpressBannerAd.this), StringDecoder.decode("") + slideInterval);
                    if (slideInterval > 0) {
                        getExpressAd(ExpressBannerAd.this).setSlideIntervalTime(slideInterval * 1000);
                    }
                }

                // A download tracker is attached at load time, and showAd attaches a new one
                // before the view is added.
                getExpressAd(ExpressBannerAd.this).setDownloadListener(new AppDownloadTracker(ExpressBannerAd.this));
                // The listener is stored in the field rather than only set on the ad, so showAd
                // can apply it again.
                setInteractionListener(ExpressBannerAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        final long clickStart = System.currentTimeMillis();
                        // The null check and the call use two accessors that both return the same
                        // adListener.
                        if (getClickCallback(ExpressBannerAd.this) != null) {
                            getClickListener(ExpressBannerAd.this).onAdClicked();
                        }

                        AppLogger.info(getClickLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        final long elapsed = System.currentTimeMillis() - clickStart;
                        if (elapsed > 1758191878294L) {
                            System.out.println(elapsed + "");
                        }

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        final long showStart = System.currentTimeMillis();
                        // Only the first show callback is handled
                        int showTimes = getShowCount(ExpressBannerAd.this).incrementAndGet();
                        AppLogger.info(getShowCountLogTag(ExpressBannerAd.this), StringDecoder.decode("") + showTimes);
                        // Later impressions are logged with their count and then dropped, so
                        // onAdImpression fires at most once per instance.
                        if (showTimes > 1) {
                            final long elapsed = System.currentTimeMillis() - showStart;
                            if (elapsed > 1758191878294L) {
                                System.out.println(elapsed + "");
                            }

                            return;
                        }

                        // Both flags are cleared before the listener is told of the impression.
                        setRenderPending(ExpressBannerAd.this, false);
                        setDisplayFlag(ExpressBannerAd.this, false);
                        if (getShowListener(ExpressBannerAd.this) != null) {
                            getShowNotifier(ExpressBannerAd.this).onAdImpression();
                        }

                        AppLogger.info(getShowLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        final long elapsed = System.currentTimeMillis() - showStart;
                        if (elapsed > 1758191878294L) {
                            System.out.println(elapsed + "");
                        }

                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        final long failStart = System.currentTimeMillis();
                        // A render failure takes the same handleLoadFailure path as a load error,
                        // but unlike onError it sets no message first.
                        notifyRenderFailed(ExpressBannerAd.this);
                        AppLogger.error(getRenderFailTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        final long elapsed = System.currentTimeMillis() - failStart;
                        if (elapsed > 1758191878294L) {
                            System.out.println(elapsed + "");
                        }

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        final long successStart = System.currentTimeMillis();
                        // onAdLoaded fires only on render success, not on load, so the listener
                        // hears of a load only once the view has rendered.
                        if (getLoadedListener(ExpressBannerAd.this) != null) {
                            getLoadedCallback(ExpressBannerAd.this).onAdLoaded();
                        }

                        AppLogger.info(getLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        final long elapsed = System.currentTimeMillis() - successStart;
                        if (elapsed > 1758191878294L) {
                            System.out.println(elapsed + "");
                        }

                    }
                });
                // The listener must be attached before render, because render success and failure
                // are reported through it.
                getExpressAd(ExpressBannerAd.this).setExpressInteractionListener(getInteractionListener(ExpressBannerAd.this));
                getExpressAd(ExpressBannerAd.this).render();
                final long elapsed = System.currentTimeMillis() - loadStart;
                if (elapsed > 1758191878294L) {
                    System.out.println(elapsed + "");
                }

            }
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void destroy() {
        // super.destroy runs first, then the SDK ad is destroyed and the field is nulled, so a
        // later showAd sees no ad and does nothing.
        final long startTime = System.currentTimeMillis();
        super.destroy();
        AppLogger.info(logTag, StringDecoder.decode(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Shows only when an ad is loaded, its view has no parent and a container exists;
        // otherwise the call does nothing. The parent check stops a second addView of the same
        // view, which ViewGroup rejects with IllegalStateException.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adSlotState != null
                && adSlotState.getContainer() != null) {
            expressAd.setDownloadListener(new AppDownloadTracker(ExpressBannerAd.this));
            // The listener stored at load is reapplied, so impressions from this attachment share
            // showCount with earlier ones.
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback is bound to the activity passed to this call.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    final long cancelStart = System.currentTimeMillis();
                    AppLogger.info(getDislikeLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    final long elapsed = System.currentTimeMillis() - cancelStart;
                    if (elapsed > 1758191878295L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    final long selectStart = System.currentTimeMillis();
                    AppLogger.info(getDislikeSelectLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    if (getExpressAd(ExpressBannerAd.this) != null) {
                        ScreenUtils2.removeFromParent(getExpressAd(ExpressBannerAd.this).getExpressAdView());
                    }

                    if (getCloseListener(ExpressBannerAd.this) != null) {
                        getCloseCallback(ExpressBannerAd.this).onAdClosed();
                    }

                    final long elapsed = System.currentTimeMillis() - selectStart;
                    if (elapsed > 1758191878294L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onShow() {
                    final long dislikeShowStart = System.currentTimeMillis();
                    AppLogger.info(getDislikeShowLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    final long elapsed = System.currentTimeMillis() - dislikeShowStart;
                    if (elapsed > 1758191878294L) {
                        System.out.println(elapsed + "");
                    }

                }
            });
            // The view is added only after the download, interaction and dislike callbacks are
            // installed.
            adSlotState.getContainer().addView(expressAd.getExpressAdView());
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject extraInfo = buildExtraInfo();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return extraInfo;
    }

    /**
     * Delegates to the base requestJsonObject with the current ad, which is null before a handled
     * load and after destroy.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject extraInfo = requestJsonObject(expressAd);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return extraInfo;
    }

    /**
     * Each static accessor below reads or writes one field for the anonymous callbacks. Every
     * listener getter returns the same adListener, and every tag getter returns the same logTag.
     */
    public static AdListener getLoadedCallback(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Has the same effect as notifyLoadFailed: both call handleLoadFailure, so render and load
     * failures take one path.
     */
    public static void notifyRenderFailed(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns the live counter rather than a copy of its value, so incrementAndGet on the result
     * changes the instance's count.
     */
    public static AtomicInteger getShowCount(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AtomicInteger count = ad.showCount;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return count;
    }

    /**
     * Writes the flag and returns the value that was passed in, not the previous one.
     */
    public static boolean setRenderPending(ExpressBannerAd ad, boolean value) {
        final long startTime = System.currentTimeMillis();
        ad.renderPending = value;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getDislikeLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static String getSlideLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener getClickCallback(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns adListener; getShowListener returns the same object and is used for the null check
     * before onAdImpression.
     */
    public static AdListener getShowNotifier(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getShowLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Called from onError after reportLoadError, so the message is stored before the failure is
     * handled.
     */
    public static void notifyLoadFailed(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    public static AdListener getClickListener(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdListener getShowListener(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns the current ad or null; callers in the load callback read it only after setExpressAd
     * has stored it.
     */
    public static TTNativeExpressAd getExpressAd(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        TTNativeExpressAd nativeAd = ad.expressAd;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return nativeAd;
    }

    /**
     * Returns the live load counter; onNativeExpressAdLoad increments it directly through this
     * reference.
     */
    public static AtomicInteger getLoadCount(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AtomicInteger count = ad.loadCount;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return count;
    }

    /**
     * Stores the listener and returns the same reference, so it can be read back later through
     * getInteractionListener.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressBannerAd ad, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        final long startTime = System.currentTimeMillis();
        ad.interactionListener = listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getDislikeShowLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Passes the joined code-and-message text to the inherited setMessage.
     */
    public static void reportLoadError(ExpressBannerAd ad, String message) {
        final long startTime = System.currentTimeMillis();
        ad.setMessage(message);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Writes displayFlag and returns the value that was passed in.
     */
    public static boolean setDisplayFlag(ExpressBannerAd ad, boolean value) {
        final long startTime = System.currentTimeMillis();
        ad.displayFlag = value;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Reads back the listener stored by setInteractionListener; it is null until a load has been
     * handled.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = ad.interactionListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns logTag, the same tag every other log getter returns.
     */
    public static String getDislikeSelectLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static String getLoadCountLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static String getClickLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Stores the ad and returns it; it is called only for the first handled load.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd ad, TTNativeExpressAd nativeAd) {
        final long startTime = System.currentTimeMillis();
        ad.expressAd = nativeAd;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return nativeAd;
    }

    /**
     * Returns adListener; getCloseListener returns the same object and is used for the null check
     * before onAdClosed.
     */
    public static AdListener getCloseCallback(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdListener getCloseListener(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns adListener; it is paired with getLoadedCallback in onRenderSuccess.
     */
    public static AdListener getLoadedListener(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns logTag for the render-success log line.
     */
    public static String getLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Returns logTag for the load-error log line.
     */
    public static String getErrorLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Returns logTag for the render-failure log line, which is written at error level.
     */
    public static String getRenderFailTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Returns logTag for the log line that records each impression count.
     */
    public static String getShowCountLogTag(ExpressBannerAd ad) {
        final long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878295L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

}
