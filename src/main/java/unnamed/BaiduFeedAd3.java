/*
 * Loads one Baidu feed (native) ad for a configured slot and hands it to the shared bidding loader
 * logic. A load starts in onFailureReported, which builds request parameters, sets this source's
 * app id on the BaiduNativeManager created in the constructor, and registers an anonymous
 * FeedAdListener. That listener writes results back into the outer instance through the static
 * accessor methods. On success it keeps the first NativeResponse, applies its price, wraps it in a
 * BaiduNativeAd and notifies adListener; on failure, no ad or an empty list it reports a message
 * and calls markFailed. showAd later binds the wrapper to the showing Activity and resumes it.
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
 * Inherited fields such as context, codeId, adListener, adWrapper and logTag come from
 * AbstractBiddingAdLoader; this subclass adds only the manager and the loaded response.
 */
public class BaiduFeedAd3 extends AbstractBiddingAdLoader {

    /**
     * Built once per loader from the context and the inherited codeId, so each instance requests
     * ads for a single slot id; its app id is set again before every load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds the first response;
     * getAdObject, getAdInfoObject and the wrapper all read it, and a later successful load
     * overwrites it.
     */
    private NativeResponse nativeResponse;

    /**
     * The manager can only be created after the super call, because it reads the inherited codeId
     * and context.
     */
    public BaiduFeedAd3(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, str);
        this.nativeManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * Called when the SDK returns a null or empty list; the listener calls it before
     * finishLoadOnEmpty, so the failure is reported before the loader is marked failed.
     */
    public static void handleFailureOnEmpty(BaiduFeedAd3 baiduFeedAd3, String str) {
        // Each method here takes a start time and prints the elapsed milliseconds only when they
        // exceed the long constant; the returned value or side effect does not depend on that
        // check.
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.handleLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Stores the response on the given loader and returns the same reference, which lets the
     * anonymous listener assign the outer private field.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return nativeResponse;
    }

