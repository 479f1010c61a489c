/*
 * Loads one native ad through the Ks SDK, wraps it in KuaishouNativeAd and tells the listener.
 * showAd later has the slot's NativeViewFactory build a layout, puts that layout in the slot's
 * container and binds the ad to it. Load errors and empty results both go through
 * handleLoadFailure with a message set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 快手自渲染（原生）广告：加载到的素材包成 {@link KuaishouNativeAd}，由广告位的原生视图工厂渲染进容器。
 */
public class NativeAdLoader extends KsBiddingAd {

    private KuaishouNativeAd nativeAd;

    public NativeAdLoader(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String positionId) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, positionId);
    }

    @Override
    public void onFailureReported() {
        // Requests exactly one ad for the scene from buildScene; the request is issued through
        // runWhenSdkReady.
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadNativeAd(buildScene().adNum(1).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                handleLoadFailure();
                setMessage(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // Only the first ad is used; a null or empty list, or a null first entry, counts
                // as a failed load.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    handleLoadFailure();
                    setMessage(StringDecoder.decode(""));
                    return;
                }
                KsNativeAd ad = list.get(0);
                applyExtras(ad.getMediaExtraInfo());
                // Only a positive ECPM is applied, divided by 100, so 250 becomes 2.5; zero or
                // less leaves the current ECPM as it was.
                if (ad.getECPM() > 0) {
                    setEcpm(ad.getECPM() / 100.0d);
                }
                // The wrapper is stored before onAdLoaded, so showAd finds it when the listener
                // reacts.
                nativeAd = new KuaishouNativeAd(ad, adListener);
                adListener.onAdLoaded();
            }
        }));
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not an ad has loaded; showAd returns early while nativeAd is
        // null.
        return true;
    }

    @Override
    public boolean isNativeAd() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container = adSlotState != null ? adSlotState.getContainer() : null;
        NativeViewFactory viewFactory = adSlotState != null ? adSlotState.getAdData() : null;
        if (nativeAd == null || container == null || viewFactory == null) {
            return;
        }
        NativeAdLayout layout = viewFactory.createView(getAdStyle(), container.getContext(), container, nativeAd);
        if (layout == null) {
            return;
        }
        // The container is emptied only after a layout exists, so a null layout keeps the old
        // content.
        container.removeAllViews();
        container.addView(layout.getRootContainer());
        layout.setNativeDate(nativeAd);
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Reads a field with a decoded name from the raw SDK ad by reflection. Returns null before
        // a load, and any reflection error propagates as a Throwable.
        return nativeAd == null ? null : ReflectUtils.reflect(nativeAd.getNativeAd()).field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
