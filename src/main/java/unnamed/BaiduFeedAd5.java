/*
 * Loads one feed ad through BaiduNativeManager for a slot and adapts the result to the shared
 * bidding loader. onFailureReported starts the request. The anonymous FeedAdListener then either
 * stores the first NativeResponse, applies its price, wraps it in a video or image wrapper and
 * signals onAdLoaded, or reports the error and marks the loader failed. showAd later binds the
 * stored wrapper to the showing Activity and a fresh callback before resuming. nativeResponse and
 * the inherited adWrapper carry state from the load callbacks to the show path, and the public
 * static helpers read and write these fields for the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd5 extends AbstractBiddingAdLoader {
   /**
    * Holds the first response of the last successful load; null before any load, and getAdObject
    * and getAdInfoObject read it as is.
    */
   private NativeResponse nativeResponse;
   /**
    * Created once per loader, so every load from this instance reuses the same manager and code
    * id.
    */
   private BaiduNativeManager nativeManager;

   public BaiduFeedAd5(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionId, AdListener adListener, AdSlotState adSlotState, String slotId) {
      super(context, privacyController, positionId, adListener, adSlotState, slotId);
      // The manager is bound to the context and the inherited codeId known at construction.
      this.nativeManager = new BaiduNativeManager(context, this.codeId);
   }

   /**
    * Starts the asynchronous feed request. The result arrives only through the listener below, so
    * nothing about success is known when this returns.
    */
   @Override
   public void onFailureReported() {
      long startTime = System.currentTimeMillis();
      RequestParameters.Builder builder = this.buildRequestParameters();
      // A missing slot state or container leaves width at 0, as does a container not yet laid out,
      // since getWidth reports 0 before layout.
      ViewGroup container = this.adSlotState != null ? this.adSlotState.getContainer() : null;
      int width = container != null ? container.getWidth() : 0;
      // Only a positive width is passed on. For example, a container 720 px wide sets width 720,
      // while 0 leaves the builder's own default.
      if (width > 0) {
         builder.setWidth(width);
      }

      // The app id is looked up by source name from the SDK config and set right before each load,
      // so a config change takes effect on the next request.
      this.nativeManager.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
      this.nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
         // Builds the message from the error code and the SDK message and logs it under the
         // loader's tag. It then reports the message through handleLoadFailure before calling
         // markFailed, the same two steps used for the no-ad and empty results.
         @Override
         public void onNativeFail(int errorCode, String message, NativeResponse response) {
             long startTime = System.currentTimeMillis();
             String errorMessage = errorCode + StringDecoder.decode("") + message;
            AppLogger.error(BaiduFeedAd5.getSlotIdForNativeFail(BaiduFeedAd5.this), StringDecoder.decode("") + errorMessage);
            BaiduFeedAd5.reportFailureNative(BaiduFeedAd5.this,errorMessage);
            BaiduFeedAd5.finishAfterNative(BaiduFeedAd5.this);
             long endTime = System.currentTimeMillis();
             if(endTime - startTime > 1758191873447L){
                 System.out.println(endTime - startTime+"");
             }
         }

         // Only the first response is kept; any further responses in the list are ignored.
         @Override
         public void onNativeLoad(List<NativeResponse> responses) {
             long startTime = System.currentTimeMillis();
             AppLogger.info(BaiduFeedAd5.getSlotIdForVideoLoad(BaiduFeedAd5.this), StringDecoder.decode(""));
            // A null or empty list is treated as a failure, not as a load, so onAdLoaded is never
            // signalled without a stored response.
            if (null != responses && responses.size() != 0) {
               BaiduFeedAd5.setNativeResponse(BaiduFeedAd5.this, responses.get(0));
               // The price comes from the response's pECPM and ECPM level. It is applied before
               // the wrapper is built and before onAdLoaded, so a listener notified of the load
               // already sees the bid.
               BaiduFeedAd5.this.applyBidPrice(BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).getPECPM(), BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
               // Style type 37 carries video material that is preloaded here
               if (BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).getStyleType() == 37) {
                  AppLogger.info(BaiduFeedAd5.getSlotIdForVideoAd(BaiduFeedAd5.this), StringDecoder.decode(""));
                  // The video wrapper takes the loader's context and listener; showAd later
                  // replaces that context with the showing Activity.
                  BaiduFeedAd5.setVideoAdContent(BaiduFeedAd5.this,new BaiduNativeAd3(BaiduFeedAd5.getContext(BaiduFeedAd5.this), BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this), BaiduFeedAd5.getAdListenerForVideo(BaiduFeedAd5.this)));
                  ((XAdNativeResponse) BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this)).preloadVideoMaterial();
               } else {
                  AppLogger.info(BaiduFeedAd5.getSlotIdForImageLoad(BaiduFeedAd5.this), StringDecoder.decode(""));
                  // Image responses get a wrapper without a context, so showAd changes only its
                  // listener.
                  BaiduFeedAd5.setImageAdContent(BaiduFeedAd5.this,new BaiduNativeAd2(BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this), BaiduFeedAd5.getAdListenerForImage(BaiduFeedAd5.this)));
               }

               // With no listener the response and wrapper are still stored; only the notification
               // is skipped.
               if (BaiduFeedAd5.getAdListenerForCheck(BaiduFeedAd5.this) != null) {
                     BaiduFeedAd5.getAdListener(BaiduFeedAd5.this).onAdLoaded();
               }
                 long endTime = System.currentTimeMillis();
                 if(endTime - startTime > 1758191873447L){
                     System.out.println(endTime - startTime+"");
                 }
            } else {
                // Empty results are reported with a message from StringDecoder rather than an SDK
                // error code, then marked failed like the other failures.
                BaiduFeedAd5.reportFailureEmpty(BaiduFeedAd5.this,StringDecoder.decode(""));
                BaiduFeedAd5.finishAfterEmpty(BaiduFeedAd5.this);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1758191873447L){
                    System.out.println(endTime - startTime+"");
                }
            }
         }

         // Handled the same way as onNativeFail: same message shape, report, then markFailed.
         @Override
         public void onNoAd(int errorCode, String message, NativeResponse response) {
             long startTime = System.currentTimeMillis();
            String errorMessage = errorCode + StringDecoder.decode("") + message;
            AppLogger.error(BaiduFeedAd5.getSlotIdForNoAd(BaiduFeedAd5.this), StringDecoder.decode("") + errorMessage);
            BaiduFeedAd5.reportFailureNoAd(BaiduFeedAd5.this,errorMessage);
            BaiduFeedAd5.finishAfterNoAd(BaiduFeedAd5.this);
             long endTime = System.currentTimeMillis();
             if(endTime - startTime > 1758191873447L){
                 System.out.println(endTime - startTime+"");
             }
         }

         // Landing page closing, video download failure and video download success only log under
         // the loader's tag; none of them changes the load state.
         @Override
         public void onLpClosed() {
            long startTime = System.currentTimeMillis();
            AppLogger.info(BaiduFeedAd5.getSlotIdForLpClosed(BaiduFeedAd5.this), StringDecoder.decode(""));
             long endTime = System.currentTimeMillis();
             if(endTime - startTime > 1758191873447L){
                 System.out.println(endTime - startTime+"");
             }
         }

         @Override
         public void onVideoDownloadFailed() {
             long startTime = System.currentTimeMillis();
            AppLogger.info(BaiduFeedAd5.getSlotIdForVideoFailed(BaiduFeedAd5.this), StringDecoder.decode(""));
             long endTime = System.currentTimeMillis();
             if(endTime - startTime > 1758191873447L){
                 System.out.println(endTime - startTime+"");
             }
         }

         @Override
         public void onVideoDownloadSuccess() {
             long startTime = System.currentTimeMillis();
            AppLogger.info(BaiduFeedAd5.getSlotIdForVideoSuccess(BaiduFeedAd5.this), StringDecoder.decode(""));
             long endTime = System.currentTimeMillis();
             if(endTime - startTime > 1758191873447L){
                 System.out.println(endTime - startTime+"");
             }
         }
      });
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873448L){
           System.out.println(endTime - startTime+"");
       }
   }

   @Override
   public AdSourceType getAdSourceType() {
       long startTime = System.currentTimeMillis();
       // Every instance of this loader reports the feed source type, whatever the response style.
       AdSourceType adSourceType =  AdSourceType.FEED;
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873449L){
           System.out.println(endTime - startTime+"");
       }
      return adSourceType;

   }

   @Override
   public Object getAdObject() {
       long startTime = System.currentTimeMillis();
       // Returns the raw SDK response, which is null until a load succeeds.
       NativeResponse adObject = this.nativeResponse;
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873448L){
           System.out.println(endTime - startTime+"");
       }
       return adObject;
   }

   @Override
   public Object getAdInfoObject() throws Throwable {
       long startTime = System.currentTimeMillis();
       // Reads a field of the stored response by reflection, with the field name supplied by
       // StringDecoder; reflection failures propagate to the caller.
       Object adInstance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873448L){
           System.out.println(endTime - startTime+"");
       }
       return adInstance;
   }

   @Override
   public boolean isAvailable() {
       long startTime = System.currentTimeMillis();
       // Availability is decided entirely by the base class.
       boolean adInstance = super.isAvailable();
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873449L){
           System.out.println(endTime - startTime+"");
       }
       return adInstance;
   }

   @Override
   public void showAd(Activity activity) {
       long startTime = System.currentTimeMillis();
      // There is no wrapper before a successful load, and then only resumeAd runs.
      if (null != this.adWrapper) {
         // A video wrapper is rebound to the Activity passed here, replacing the context it was
         // built with.
         if (this.adWrapper instanceof BaiduNativeAd3) {
            ((BaiduNativeAd3)this.adWrapper).setContext(activity);
         }

         // Each show installs a new callback that wraps the loader's listener, with null as the
         // second argument. Its onExposure override only defers to the base behaviour.
         this.adWrapper.setAdListener(new AdCallbackTask(this.adListener,null) {
            @Override
            public void onExposure() {
                long startTime = System.currentTimeMillis();
               super.onExposure();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1758191873448L){
                    System.out.println(endTime - startTime+"");
                }
            }
         });
      }

      // Runs whether or not a wrapper was set up.
      this.resumeAd();
       long endTime = System.currentTimeMillis();
       if(endTime - startTime > 1758191873448L){
           System.out.println(endTime - startTime+"");
       }
   }

    /**
     * The static helpers from here on give the anonymous listener access to instance state. Each
     * one only reads or writes a single field or calls a single base method.
     */
    public static Context getContext(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd5.context;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return context;
    }

    /**
     * Stores the wrapper that showAd will use and returns it; setVideoAdContent does the same, so
     * the last call wins.
     */
    public static BaseAdWrapper setImageAdContent(BaiduFeedAd5 baiduFeedAd5, BaseAdWrapper adWrapper) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.adWrapper = adWrapper;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adWrapper;
    }

    /**
     * Every getSlotIdFor helper returns the same logTag, used as the log tag for the matching
     * callback.
     */
    public static String getSlotIdForImageLoad(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    /**
     * Hands the message to the base class's handleLoadFailure; reportFailureNoAd and
     * reportFailureEmpty do the same.
     */
    public static void reportFailureNative(BaiduFeedAd5 baiduFeedAd5, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.handleLoadFailure(errorMessage);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }

    public static BaseAdWrapper setVideoAdContent(BaiduFeedAd5 baiduFeedAd5, BaseAdWrapper adWrapper) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.adWrapper = adWrapper;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adWrapper;
    }

    public static String getSlotIdForVideoSuccess(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    public static String getSlotIdForVideoAd(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    /**
     * Like finishAfterNoAd and finishAfterNative, this only calls markFailed; each failure
     * callback runs it after its report.
     */
    public static void finishAfterEmpty(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.markFailed();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }

    public static void finishAfterNoAd(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.markFailed();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }

    /**
     * Every getAdListener variant returns the same adListener field, which may be null.
     */
    public static AdListener getAdListenerForVideo(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd5.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adListener;
    }

    public static String getSlotIdForVideoFailed(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    public static AdListener getAdListenerForImage(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd5.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adListener;
    }

    public static void reportFailureNoAd(BaiduFeedAd5 baiduFeedAd5, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.handleLoadFailure(errorMessage);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }

    public static String getSlotIdForLpClosed(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    public static String getSlotIdForNoAd(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    public static void finishAfterNative(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.markFailed();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }

    public static String getSlotIdForNativeFail(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    /**
     * Used together with getAdListenerForCheck in onNativeLoad: one tests the field, the other
     * supplies the listener that is called.
     */
    public static AdListener getAdListener(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd5.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adListener;
    }

    public static AdListener getAdListenerForCheck(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd5.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return adListener;
    }

    public static String getSlotIdForVideoLoad(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd5.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return slotId;
    }

    /**
     * Read repeatedly in onNativeLoad after setNativeResponse, so each read returns the response
     * just stored.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd5.nativeResponse;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return nativeResponse;
    }

    /**
     * Writes the response without a null check and returns it; in this code it is called only from
     * onNativeLoad, with the first list element.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd5 baiduFeedAd5, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.nativeResponse = nativeResponse;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
        return nativeResponse;
    }

    /**
     * Receives the message built in onNativeLoad's empty-list branch.
     */
    public static void reportFailureEmpty(BaiduFeedAd5 baiduFeedAd5, String s) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.handleLoadFailure(s);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191873449L){
            System.out.println(endTime - startTime+"");
        }
    }
}
