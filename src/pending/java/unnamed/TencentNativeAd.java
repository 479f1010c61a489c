/*
 * Loads and manages a single self-rendered native ad through NativeUnifiedAD. onFailureReported
 * builds the load listener and requests one ad. On success the first result is stored in
 * nativeAdData, its price is reported, a NativeAdInfo is stored in callbackQueue, adLoaded is set
 * and adListener is told. Later calls use that shared nativeAdData: bid outcomes send loss or win
 * notifications, onShow attaches a callback task, and destroy and onResume forward to it.
 * nativeAdData stays null until a load succeeds, and most of these methods skip their work while
 * it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class TencentNativeAd extends BaseNativeAd {

    //广点通原生广告自渲染数据
    private NativeUnifiedADData nativeAdData;

    public TencentNativeAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String extraParam) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, extraParam);
    }

    @Override
    public void onFailureReported() {
        // The SDK calls this listener when the load finishes; a null or empty list is handled the
        // same way as a failed load.
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.isEmpty()) {
                    handleLoadFailure();
                    return;
                }

                // Only the first item is used, matching the single ad requested by loadData(1).
                nativeAdData = list.get(0);

                int priceEcpm = nativeAdData.getECPM();

                // The price is passed on before adLoaded is set and onAdLoaded fires, so it is
                // already recorded when the listener hears of the load.
                onPriceResult(priceEcpm, nativeAdData.getECPMLevel());

                setExtraInfo(nativeAdData.getExtraInfo());

                callbackQueue = new NativeAdInfo(nativeAdData, adnId, getPositionConfigItem().getAdPlatform(), posId, adListener);

                adLoaded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                updateBidUrl("", 0, 3);

                // The error code and message are logged first, then the failure is handled and
                // reported with the same code and message.
                AppLogger.error(logTag, StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                handleLoadFailure();
                reportLoadError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // extraParam is passed as a fourth constructor argument only when it is non-empty.
        if (TextUtils.isEmpty(extraParam)) {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, posId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, posId, nativeADUnifiedListener, extraParam);
        }
        //加载一条广告
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void onPriceUpdate(String winAdnId, int winPrice) {
        //竞价失败上报
        if (nativeAdData != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + getPositionConfigItem().getAdPlatform() + StringDecoder.decode("") + posId + StringDecoder.decode("") + winAdnId + StringDecoder.decode("") + winPrice);
            // Nothing is sent when no ad was loaded, because nativeAdData is still null.
            nativeAdData.sendLossNotification(winPrice, 1, winAdnId);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The parent is torn down first, then the SDK ad data is released if one was loaded.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NativeAdLayout wrapLoadCallback(NativeAdLayout nativeAdLayout) {
        // Only NativeAdStyle29 layouts get the app details filled in, before the parent wraps the
        // layout.
        if (nativeAdLayout instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) nativeAdLayout);
        }
        return super.wrapLoadCallback(nativeAdLayout);
    }

    /**
     * 将广告数据中的应用信息填入样式
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdLayout) {
        // Skipped when no ad was loaded or the ad carries no app info.
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            //显示开发者协议关联信息
            nativeAdLayout.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            nativeAdLayout.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            nativeAdLayout.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdLayout.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public void onShow(Activity activity) {
        if (callbackQueue != null) {
            // The listener is wrapped in an AdCallbackTask with a null second argument and
            // installed on the stored NativeAdInfo; afterShow runs whether or not one was loaded.
            AdCallbackTask adCallbackTask = new AdCallbackTask(adListener, null) {
                @Override
                public void onCallback() {
                    // The override only delegates to the parent callback.
                    super.onCallback();
                }
            };
            callbackQueue.setAdListener(adCallbackTask);
        }
        afterShow();
    }


    @Override
    public Object getExtraJson() throws Throwable {
        return getAdDataJson();
    }

    public JSONObject getAdDataJson() throws Throwable {
        // nativeAdData is passed even while it is null, before any load has succeeded.
        return toJson(nativeAdData);
    }

    @Override
    public void onBidFailed() {
        if (nativeAdData != null) {
            // 上报竞价成功
            nativeAdData.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the loaded ad data after the parent's resume.
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }
}
