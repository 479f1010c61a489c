/*
 * Bid-capable feed ad adapter built on the TTAdSdk native API. buildAdSlot5 assembles the AdSlot
 * from a builder cached on first use, and both the bid token request and the load reuse it.
 * onFailureReported starts a feed load; its listener keeps the first returned ad in feedAd, wraps
 * it in a CsjNativeAd stored as adWrapper, applies its extras and notifies adListener, while an
 * error or an empty result marks the ad failed. The static helpers let the anonymous listener read
 * and set fields of the outer instance, and destroy releases the stored ad. Most methods time
 * themselves and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoFeedAd extends BaseBidAd {

    /**
     * Set by the load listener through setFeedAd and nulled by destroy; until a load succeeds it
     * is null, so buildExtraJson then passes null to requestJsonObject.
     */
    private TTFeedAd feedAd;
    /**
     * Created on the first buildAdSlot5 call and reused afterwards, so settings chosen there, such
     * as the user id and render control, stay fixed for every later slot.
     */
    private AdSlot.Builder slotBuilder;

    public ToutiaoFeedAd(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState state, String str) {
        super(context, controller, item, listener, state, str);
        // With renderControl true, the first buildAdSlot5 call enables supportRenderControl on the
        // new builder.
        this.renderControl = true;
    }

    /**
     * The first call fills a new builder with the code id, deep link support, one ad, a 640 by 320
     * image size, the user id, media extra and orientation 1; later calls skip this block and
     * reuse that builder.
     */
    private AdSlot buildAdSlot5() {
        long timeStart = System.currentTimeMillis();
        if (this.slotBuilder == null) {
            AdSlot.Builder mediaExtra = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(SdkFacade.getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
            this.slotBuilder = mediaExtra;
            // applyBuilderOptions sees the builder before render control and any bid data are
            // added, and runs once per instance because slotBuilder is only ever set here.
            applyBuilderOptions(mediaExtra);
            if (this.renderControl) {
                this.slotBuilder.supportRenderControl();
            }
        }
        // TextUtils.isEmpty is true for null or "", so without a bid response this step is skipped
        // and the builder is built as it stands.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            this.slotBuilder.withBid(this.bidAdm);
            // Media extra is set again after the bid so the slot carries the value getMediaExtra
            // returns at this call, not the one captured when the builder was first made.
            this.slotBuilder.setMediaExtra(getMediaExtra());
        }
        AdSlot build = this.slotBuilder.build();
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return build;
    }

    @Override
    public String getBidPayload() {
        long timeStart = System.currentTimeMillis();
        // Building the slot here also creates the cached builder if the load has not done so yet,
        // so both paths share one builder.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 5);
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return biddingToken;
    }

    /**
     * Delegates to requestJsonObject with the stored feed ad, which is null before a successful
     * load and again after destroy.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long timeStart = System.currentTimeMillis();
        JSONObject requestJsonObject = requestJsonObject(this.feedAd);
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return requestJsonObject;
    }

    @Override
    public void onFailureReported() {
        long timeStart = System.currentTimeMillis();
        // Starts a feed load with the shared slot; the outcome comes back through the listener
        // below, as either onError or onFeedAdLoad.
        createTtAdNative().loadFeedAd(buildAdSlot5(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long tStart = System.currentTimeMillis();
                // Logs the source id, position id, code id, error code and message, joined with
                // StringDecoder.decode results.
                AppLogger.info(getAdSourceName(ToutiaoFeedAd.this), StringDecoder.decode("") + getPosId(ToutiaoFeedAd.this)
                        + StringDecoder.decode("") + getCodeId(ToutiaoFeedAd.this)
                        + StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                // The ad is marked failed first; reportError then passes handleLoadFailure the
                // error code, a StringDecoder.decode result and the SDK message concatenated.
                ToutiaoFeedAd.onLoadFailedInternal(ToutiaoFeedAd.this);
                ToutiaoFeedAd.reportError(ToutiaoFeedAd.this, i + StringDecoder.decode("") + str);
                long tEnd = System.currentTimeMillis();
                long tDiff = tEnd - tStart;
                if (tDiff > 1758191878306L) {
                    System.out.println(tDiff + "");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long tStart = System.currentTimeMillis();
                AppLogger.info(ToutiaoFeedAd.getSourceName(ToutiaoFeedAd.this), StringDecoder.decode("") + ToutiaoFeedAd.getRequestId(ToutiaoFeedAd.this)
                        + StringDecoder.decode("") + ToutiaoFeedAd.getSlotCodeId(ToutiaoFeedAd.this));
                // A null or empty list only calls markFailed; unlike onError, nothing is passed to
                // handleLoadFailure.
                if (list == null || list.isEmpty()) {
                    ToutiaoFeedAd.onNoAdLoaded(ToutiaoFeedAd.this);
                    long tEnd = System.currentTimeMillis();
                    long tDiff = tEnd - tStart;
                    if (tDiff > 1758191878306L) {
                        System.out.println(tDiff + "");
                    }
                    return;
                }
                ToutiaoFeedAd adVar = ToutiaoFeedAd.this;
                // Only the first ad is kept; further ads in the list are ignored, and the extras
                // below also come from that first ad.
                ToutiaoFeedAd.setFeedAd(adVar, list.get(0));
                ToutiaoFeedAd adVar2 = ToutiaoFeedAd.this;
                // feedAd must already be stored, since the wrapper is built from getFeedAd rather
                // than from the list.
                ToutiaoFeedAd.setAdSession(adVar2, new CsjNativeAd(ToutiaoFeedAd.getFeedAd(adVar2), ToutiaoFeedAd.getAdListener(ToutiaoFeedAd.this), ToutiaoFeedAd.this));
                ToutiaoFeedAd.this.applyExtras(list.get(0).getMediaExtraInfo());
                // getListenerOrNull and getLoadListener both read adListener, so this check only
                // guards against a null listener before onAdLoaded.
                if (ToutiaoFeedAd.getListenerOrNull(ToutiaoFeedAd.this) != null) {
                    ToutiaoFeedAd.getLoadListener(ToutiaoFeedAd.this).onAdLoaded();
                }
                long tEnd2 = System.currentTimeMillis();
                long tDiff2 = tEnd2 - tStart;
                if (tDiff2 > 1758191878306L) {
                    System.out.println(tDiff2 + "");
                }
            }
        });
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }

    @Override
    public void destroy() {
        long timeStart = System.currentTimeMillis();
        // The superclass is destroyed first; the stored ad is then destroyed and set to null, so a
        // second destroy call does not destroy it again.
        super.destroy();
        TTNativeAd tTNativeAd = this.feedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
            this.feedAd = null;
        }
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long timeStart = System.currentTimeMillis();
        // Showing is delegated entirely to resumeAd.
        resumeAd();
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }

    /**
     * 信息流广告的展示样式：原样返回（SplashAd2 覆写它，有容器时换成开屏样式）
     */
    public NativeAdLayout createAdView(NativeAdLayout adLayout) {
        return adLayout;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long timeStart = System.currentTimeMillis();
        // The ad info is built from feedAd at the time of the call, so before a load it reflects a
        // null ad.
        JSONObject arg0 = buildExtraJson();
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return arg0;
    }

    /**
     * Several helpers read the same field: getRequestId and getPosId both return positionId,
     * getSourceName and getAdSourceName return sourceId, getSlotCodeId and getCodeId return
     * codeId.
     */
    public static String getRequestId(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.positionId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    /**
     * Returns the ad it stores, so the assignment can be used as an expression.
     */
    public static TTFeedAd setFeedAd(ToutiaoFeedAd adVar, TTFeedAd tTFeedAd) {
        long timeStart = System.currentTimeMillis();
        adVar.feedAd = tTFeedAd;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return tTFeedAd;
    }

    public static BaseAdWrapper setAdSession(ToutiaoFeedAd adVar, BaseAdWrapper adWrapper) {
        long timeStart = System.currentTimeMillis();
        adVar.adWrapper = adWrapper;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return adWrapper;
    }

    /**
     * getAdListener, getLoadListener and getListenerOrNull all return the same adListener field.
     */
    public static AdListener getAdListener(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        AdListener adListener = adVar.adListener;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return adListener;
    }

    public static String getPosId(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.positionId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    public static AdListener getLoadListener(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        AdListener adListener = adVar.adListener;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return adListener;
    }

    public static String getAdSourceName(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.sourceId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    /**
     * Used on an SDK error; it shares markFailed with onNoAdLoaded, but only the error path also
     * reports a message.
     */
    public static void onLoadFailedInternal(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        adVar.markFailed();
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }

    public static String getSourceName(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.sourceId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    public static AdListener getListenerOrNull(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        AdListener adListener = adVar.adListener;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return adListener;
    }

    /**
     * Forwards the combined error text to handleLoadFailure.
     */
    public static void reportError(ToutiaoFeedAd adVar, String str) {
        long timeStart = System.currentTimeMillis();
        adVar.handleLoadFailure(str);
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }

    public static TTFeedAd getFeedAd(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        TTFeedAd tTFeedAd = adVar.feedAd;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return tTFeedAd;
    }

    public static String getCodeId(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.codeId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    public static String getSlotCodeId(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        String str = adVar.codeId;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
        return str;
    }

    /**
     * Used when the load returns no ads; it only marks the ad failed.
     */
    public static void onNoAdLoaded(ToutiaoFeedAd adVar) {
        long timeStart = System.currentTimeMillis();
        adVar.markFailed();
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191878306L) {
            System.out.println(diff + "");
        }
    }
}
