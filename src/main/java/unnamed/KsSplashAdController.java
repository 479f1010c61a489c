/*
 * Runs one splash-screen ad slot through the Ks ad SDK. A failure report starts a load once the
 * SDK is ready; the load listener stores the returned KsSplashScreenAd in splashAd and tells the
 * inherited adListener, and showAd later puts the ad's view into the slot container. Display
 * events from the SDK become impression, click and close calls on adListener, while load errors
 * and empty results go to handleLoadFailure and setMessage. The static accessors let the anonymous
 * listeners reach inherited members; accessors with different names return the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class KsSplashAdController extends KsBiddingAd {

    /**
     * Null until a load succeeds; showAd does nothing while it is null.
     */
    private KsSplashScreenAd splashAd;


    public KsSplashAdController(Context context, AbstractPrivacyController privacyController,
                                PositionConfigBean.PositionConfigItem configItem, AdListener callback, AdSlotState containerState,
                                final String adUnitId) {
        super(context, privacyController, configItem, callback, containerState, adUnitId);
    }

    /**
     * A failure report is what starts a load here; loadSplashAd is handed to runWhenSdkReady
     * rather than called directly.
     */
    @Override
    public void onFailureReported() {
        runWhenSdkReady(this::loadSplashAd);
    }

    /**
     * Reports true whether or not splashAd has loaded.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // A show before the ad has loaded, or with no container, is dropped without any listener
        // call.
        if (splashAd != null && adSlotState != null && adSlotState.getContainer() != null) {
            // Logs winPriceCents under positionId before the view is built.
            AppLogger.debug(positionId, StringDecoder.decode("") + winPriceCents);
            showSplashView(activity, adSlotState.getContainer());
        }
    }

    /**
     * 开发者如需在回调中获取广告详细信息，需要使用反射
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        // 如果需要获取广告信息，需要使用反射获取AdInfo
        AdTemplate adTemplate = ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get();
        // The AdTemplate is read from a field of splashAd by reflection, its name coming from
        // decoded text; reflection failures propagate as Throwable.
        AdInfo aInfo = null;
        // Yields the first AdInfo, or null when the template is missing or its list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            aInfo = adTemplate.adInfoList.get(0);
        }
        return aInfo;
    }

    /**
     * 请求开屏信息流广告
     */
    private void loadSplashAd() {
        // The request comes from buildScene; the listener below reports the outcome.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.error(getAdUnitId(KsSplashAdController.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // handleLoadFailure runs before setMessage, whose message joins the error code and
                // text with decoded text between them.
                finishLoadOnError(KsSplashAdController.this);
                reportLoadError(KsSplashAdController.this, code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AppLogger.info(getPositionKey(KsSplashAdController.this), StringDecoder.decode("") + ksSplashScreenAd);
                // A null ad is handled like onError, with a fixed decoded message.
                if (ksSplashScreenAd == null) {
                    handleEmptyAd(KsSplashAdController.this);
                    reportEmptyError(KsSplashAdController.this, StringDecoder.decode(""));
                    return;
                }
                // splashAd is stored before applyExtras and onAdLoaded, so showAd can use it as
                // soon as the listener hears of the load.
                setKsSplashAd(KsSplashAdController.this, ksSplashScreenAd);
                applyExtras(getKsSplashAd(KsSplashAdController.this).getMediaExtraInfo());
                // Both accessors return adListener, so this is a plain null check before
                // onAdLoaded.
                if (getAdCallbackForError(KsSplashAdController.this) != null) {
                    getAdCallbackForLoaded(KsSplashAdController.this).onAdLoaded();
                }
            }
        });
    }

    /**
     * Builds the SDK view with a listener that forwards display events, then adds it to the
     * container; a null view is skipped with no callback.
     */
    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowError(int code, String msg) {
                // Show errors are only logged; adListener gets no call, so nothing closes the slot
                // here.
                AppLogger.info(getPositionName(KsSplashAdController.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onAdShowStart() {
                AppLogger.info(getLogTag(KsSplashAdController.this), StringDecoder.decode(""));
                if (getAdCallbackForShow(KsSplashAdController.this) != null) {
                    // The start of display is reported to the listener as an impression.
                    getAdCallbackForStart(KsSplashAdController.this).onAdImpression();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLogger.info(getAdSlotName(KsSplashAdController.this), StringDecoder.decode(""));
                if (getAdCallbackForDismiss(KsSplashAdController.this) != null) {
                    // Both the natural end and a skip call onAdClosed, so the listener cannot tell
                    // them apart.
                    getAdCallbackForShowEnd(KsSplashAdController.this).onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onAdClicked() {
                AppLogger.info(getSlotKey(KsSplashAdController.this), StringDecoder.decode(""));
                if (getAdCallbackForClick(KsSplashAdController.this) != null) {
                    getAdCallbackForClose(KsSplashAdController.this).onAdClicked();
                }
            }

            @Override
            public void onSkippedAd() {
                AppLogger.info(getSkippedPositionId(KsSplashAdController.this), StringDecoder.decode(""));
                if (getAdCallbackForSkip(KsSplashAdController.this) != null) {
                    getAdCallbackForSkipped(KsSplashAdController.this).onAdClosed();
                }
            }
        });
        if (splashView != null) {
            viewGroup.addView(splashView);
        }
    }


    // Static accessors used by the listener callbacks above.

    public static String getPositionKey(KsSplashAdController controller) {
        return controller.positionId;
    }


    /**
     * handleEmptyAd and finishLoadOnError both call handleLoadFailure; reportLoadError and
     * reportEmptyError both call setMessage.
     */
    public static void handleEmptyAd(KsSplashAdController controller) {
        controller.handleLoadFailure();
    }


    public static void reportLoadError(KsSplashAdController controller, java.lang.String error) {
        controller.setMessage(error);
    }


    public static com.kwad.sdk.api.KsSplashScreenAd getKsSplashAd(KsSplashAdController controller) {
        return controller.splashAd;
    }


    public static String getSlotKey(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static void finishLoadOnError(KsSplashAdController controller) {
        controller.handleLoadFailure();
    }


    public static AdListener getAdCallbackForClick(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForClose(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForLoaded(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static void reportEmptyError(KsSplashAdController controller, java.lang.String error) {
        controller.setMessage(error);
    }


    public static java.lang.String getAdUnitId(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static AdListener getAdCallbackForError(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForSkip(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static com.kwad.sdk.api.KsSplashScreenAd setKsSplashAd(KsSplashAdController controller, com.kwad.sdk.api.KsSplashScreenAd arg) {
        // Assigns splashAd and returns the same value so the call can be used inline.
        controller.splashAd = arg;
        return arg;
    }


    public static java.lang.String getAdSlotName(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static java.lang.String getPositionName(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static AdListener getAdCallbackForDismiss(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForSkipped(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static java.lang.String getLogTag(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static java.lang.String getSkippedPositionId(KsSplashAdController controller) {
        return controller.positionId;
    }


    public static AdListener getAdCallbackForShow(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForStart(KsSplashAdController controller) {
        return controller.adListener;
    }


    public static AdListener getAdCallbackForShowEnd(KsSplashAdController controller) {
        return controller.adListener;
    }

    /**
     * Marks this controller as the splash source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