    /**
     * Same failure report as handleFailureOnEmpty, used from onNoAd with the combined code and
     * message string.
     */
    public static void handleFailureOnNoAd(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.handleLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns the outer adListener, which may be null; the success path first tests it through
     * getListenerForCheck and only then calls this one.
     */
    public static AdListener getListenerForLoaded(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns the inherited logTag used when onNoAd logs its error.
     */
    public static String getLogTagOnNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the inherited logTag used when onNativeFail logs its error.
     */
    public static String getLogTagOnNativeFail(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Reads the same adListener field as getListenerForLoaded; onNativeLoad uses it only for the
     * null test.
     */
    public static AdListener getListenerForCheck(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Marks the loader failed after handleFailureOnNativeFail has reported the message; the two
     * calls keep that order on every failure path.
     */
    public static void finishLoadOnNativeFail(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.markFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Marks the loader failed after handleFailureOnNoAd has reported the message.
     */
    public static void finishLoadOnNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.markFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns the inherited logTag for the video download success log line.
     */
    public static String getLogTagOnVideoSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the inherited logTag for the video download failure log line.
     */
    public static String getLogTagOnVideoFailed(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the inherited logTag that onNativeLoad logs with before it checks the list.
     */
    public static String getLogTagOnNativeLoad(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * The listener handed to the BaiduNativeAd wrapper when it is built; showAd later replaces the
     * wrapper's listener with an AdCallbackTask around the same adListener.
     */
    public static AdListener getListenerForWrapper(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Marks the loader failed after an empty or null list has been reported through
     * handleFailureOnEmpty.
     */
    public static void finishLoadOnEmpty(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.markFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reports the combined code and message string from onNativeFail as the load failure.
     */
    public static void handleFailureOnNativeFail(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.handleLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Supplies the loader's context for building the wrapper; showAd later switches the wrapper to
     * the showing Activity.
     */
    public static Context getContextOf(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return context;
    }

    /**
     * Returns the currently stored response, or null before any successful load.
     */
    public static NativeResponse getNativeResponseOf(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd3.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return nativeResponse;
    }

    /**
     * Stores the wrapper on the given loader and returns it, so the listener can set the inherited
     * adWrapper field.
     */
    public static BaseAdWrapper setAdWrapper(BaiduFeedAd3 baiduFeedAd3, BaseAdWrapper baseAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.adWrapper = baseAdWrapper;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873433L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return baseAdWrapper;
    }

    /**
     * Returns the raw NativeResponse, or null if no load has succeeded yet.
     */
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = this.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return nativeResponse;
    }

    /**
     * Starts an asynchronous feed request; the outcome arrives only through the listener callbacks
     * below, never as a return value.
     */
    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parameters are built fresh for every request from buildRequestParameters().
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is looked up by this loader's source name in the global config and set before
        // loadFeedAd, so the request goes out under that id.
        this.nativeManager.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            // Landing page close needs no state change here; only the timing check runs.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191873431L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNativeFail(int i, String str, NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the SDK error code, a decoded separator and the message, e.g. code 40 and
                // message m give "40", then the separator, then "m"; the same string is logged and
                // reported.
                String str2 = i + StringDecoder.decode("") + str;
                AppLogger.error(BaiduFeedAd3.getLogTagOnNativeFail(BaiduFeedAd3.this), StringDecoder.decode("") + str2);
                BaiduFeedAd3.handleFailureOnNativeFail(BaiduFeedAd3.this, str2);
                BaiduFeedAd3.finishLoadOnNativeFail(BaiduFeedAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191873431L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd3.getLogTagOnNativeLoad(BaiduFeedAd3.this), StringDecoder.decode(""));
                // A null list and an empty list both count as a failed load, and the early return
                // means no response, wrapper or loaded callback is set.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd3.handleFailureOnEmpty(BaiduFeedAd3.this, StringDecoder.decode(""));
                    BaiduFeedAd3.finishLoadOnEmpty(BaiduFeedAd3.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1758191873431L) {
                        System.out.println(currentTimeMillis2 + "");
                        return;
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price and ECPM level are read back through the stored field, so the
                // assignment on the previous line must come first.
                BaiduFeedAd3.this.applyBidPrice(BaiduFeedAd3.getNativeResponseOf(BaiduFeedAd3.this).getPECPM(), BaiduFeedAd3.getNativeResponseOf(BaiduFeedAd3.this).getECPMLevel());
                // The wrapper is created with the loader's context and the current adListener;
                // showAd replaces both before the ad is shown.
                BaiduFeedAd3.setAdWrapper(BaiduFeedAd3.this, new BaiduNativeAd(BaiduFeedAd3.getContextOf(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponseOf(BaiduFeedAd3.this), BaiduFeedAd3.getListenerForWrapper(BaiduFeedAd3.this)));
                // With no listener the loaded callback is skipped, but the response and wrapper
                // stay stored.
                if (BaiduFeedAd3.getListenerForCheck(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getListenerForLoaded(BaiduFeedAd3.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1758191873431L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onNoAd(int i, String str, NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                // Built and logged the same way as in onNativeFail, then reported and marked
                // failed in the same order.
                String str2 = i + StringDecoder.decode("") + str;
                AppLogger.error(BaiduFeedAd3.getLogTagOnNoAd(BaiduFeedAd3.this), StringDecoder.decode("") + str2);
                BaiduFeedAd3.handleFailureOnNoAd(BaiduFeedAd3.this, str2);
                BaiduFeedAd3.finishLoadOnNoAd(BaiduFeedAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191873431L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(BaiduFeedAd3.getLogTagOnVideoFailed(BaiduFeedAd3.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191873431L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd3.getLogTagOnVideoSuccess(BaiduFeedAd3.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191873431L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Delegates entirely to the base class; readiness is not tested against nativeResponse here.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReady = super.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return isReady;
    }

    /**
     * Called with the showing Activity; the wrapper was built with the loader's context, so it is
     * rebound before display.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdWrapper baseAdWrapper = this.adWrapper;
        // Without a wrapper no listener is attached, yet resumeAd still runs below.
        if (baseAdWrapper != null) {
            // Only a BaiduNativeAd wrapper takes the Activity; other wrapper types keep their
            // context.
            if (baseAdWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseAdWrapper).setContext(activity);
            }
            // Events are routed through a fresh AdCallbackTask around adListener; its onExposure
            // override only adds the timing check around the parent call.
            this.adWrapper.setAdListener(new AdCallbackTask(this.adListener, null) {

                @Override
                public void onExposure() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onExposure();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1758191873432L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            });
        }
        // Runs whether or not a wrapper exists.
        resumeAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Always FEED, regardless of the loaded response.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    /**
     * Reads a field of the stored NativeResponse by reflection, with the field name taken from
     * StringDecoder; reflection errors reach the caller through the declared Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191873432L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return obj;
    }
}
