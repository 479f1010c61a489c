/*
 * Loads one native ad through the TTAdNative SDK for a slot that can carry a bid, and wraps it for
 * display. buildAdSlot9 builds the AdSlot request, which both getBidPayload (to fetch a bidding
 * token) and onFailureReported (to run the actual load) use, so the token and the load describe
 * the same slot. On success the first returned TTNativeAd is stored in nativeAd, wrapped in a
 * CsjNativeAd renderer, and the listener is notified; an empty result or an SDK error goes to
 * handleLoadFailure. The static accessors let the anonymous SDK listener read and write this
 * loader's fields through the captured instance, and destroy releases nativeAd before the base
 * cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader2 extends BaseBidAd {
    
     /**
      * First ad from the most recent successful load; null until a load succeeds, and read by
      * destroy and getMediaExtraInfo2.
      */
     private TTNativeAd nativeAd;
    

    public TtNativeAdLoader2(Context context,
            AbstractPrivacyController abstractPrivacyController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            AdSlotState adSlotState,
            String str) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, str);
    }
    
     /**
      * Requests one ad for codeId, with deep links allowed, 600x257 images and native ad type 2.
      * When bidAdm is non-empty it is attached with withBid, so the load serves the won bid;
      * otherwise the request is a plain one. applyBuilderOptions runs just before build, so its
      * settings are applied on top of these.
      */
     private AdSlot buildAdSlot9() {
        long j = System.currentTimeMillis();
final AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(codeId)
          .setSupportDeepLink(true)
          .setImageAcceptedSize(600, 257)
          .setNativeAdType(2)
          .setAdCount(1);
        if (!TextUtils.isEmpty(bidAdm)) supportDeepLink.withBid(bidAdm);
        applyBuilderOptions(supportDeepLink);
        AdSlot slot = supportDeepLink.build();
       // Prints the elapsed milliseconds only when they exceed this constant threshold; the same
       // check ends each method below.
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return slot;
    }
    
     @Override
    
    public String getBidPayload() {
        long x = System.currentTimeMillis();
        
    // The token is requested for the slot from buildAdSlot9, the same request a later load sends.
    String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 2);
       if ((System.currentTimeMillis() - x) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - x + "");
       }
    return biddingToken;
       
    }
    
     @Override
    public void onFailureReported() {
        long j3 = System.currentTimeMillis();
        // The anonymous listener reaches this loader's fields through localThis and the static
        // helpers below.
        final TtNativeAdLoader2 localThis = this;
        final TTAdNative adNative = createTtAdNative();
        adNative.loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            
            public void onError(int i, String str) {
                long j1 = System.currentTimeMillis();
                // On an SDK error the loader is marked failed, and the error code and message are
                // joined into one string for handleLoadFailure.
                TtNativeAdLoader2.markLoadStarted(localThis);
                TtNativeAdLoader2.reportError(localThis, i + StringDecoder.decode("") + str);
                if ((System.currentTimeMillis() - j1) > 1758191878308L) {
                           System.out.println(System.currentTimeMillis() - j1 + "");
                       }
            }

            @Override
            
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long j2 = System.currentTimeMillis();
                // Only the first ad is used; a null or empty list is treated as a failure, like
                // onError, but with a fixed message.
                if (list != null && !list.isEmpty()) {
                     TtNativeAdLoader2.setNativeAd(localThis, list.get(0));
                    // The ad's media extra info is applied before the renderer is built around the
                    // same ad.
                    localThis.applyExtras(TtNativeAdLoader2.getNativeAd(localThis).getMediaExtraInfo());
                     TtNativeAdLoader2.setRenderer(localThis, new CsjNativeAd(TtNativeAdLoader2.getNativeAd(localThis),
                             TtNativeAdLoader2.getAdListener(localThis), localThis));
                   
                    AppLogger.info(
                               TtNativeAdLoader2.getSlotId(localThis),
                               StringDecoder.decode("")
                    );
                    // onAdLoaded fires only when a listener is set; getCallback and getListener
                    // both read adListener, so the check and the call see the same field.
                    if (TtNativeAdLoader2.getCallback(localThis) != null) TtNativeAdLoader2.getListener(localThis).onAdLoaded();
                } else {
                    // Both this helper and markLoadStarted call markFailed.
                    TtNativeAdLoader2.markLoadFinished(localThis);
                    TtNativeAdLoader2.reportFailure(localThis, StringDecoder.decode(""));
                }
                if ((System.currentTimeMillis() - j2) > 1758191878308L) {
                           System.out.println(System.currentTimeMillis() - j2 + "");
                       }
            }
        });
         if ((System.currentTimeMillis() - j3) > 1758191878309L) {
                           System.out.println(System.currentTimeMillis() - j3 + "");
                       }
            
    }
    
     @Override
    public void destroy() {
        long j =System.currentTimeMillis();
         // Null when no load succeeded, in which case only the base cleanup runs.
         if (nativeAd != null) {
                 nativeAd.destroy();
            }
        super.destroy();
      if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
    }
    
    @Override
    public Object getAdInfoObject() throws Throwable {
        long j =System.currentTimeMillis();
JSONObject object = getMediaExtraInfo2();
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return object;
    }

    
    @Override
    public void showAd(Activity activity) {
        long j =System.currentTimeMillis();
 // Showing only calls resumeAd; the activity argument is unused.
 resumeAd();
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
    }
    
    
    /**
     * Reads a field of nativeAd, then a field of that value, then calls a method on the result,
     * all by reflection with names from StringDecoder. The returned value is cast to JSONObject,
     * so a result of any other type fails with ClassCastException.
     */
    public JSONObject getMediaExtraInfo2() throws Throwable {
        long j =System.currentTimeMillis();
 
            JSONObject object = (JSONObject) ReflectUtils.reflect(
        (Object) ReflectUtils.reflect(
                    
    (Object) ReflectUtils.reflect(        
 nativeAd).
                        field(StringDecoder.decode("")).get()
        
    ).
                        field(StringDecoder.decode("")).get()
)
    .method(StringDecoder.decode("")).get();
        
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
            return object;

            }

    /**
     * Stores the ad in nativeAd and returns it, so the listener can set it and keep working with
     * the same instance.
     */
    public static TTNativeAd setNativeAd(TtNativeAdLoader2 loader, TTNativeAd ad) {
        long j = System.currentTimeMillis();
loader.nativeAd = ad;
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return ad;
    }
    
    public static TTNativeAd getNativeAd(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
TTNativeAd ad = loader.nativeAd;
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return ad;
    }
     /**
      * Marks the loader failed when the SDK returned no ads.
      */
     public static void markLoadFinished(TtNativeAdLoader2 loader) {
         long j = System.currentTimeMillis();
loader.markFailed();
         if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
    }
    
        public static void markLoadStarted(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
loader.markFailed();
        if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
    }

    /**
     * getAdListener, getListener and getCallback all return the same adListener field.
     */
    public static AdListener getAdListener(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
AdListener adListener = loader.adListener;
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return adListener;
    }
    /**
     * reportFailure and reportError both forward to handleLoadFailure; the listener uses the first
     * for an empty result and the second for an SDK error.
     */
    public static void reportFailure(TtNativeAdLoader2 loader, String str) {
        long j3 = System.currentTimeMillis();
loader.handleLoadFailure(str);
       if ((System.currentTimeMillis() - j3) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j3 + "");
       }
    }
    
    public static AdListener getListener(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
AdListener adListener = loader.adListener;
        if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return adListener;
    }
    /**
     * positionId is passed as the first argument of the load-success log.
     */
    public static String getSlotId(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
String slotId = loader.positionId;
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return slotId;
    }
    
        public static void reportError(TtNativeAdLoader2 loader, String str) {
        long j22 = System.currentTimeMillis();
loader.handleLoadFailure(str);
       if ((System.currentTimeMillis() - j22) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j22 + "");
       }
    }
    
     /**
      * Stores the renderer in adWrapper and returns it.
      */
     public static BaseAdWrapper setRenderer(TtNativeAdLoader2 loader, BaseAdWrapper wrapper) {
		long j = System.currentTimeMillis();
loader.adWrapper = wrapper;
        if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
		return wrapper;
	}

      public static AdListener getCallback(TtNativeAdLoader2 loader) {
        long j = System.currentTimeMillis();
AdListener adListener = loader.adListener;
       if ((System.currentTimeMillis() - j) > 1758191878309L) {
           System.out.println(System.currentTimeMillis() - j + "");
       }
        return adListener;
    }
}
