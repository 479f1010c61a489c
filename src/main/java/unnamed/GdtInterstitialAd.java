/*
 * Adapts a com.qq.e UnifiedInterstitialAD to the BaseNativeAd lifecycle. onFailureReported builds
 * the SDK ad around an anonymous listener and starts loading. The listener's callbacks record
 * price, extra info and load state in inherited fields and forward receive, click, exposure and
 * close events to the inherited adListener. showAd, the bid callbacks and destroy act on the SDK
 * ad only once that call has created it; each checks interstitialAd for null first. The static
 * accessors read or write fields of a given instance, and the listener calls them with
 * GdtInterstitialAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseNativeAd {

    private UnifiedInterstitialAD interstitialAd;

    
    /**
     * Returns the inherited adListener of the given instance. The other static listener accessors
     * below read the same field, so a null check through one accessor and a call through another
     * see the same object.
     */
    public static AdListener getExposureListener(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this constant; the same start and
        // elapsed pattern wraps every method in this class and changes no other state.
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    
    public static AdListener getClickListener(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public GdtInterstitialAd(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String sceneAdId) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, sceneAdId);
    }

    // videoMode 0 keeps the SDK default; 1 mutes playback, any other value plays with sound
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (interstitialAd != null) {
            // muted is assigned only in the two branches that build a VideoOption; the zero branch
            // leaves the SDK ad untouched.
            int vm;
            boolean muted;
            if ((vm = positionConfigItem.getMuted()) == 0) {
            } else if (vm == 1) {
                muted = true;
                // Auto-play and detail-page muting always take the same flag.
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            } else {
                muted = false;
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base-class teardown runs first; the SDK ad is destroyed only if onFailureReported
        // created it, and the field keeps its reference afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Hands the SDK ad to the inherited parseBidResponse; the field is null until
        // onFailureReported has built the ad.
        JSONObject object = parseBidResponse(interstitialAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    
    public static AdListener getExposureCallback(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    
    public static String getPosIdForLog(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        String posIdForLog = inter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return posIdForLog;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Returns the same JSON object that buildExtraJson produces.
        JSONObject object = buildExtraJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    
    public static void resetState(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        // Delegates to the inherited markFailed; the onNoAD callback uses this.
        inter.markFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        // Returns true whatever the load state; loadSucceeded is not read here.
        return true;
    }

    
    public static AdListener getClickListenerCheck(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    @Override
    public void onBidFailed() {
        long start = System.currentTimeMillis();
        // Does nothing if the SDK ad was never created.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPriceCents);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    
    public static void setErrorMessage(GdtInterstitialAd inter, String errorMsg) {
        long start = System.currentTimeMillis();
        // Passes the message unchanged to the inherited handleLoadFailure.
        inter.handleLoadFailure(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    
    public static AdListener getLoadedListener(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    
    public static AdListener getLoadedListenerCheck(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    @Override
    public void onPriceUpdate(String winUrl, int priceCents) {
        long start = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The debug line joins the slot container, codeId, winUrl and priceCents with decoded
            // separators.
            AppLogger.debug(logTag, StringDecoder.decode(""
            ) + adSlotState.getContainer() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + winUrl + StringDecoder.decode("") + priceCents);
            // Reports a loss to the SDK with priceCents, the constant 1 and winUrl, in that
            // argument order.
            interstitialAd.sendLossNotification(priceCents,
                    1, winUrl);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = inter.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return interstitialAd;
    }

    
    public static boolean setLoaded(GdtInterstitialAd inter, boolean loaded) {
        long start = System.currentTimeMillis();
        // Writes the inherited loadSucceeded flag and echoes the value back to the caller.
        inter.loadSucceeded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    
    public static AdListener getReceiveListener(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    
    public static AdListener getCloseListener(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        AdListener adListener = inter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    
    public static String getPosId(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        String posId = inter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    
    public static String getPosIdForError(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        String posId = inter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    
    public static String getPosIdForReceive(GdtInterstitialAd inter) {
        long start = System.currentTimeMillis();
        String posId = inter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    @Override
    public void onFailureReported() {
        long start = System.currentTimeMillis();
        // Without an Activity the SDK ad cannot be built. The method logs, marks the ad failed and
        // reports the failure with the same message, then returns, so interstitialAd is left as it
        // was, which is null on a first call.
        if (getActivity() == null) {
            String emptyMsg = StringDecoder.decode("");
            AppLogger.info(logTag, emptyMsg);
            markFailed();
            handleLoadFailure(emptyMsg);
            // The toast appears only when the shared config has caching enabled. Its duration
            // argument 0 is Toast.LENGTH_SHORT, and its text is a decoded prefix, the configured
            // ad name, a space and the failure message.
            if (SdkFacade.getConfig()
                    .isCacheEnabled()) {
                String toastText = StringDecoder.decode("");
                Toast.makeText(context, toastText + positionConfigItem.getAdName() + " " + emptyMsg, 0
                ).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191885511L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Callbacks reach the outer instance's fields through the static accessors rather than
        // directly.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                AppLogger.info(getPosIdForLog(GdtInterstitialAd.this), StringDecoder.decode(""
                ));
                // Forwarding happens only when an adListener is set; otherwise the click is just
                // logged.
                if (getClickListenerCheck(GdtInterstitialAd.this) != null) {
                    getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                // This log call passes a null tag, unlike the other callbacks, which use logTag.
                AppLogger.info(null,
                        StringDecoder.decode(""));
                // The null check goes through the loaded accessor and the call through the close
                // accessor, but both read adListener.
                if (getLoadedListenerCheck(GdtInterstitialAd.this) != null) {
                    getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                AppLogger.info(getPosId(GdtInterstitialAd.this), StringDecoder.decode(""
                ));
                // Impressions are forwarded as onAdImpression, guarded by the same adListener null
                // check.
                if (getExposureListener(GdtInterstitialAd.this) != null) {
                    getExposureCallback(GdtInterstitialAd.this).onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            // Leaving the application and opening the ad trigger nothing beyond the timing check.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                AppLogger.info(getPosIdForReceive(GdtInterstitialAd.this),
                        StringDecoder.decode(""));
                // Price and extra info are read from the SDK ad and stored before loadSucceeded is
                // set and onAdLoaded fires, so both are in place when the listener learns the ad
                // is ready.
                onPriceResult(getInterstitialAd(GdtInterstitialAd.this).getECPM(),
                        getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                setExtraInfo(getInterstitialAd(GdtInterstitialAd.this)
                        .getExtraInfo());
                setLoaded(GdtInterstitialAd.this, true);
                if (getReceiveListener(GdtInterstitialAd.this) != null) {
                    getLoadedListener(GdtInterstitialAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                // The SDK's error object is dereferenced without a null check.
                AppLogger.info(getPosIdForError(GdtInterstitialAd.this), StringDecoder.decode("") + error.getErrorMsg());
                // Passes an empty string, 0 and 3 to the inherited updateBidUrl before the failure
                // is recorded.
                updateBidUrl("", 0, 3);
                // Marks the ad failed before reporting. The reported text is the error code, a
                // decoded separator and the SDK message; code 100 with message "no fill" gives
                // "100", the separator, then "no fill".
                resetState(GdtInterstitialAd.this);
                setErrorMessage(GdtInterstitialAd.this,
                        error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            // Render results and video caching are ignored; only receive, click, exposure, close
            // and no-ad change state.
            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }


            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191885511L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // getActivity is called again here; the earlier call only decided whether to proceed.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so either value selects the
        // three-argument constructor. A non-empty requestId uses the five-argument form with null
        // in the fourth position.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(
                    activity, codeId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(
                    activity, codeId, adListener, null, requestId);
        }
        // Video options are applied before loadAD, so the load request already carries them; the
        // load result arrives later through the listener above.
        applyVideoOption();
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Does nothing if onFailureReported never built the SDK ad; loadSucceeded is not checked
        // before showing.
        if (interstitialAd != null) {
            // Options are applied again right before showing, so the configured mute setting holds
            // at display time as well as at load time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191885511L) {
            System.out.println(elapsed + "");
        }
    }
}
