/*
 * Connects Sigmob's new-interstitial SDK to the app's adapter pipeline. onFailureReported builds a
 * WindNewInterstitialAd for codeId and starts loading it, passing requestId when bidding. One
 * shared listener turns SDK callbacks into log lines, AdListener events and failure reports.
 * showAd(Activity) hands the private showAd to checkBidResult, and that method shows the ad only
 * once the SDK says it is ready. State is shared through the interstitialAd field and the
 * inherited adListener, logTag, positionLoader, codeId and requestId. The static accessors let the
 * anonymous listener read those inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SigmobInterstitialAdapter extends SigmobBiddingAdapter {
    /**
     * SDK ad object. It is null until onFailureReported runs and again after destroy, and the
     * private showAd treats null as a failed load.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * A single listener instance serves the whole adapter. It is attached when the ad is created
     * for loading and attached again just before show, so every callback reaches this adapter.
     */
    private final WindNewInterstitialAdListener interstitialListener = new WindNewInterstitialAdListener() {
        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdClicked(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            // Each callback logs under the adapter's logTag, which every getAdUnitIdFor...
            // accessor returns.
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForClick(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            // Two differently named accessors are used, but both read the same adListener field,
            // so the call only happens when that listener is non-null.
            if (SigmobInterstitialAdapter.getListenerForNullCheck(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getListenerForClick(SigmobInterstitialAdapter.this).onAdClicked();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdClosed(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForClose(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            // On close the listener gets onPageDismissed first and then onAdClosed. Both go
            // through the same adListener, guarded by one null check.
            if (SigmobInterstitialAdapter.getListenerForClose(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getListenerForLoadError(SigmobInterstitialAdapter.this).onPageDismissed();
                SigmobInterstitialAdapter.getListenerForPreLoadFail(SigmobInterstitialAdapter.this).onAdClosed();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdLoadError(WindAdError windAdError, String str) {
            long currentTimeMillis = System.currentTimeMillis();
            // handleLoadFailure runs before the error text is built or logged, so the adapter's
            // failure handling happens even if formatting the message has trouble.
            SigmobInterstitialAdapter.resetAd(SigmobInterstitialAdapter.this);
            String str2 = StringDecoder.decode("");
            // With an SDK error the text is the numeric code, a decoded separator, then the
            // error's toString. Without an error the decoded default string is kept.
            if (windAdError != null) {
                str2 = windAdError.getErrorCode() + StringDecoder.decode("") + windAdError.toString();
            }
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForLoadError(SigmobInterstitialAdapter.this), StringDecoder.decode("") + str2);
            // A load error only records the text through setMessage. Unlike a show error, it does
            // not call notifyFailure here.
            SigmobInterstitialAdapter.setLoadError(SigmobInterstitialAdapter.this, str2);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdLoadSuccess(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForLoad(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            // A successful load is passed on as onAdLoaded only when an AdListener is present.
            // Otherwise the event is only logged.
            if (SigmobInterstitialAdapter.getListenerForLoadCheck(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getListenerForLoad(SigmobInterstitialAdapter.this).onAdLoaded();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        // Preload failure is only logged. No listener event or failure state follows from it.
        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdPreLoadFail(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForPreLoadFail(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        // Preload success is likewise only logged. The ad counts as loaded only when
        // onInterstitialAdLoadSuccess fires.
        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdPreLoadSuccess(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForPreLoad(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdShow(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForShow(SigmobInterstitialAdapter.this), StringDecoder.decode(""));
            // The SDK's show callback is reported to the listener as an impression.
            if (SigmobInterstitialAdapter.getListenerForShow(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getListenerForShowCheck(SigmobInterstitialAdapter.this).onAdImpression();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
        public final void onInterstitialAdShowError(WindAdError windAdError, String str) {
            long currentTimeMillis = System.currentTimeMillis();
            String str2 = StringDecoder.decode("");
            int i;
            String str3;
            // The code and detail for notifyFailure come from the SDK error. For example, an error
            // with code 5001 produces notifyFailure(5001, error.toString()), while a null error
            // produces code -500 with the decoded default string as the detail.
            if (windAdError != null) {
                str3 = windAdError.toString();
                i = windAdError.getErrorCode();
                str2 = i + StringDecoder.decode("") + str3;
            } else {
                i = -500;
                str3 = str2;
            }
            AppLogger.info(SigmobInterstitialAdapter.getAdUnitIdForShowError(SigmobInterstitialAdapter.this), StringDecoder.decode("") + str2);
            // The failure is reported through positionLoader before the listener hears of it via
            // notifyFailure.
            SigmobInterstitialAdapter.setShowError(SigmobInterstitialAdapter.this, str2);
            SigmobInterstitialAdapter.this.notifyFailure(i, str3);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191881266L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    };

    /**
     * All arguments go unchanged to SigmobBiddingAdapter, which owns context, privacy controller,
     * position config, listener, slot state and the trailing string.
     */
    public SigmobInterstitialAdapter(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Returns the adapter's inherited adListener. Every getListenerFor... accessor reads this same
     * field, so the suffix does not change the result, and the result may be null.
     */
    public static AdListener getListenerForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getListenerForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns the adapter's logTag, which is the tag passed to AppLogger.info. Every
     * getAdUnitIdFor... accessor returns this same field.
     */
    public static String getAdUnitIdForPreLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getAdUnitIdForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Tries to display the loaded interstitial. It returns false only when an ad object exists but
     * is not ready yet. It returns true after a show attempt (even a failed one) and after
     * failLoad has handled a missing ad.
     */
    private boolean showAd() {
        long currentTimeMillis = System.currentTimeMillis();
        WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
        // A null ad means no load has been started or the adapter was destroyed. That path calls
        // failLoad and still returns true.
        if (windNewInterstitialAd != null) {
            if (windNewInterstitialAd.isReady()) {
                try {
                    // The listener is attached again just before show, so show, click and close
                    // callbacks come back to this adapter.
                    this.interstitialAd.setWindNewInterstitialAdListener(this.interstitialListener);
                    // Shows with an empty options map, so no extra show parameters are sent to the
                    // SDK.
                    this.interstitialAd.show(new HashMap<String, String>());
                } catch (Exception e) {
                    reportFailure(positionLoader, StringDecoder.decode("") + e.getMessage());
                    notifyFailure(-500, e.getMessage());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191881267L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return true;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191881267L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return false;
        }
        failLoad();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1758191881267L) {
            System.out.println(currentTimeMillis4 + "");
        }
        return true;
    }

    public static String getAdUnitIdForPreLoadFail(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getAdUnitIdForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getListenerForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String getAdUnitIdForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getListenerForLoadCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getListenerForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getListenerForPreLoadFail(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getListenerForNullCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String getAdUnitIdForLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getAdUnitIdForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getListenerForLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Stores the load error text on the adapter through setMessage and does nothing else.
     */
    public static void setLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.setMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reports a show failure for this adapter's positionLoader with the given text.
     */
    public static void setShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.reportFailure(sigmobInterstitialAdapter.positionLoader, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Runs the adapter's handleLoadFailure. The listener calls it first when a load error arrives.
     */
    public static void resetAd(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.handleLoadFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener getListenerForShowCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = sigmobInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String getAdUnitIdForShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Each call builds a new request from codeId, the user id from SdkFacade and null options,
     * then replaces interstitialAd with a new ad bound to the shared listener before loading
     * starts.
     */
    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(this.codeId, SdkFacade.getUserId(), null);
        this.interstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        this.interstitialAd.setWindNewInterstitialAdListener(this.interstitialListener);
        // In bidding mode with a non-empty requestId, the load carries that id. A null or empty
        // requestId, or non-bidding mode, falls back to a plain loadAd().
        if (isBidding() && !TextUtils.isEmpty(this.requestId)) {
            this.interstitialAd.loadAd(this.requestId);
        } else {
            this.interstitialAd.loadAd();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass cleanup runs first. Then the SDK ad is destroyed and the field is
        // cleared, so a later show goes down the failLoad path.
        super.destroy();
        WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.destroy();
        }
        this.interstitialAd = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The display is deferred to checkBidResult, which receives a lambda calling the private
        // showAd. That lambda returns showAd's true/false result.
        checkBidResult(() -> showAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This adapter always reports the INTERACTION ad source type.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881266L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881266L) {
            System.out.println(currentTimeMillis2 + "");
        }
        // No ad info object is provided, so this always returns null.
        return null;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191881267L) {
            System.out.println(currentTimeMillis2 + "");
        }
        // Returns true unconditionally, without checking interstitialAd or whether it is ready.
        return true;
    }
}
