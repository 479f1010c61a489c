/*
 * Adapts an ExpressInterstitialAd from the imported ad SDK to the bidding loader base class.
 * onFailureReported creates and configures the ad, registers a listener and starts the load. The
 * SDK's callbacks are then turned into calls on the shared AdListener and on the base class's
 * notifyError and markFailed. A load counts as successful only when the SDK reports its cache
 * ready: the bid price is applied first, and onAdLoaded fires after it. showAd later displays that
 * same instance, and the anonymous listener reads logTag, adListener and expressAd through the
 * static helpers instead of touching the fields directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Holds one ExpressInterstitialAd at a time. The base class supplies context, codeId, logTag,
 * adListener and the notifyError, markFailed and applyBidPrice hooks used here.
 */
public class BaiduInterstitialAdapter extends AbstractBiddingAdLoader {
    /**
     * Null until onFailureReported first runs. Each run replaces it with a fresh instance, so
     * getAdObject, showAd, getAdInfoObject and getInterstitialAd all see the most recently
     * requested ad.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Only forwards to the base loader; no SDK ad exists until onFailureReported is called.
     */
    public BaiduInterstitialAdapter(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdSlotState adSlot, String id) {
        super(context, abstractPrivacyController, configItem, adListener, adSlot, id);
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Returns null if no load has been started yet, because the field is only assigned in
        // onFailureReported.
        ExpressInterstitialAd ad = expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873367L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    @Override
    public void onFailureReported() {
        long startTime = System.currentTimeMillis();
        // A new ad object is built on every call, using the inherited context and codeId, and the
        // previous reference is dropped.
        expressAd = new ExpressInterstitialAd(context, codeId);
        // The app id is looked up in the global config by this loader's source name and set before
        // load, so the request carries it.
        expressAd.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        // The listener is attached before load() is called, so the callbacks of this request are
        // delivered to it.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getExposedTag(BaiduInterstitialAdapter.this),StringDecoder.decode(""));
                // getExposureListener and getExposureListenerCheck both return the same adListener
                // field, so this null test guards the call that follows.
                if (getExposureListener(BaiduInterstitialAdapter.this) != null){
                    getExposureListenerCheck(BaiduInterstitialAdapter.this).onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                // A failed exposure is reported with the fixed code -100. Unlike onAdFailed and
                // onNoAd, it does not mark the loader failed.
                notifyError(-100,StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs. Load success is passed to the listener from onAdCacheSuccess, not
                // from here.
                AppLogger.info(getLoadedTag(BaiduInterstitialAdapter.this),StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                // Cache failure is only logged: neither notifyError nor markFailed runs, so this
                // callback leaves the loader's state unchanged.
                AppLogger.info(getLoadTag(BaiduInterstitialAdapter.this),StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                // The bid price is applied first, from the current ad's price and price level, so
                // it is already set when onAdLoaded is called below.
                BaiduInterstitialAdapter.this.applyBidPrice(getInterstitialAd(BaiduInterstitialAdapter.this).getPECPM(),getInterstitialAd(BaiduInterstitialAdapter.this).getECPMLevel());
                // With no listener the price is still applied, but neither the log line nor
                // onAdLoaded runs.
                if (getCacheLoadListener(BaiduInterstitialAdapter.this) != null) {
                    AppLogger.info(getCacheSuccessTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                    getLoadListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getClickTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                // The check and the call read the same adListener field; when it is null the click
                // is only logged.
                if (getClickListenerCheck(BaiduInterstitialAdapter.this) != null) {
                    getClickListener(BaiduInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getCloseTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                // Same pattern as clicks: the close is always logged, and onAdClosed runs only
                // when a listener is set.
                if (getCloseListenerCheck(BaiduInterstitialAdapter.this) != null) {
                    getCloseListener(BaiduInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getFailTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                // The SDK's own code and message go to notifyError first, and only after that is
                // the loader marked failed.
                reportFailure(BaiduInterstitialAdapter.this, i, s);
                finishAfterFailure(BaiduInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Only logged; no listener method is called for this event.
                AppLogger.info(getLpClosedTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getNoAdTag(BaiduInterstitialAdapter.this), StringDecoder.decode(""));
                // Takes the same path as onAdFailed: the SDK's code and message are reported, then
                // the loader is marked failed.
                reportNoAd(BaiduInterstitialAdapter.this, i, s);
                finishAfterNoAd(BaiduInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873366L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        // Request parameters are set after the listener, and load() then starts the request; the
        // outcome arrives only through the callbacks above.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873367L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness comes from the base class alone. The SDK ad's own isReady is consulted only in
        // showAd.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null ad, meaning no load was started, and an ad that is not yet ready both take the
        // error branch, which reports code -100 instead of showing.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873367L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always INTERACTION for this adapter, whatever the loaded ad is.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    // Reads the SDK's inner ad object through two levels of fields by reflection
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reflection failures, including a missing field, are not caught here and reach the caller
        // as the declared Throwable.
        Object o = ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get();
        Object result = ReflectUtils.reflect(o).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873367L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Each static helper only returns one field of the adapter passed in; the anonymous listener
     * calls them with BaiduInterstitialAdapter.this.
     */
    public static String getCacheSuccessTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getExposedTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * getClickListener, getClickListenerCheck and the other listener getters all return the same
     * adListener field, so none of them can disagree with another.
     */
    public static AdListener getClickListener(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getExposureListenerCheck(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getCloseTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener getCloseListenerCheck(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getClickTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener getExposureListener(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Like the other tag getters, this returns the adapter's logTag unchanged, so every callback
     * logs under one tag.
     */
    public static String getLpClosedTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getNoAdTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * reportNoAd and reportFailure both pass the SDK's code and message unchanged to notifyError.
     */
    public static void reportNoAd(BaiduInterstitialAdapter BaiduInterstitialAdapter, int i, String s) {
        long startTime = System.currentTimeMillis();
        BaiduInterstitialAdapter.notifyError(i, s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * finishAfterNoAd and finishAfterFailure both only call markFailed; the listener calls each
     * one after its matching report call.
     */
    public static void finishAfterNoAd(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        BaiduInterstitialAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873369L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getCloseListener(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadedTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener getClickListenerCheck(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getFailTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static void finishAfterFailure(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        BaiduInterstitialAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportFailure(BaiduInterstitialAdapter BaiduInterstitialAdapter, int i, String s) {
        long startTime = System.currentTimeMillis();
        BaiduInterstitialAdapter.notifyError(i, s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getLoadTag(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = BaiduInterstitialAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener getLoadListener(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the current expressAd, which onAdCacheSuccess reads for pricing; it is the instance
     * created by the latest onFailureReported.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = BaiduInterstitialAdapter.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the same adListener field as getLoadListener, so the null check in onAdCacheSuccess
     * guards the onAdLoaded call.
     */
    public static AdListener getCacheLoadListener(BaiduInterstitialAdapter BaiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = BaiduInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873368L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }
}
