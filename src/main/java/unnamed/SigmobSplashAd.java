/*
 * Adapts a Sigmob splash ad to the app's bidding adapter base class. onFailureReported builds a
 * WindSplashAdRequest from codeId, the user id and the layer timeout, attaches a listener and
 * starts loading, passing the bid requestId when one applies. The listener forwards SDK events for
 * load success, load failure, show, click and close to the inherited adListener, reaching instance
 * fields through the static accessors at the bottom. showAd hands showSplashAd to checkBidResult,
 * which shows the loaded ad on the top activity, and destroy releases the SDK ad so later shows
 * take the failLoad path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SigmobSplashAd extends SigmobBiddingAdapter {

 /**
  * Created in onFailureReported and set to null in destroy; showSplashAd treats null as nothing to
  * show.
  */
 private WindSplashAD splashAd;

 public SigmobSplashAd(
   Context context,
   AbstractPrivacyController privacyController,
   PositionConfigBean.PositionConfigItem configItem,
   AdListener adListener,
   AdSlotState counter, String tag
 ) {
  super(context, privacyController, configItem, adListener, counter, tag);
 }

 @Override
 public void onFailureReported() {
  long start = System.currentTimeMillis();
  WindSplashAdRequest request = new WindSplashAdRequest(
    codeId,
    SdkFacade.getUserId(),
    null
  );
  // Passing false keeps the SDK's automatic hiding of the ad enabled.
  request.setDisableAutoHideAd(false);
  // The layer timeout in milliseconds becomes whole seconds by truncating division: 3500 ms gives
  // 3, any value under 1000 gives 0, and a null layer also gives 0.
  request.setFetchDelay((int)((getLayer() != null ? getLayer().timeoutMillis : 0) / 1000));
  // Each call creates a new SDK ad and stores it in splashAd, replacing any earlier one.
  this.splashAd = new WindSplashAD(request, new WindSplashADListener() {
   @Override
   public void onSplashAdShow(String adId) {
    long start = System.currentTimeMillis();
    AppLogger.info(getShowTag(SigmobSplashAd.this), StringDecoder.decode(""));
    // The check and the call use two accessors that both return adListener, so the impression
    // reaches the listener that was null-checked.
    if (getShowCallback(SigmobSplashAd.this) != null) {
     getShowListener(SigmobSplashAd.this).onAdImpression();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   // Show errors are not forwarded to adListener.
   @Override
   public void onSplashAdShowError(WindAdError error, String adId) {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   @Override
   public void onSplashAdClick(String adId) {
    long start = System.currentTimeMillis();
    AppLogger.info(getClickTag(SigmobSplashAd.this), StringDecoder.decode(""));
    // Same pattern as show: with a null adListener the click is only logged.
    if (getClickCallback(SigmobSplashAd.this) != null) {
     getClickListener(SigmobSplashAd.this).onAdClicked();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   @Override
   public void onSplashAdClose(String adId) {
    long start = System.currentTimeMillis();
    AppLogger.info(getCloseTag(SigmobSplashAd.this), StringDecoder.decode(""));
    // On close the listener first gets onPageDismissed and then onAdClosed, both on the same
    // adListener guarded by one null check.
    if (getCloseCheckListener(SigmobSplashAd.this) != null) {
     getCloseListener(SigmobSplashAd.this).onPageDismissed();
     getCloseCallback(SigmobSplashAd.this).onAdClosed();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   @Override
   public void onSplashAdLoadSuccess(String adId) {
    long start = System.currentTimeMillis();
    AppLogger.info(getLoadSuccessTag(SigmobSplashAd.this), StringDecoder.decode(""));
    // Load success is logged, then reported through onAdLoaded if a listener is set.
    if (getLoadedCheckListener(SigmobSplashAd.this) != null) {
     getLoadedListener(SigmobSplashAd.this).onAdLoaded();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   @Override
   public void onSplashAdLoadFail(WindAdError error, String adId) {
    long start = System.currentTimeMillis();
    // detail stays a decoded constant when error is null; otherwise it joins the error code,
    // another decoded constant and the error's toString text.
    String detail = StringDecoder.decode("");
    if (error != null) {
     int code = error.getErrorCode();
     String msg = error.toString();
     detail = code + StringDecoder.decode("") + msg;
    }

    AppLogger.info(getLoadFailTag(SigmobSplashAd.this), StringDecoder.decode("") + detail);
    // The adapter is marked failed before the failure detail is handed on, and neither step
    // depends on adListener being set.
    markLoadFailed(SigmobSplashAd.this);
    handleLoadFailure(SigmobSplashAd.this, detail);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }

   // Skips are not forwarded to adListener.
   @Override
   public void onSplashAdSkip(String adId) {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
   }
  });
  // A plain load runs when not bidding or when requestId is empty; only a bidding adapter with a
  // non-empty requestId ties the load to that id.
  if (!this.isBidding() || TextUtils.isEmpty(this.requestId)) {
   this.splashAd.loadAd();
  } else {
   this.splashAd.loadAd(this.requestId);
  }
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
 }

 @Override
 public void destroy() {
  long start = System.currentTimeMillis();
  // Parent cleanup runs first; the SDK ad is then destroyed if present and the field cleared, so a
  // show after destroy calls failLoad.
  super.destroy();
  if (this.splashAd != null) {
   this.splashAd.destroy();
  }

  this.splashAd = null;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
 }

 /**
  * Three outcomes: a ready ad is shown and true returned; an ad that exists but is not ready
  * returns false; no ad at all calls failLoad and also returns true.
  */
 private boolean showSplashAd() {
  long start = System.currentTimeMillis();
  if (this.splashAd != null) {
   if (this.splashAd.isReady()) {
    // Uses the activity from ActivityLifecycleTracker rather than any activity given to showAd.
    this.splashAd.show(ActivityLifecycleTracker.getTopActivity());
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
    return true;
   } else {
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1758191881262L) {
     System.out.println(elapsed + "");
    }
    return false;
   }
  } else {
   this.failLoad();
   long elapsed = System.currentTimeMillis() - start;
   if (elapsed > 1758191881262L) {
    System.out.println(elapsed + "");
   }
   return true;
  }
 }

 @Override
 public void showAd(Activity activity) {
  long start = System.currentTimeMillis();
  // showSplashAd is passed to checkBidResult as a lambda; its boolean result tells the caller
  // whether the show was handled.
  this.checkBidResult(() -> {
   return this.showSplashAd();
  });
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
 }

 @Override
 public AdSourceType getAdSourceType() {
  long start = System.currentTimeMillis();
  AdSourceType type = AdSourceType.SPLASH;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return type;
 }

 /**
  * No ad info object is available for this adapter, so callers always get null.
  */
 @Override
 public Object getAdInfoObject() throws Throwable {
  long start = System.currentTimeMillis();
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return null;
 }

 /**
  * The listener accessors (show, click, close and loaded variants) all return the same inherited
  * adListener field; the anonymous listener uses them in pairs for its null check and its call.
  */
 public static AdListener getShowListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 /**
  * The tag accessors all return the inherited logTag, so every event logs under one tag.
  */
 public static String getLoadFailTag(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  String tag = ad.logTag;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return tag;
 }

 /**
  * Calls markFailed on the given adapter; the load-failure callback uses it before
  * handleLoadFailure.
  */
 public static void markLoadFailed(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  ad.markFailed();
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
 }

 /**
  * Static overload that forwards message to the instance handleLoadFailure of the given adapter.
  */
 public static void handleLoadFailure(SigmobSplashAd ad, String message) {
  long start = System.currentTimeMillis();
  ad.handleLoadFailure(message);
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
 }

 public static String getClickTag(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  String tag = ad.logTag;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return tag;
 }

 public static String getShowTag(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  String tag = ad.logTag;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return tag;
 }

 public static AdListener getShowCallback(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getClickListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getCloseCheckListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getCloseCallback(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getClickCallback(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getCloseListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static AdListener getLoadedListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }

 public static String getCloseTag(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  String tag = ad.logTag;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return tag;
 }

 public static String getLoadSuccessTag(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  String tag = ad.logTag;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return tag;
 }

 public static AdListener getLoadedCheckListener(SigmobSplashAd ad) {
  long start = System.currentTimeMillis();
  AdListener listener = ad.adListener;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1758191881262L) {
   System.out.println(elapsed + "");
  }
  return listener;
 }
}
