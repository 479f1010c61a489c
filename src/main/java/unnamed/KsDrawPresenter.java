/*
 * Loads one draw-style video ad through KsAdSDK's load manager and later attaches its view to the
 * slot's container. onFailureReported passes the load to runWhenSdkReady. The load callback keeps
 * the first returned ad, applies its media extras, installs an interaction listener that forwards
 * clicks and impressions to the shared adListener, and only then reports onAdLoaded. Empty results
 * and SDK errors both go to handleLoadFailure and then set a message. showAd reads the drawAd and
 * adInteractionListener fields written by that callback, so it does nothing until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsDrawPresenter extends KsBiddingAd {

    /**
     * Null until a load returns a usable ad; each later successful load replaces it.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so showAd can set the same listener again before adding the view.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;


    /**
     * All arguments go straight to KsBiddingAd; no load starts here.
     */
    public KsDrawPresenter(Context context, AbstractPrivacyController suspendedPrivacyController, PositionConfigBean.PositionConfigItem adItemData, AdListener adListener, AdSlotState adSlotState, String tag) {
        super(context,suspendedPrivacyController,adItemData,adListener,adSlotState,tag);
    }

    private void loadDrawAd() {
        // The request comes from buildScene(), and the result arrives later in exactly one of the
        // two callbacks below.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                AppLogger.error(getLoadTag(KsDrawPresenter.this), StringDecoder.decode(""));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all count as an empty result.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsDrawPresenter.setDrawAd(KsDrawPresenter.this, list.get(0));
                    // Extras are applied before the listener is set and before onAdLoaded, so they
                    // are in place when the caller hears of the load.
                    applyExtras(getDrawAd(KsDrawPresenter.this).getMediaExtraInfo());
                    KsDrawPresenter.setInteractionListener(KsDrawPresenter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AppLogger.info(getClickTag(KsDrawPresenter.this), StringDecoder.decode(""));
                            // The click is logged even when no adListener is set; only the
                            // forwarding is skipped.
                            if (getCallbackForClick(KsDrawPresenter.this) != null) {
                                KsDrawPresenter.getClickCallback(KsDrawPresenter.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AppLogger.info(getShowTag(KsDrawPresenter.this), StringDecoder.decode(""));
                            if (getAdCallbackForShow(KsDrawPresenter.this) != null) {
                                // The SDK's show event is reported to the caller as an impression.
                                KsDrawPresenter.getShowCallback(KsDrawPresenter.this).onAdImpression();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // Playback events are only logged and never reach adListener.
                            AppLogger.info(getPlayEndTag(KsDrawPresenter.this), StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            AppLogger.info(getPlayErrorTag(KsDrawPresenter.this), StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            AppLogger.info(getPlayPauseTag(KsDrawPresenter.this), StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            AppLogger.info(getPlayResumeTag(KsDrawPresenter.this), StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AppLogger.info(getPlayStartTag(KsDrawPresenter.this), StringDecoder.decode(""));
                        }
                    });
                    // Setting the listener here means clicks and shows are reported even if the
                    // view is displayed without showAd.
                    KsDrawPresenter.getDrawAd(KsDrawPresenter.this).setAdInteractionListener(KsDrawPresenter.getInteractionListener(KsDrawPresenter.this));
                    // onAdLoaded fires only after drawAd and the listener are stored, so a caller
                    // that reacts by calling showAd finds them ready.
                    if (getAdCallback(KsDrawPresenter.this) != null) {
                        KsDrawPresenter.getLoadCallback(KsDrawPresenter.this).onAdLoaded();
                    }
                } else {
                    // Failure handling runs first, then the message is recorded.
                    KsDrawPresenter.onEmptyResult(KsDrawPresenter.this);
                    KsDrawPresenter.setFailureMessage(KsDrawPresenter.this, StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int i, String s) {
                AppLogger.error(getErrorTag(KsDrawPresenter.this), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                KsDrawPresenter.onErrorReset(KsDrawPresenter.this);
                // The stored message is the numeric error code followed by the SDK's error text.
                KsDrawPresenter.setErrorMessage(KsDrawPresenter.this, i + StringDecoder.decode("") + s);
            }
        });
    }

    @Override
    public void onFailureReported() {
        // Loading starts from the failure-report hook; the lambda is handed to runWhenSdkReady.
        runWhenSdkReady(() -> loadDrawAd());
    }

    @Override
    public boolean isAvailable() {
        // Always true whatever the load state; showAd does its own checks.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only when it has no parent, because Android throws
        // IllegalStateException when a view that already has a parent is added to another
        // container.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && adSlotState != null && adSlotState.getContainer() != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + positionId);
            // The stored listener is set again before display.
            drawAd.setAdInteractionListener(adInteractionListener);
            adSlotState.getContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        AdInfo obj = null;
        // The AdTemplate is read by reflection; any reflection failure propagates through the
        // declared Throwable.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(drawAd).field(StringDecoder.decode("")).get();
        // Returns null when the template is null or has no AdInfo entries; otherwise the first
        // entry.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            obj = adTemplate.adInfoList.get(0);
        }
        return obj;
    }

    // Static accessors used by the anonymous listeners above.

    public static KsDrawAd setDrawAd(KsDrawPresenter presenter, KsDrawAd ad) {
        // Returns the value it stores so the call can be used as an expression.
        presenter.drawAd = ad;
        return ad;
    }

    /**
     * The tag accessors all return the same logTag; their names only tell call sites apart.
     */
    public static String getPlayPauseTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static String getPlayResumeTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static String getClickTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static String getPlayEndTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    /**
     * All AdListener accessors return the same adListener field, so null checks and calls in the
     * callbacks see one object.
     */
    public static AdListener getShowCallback(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    public static AdListener getAdCallback(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    public static AdListener getAdCallbackForShow(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    /**
     * Both empty results and errors end in handleLoadFailure.
     */
    public static void onEmptyResult(KsDrawPresenter presenter) {
        presenter.handleLoadFailure();
    }

    public static String getErrorTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static String getShowTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static void onErrorReset(KsDrawPresenter presenter) {
        presenter.handleLoadFailure();
    }

    /**
     * Same effect as setErrorMessage; both store the text through setMessage.
     */
    public static void setFailureMessage(KsDrawPresenter presenter, String message) {
        presenter.setMessage(message);
    }

    public static KsDrawAd getDrawAd(KsDrawPresenter presenter) {
        return presenter.drawAd;
    }

    public static AdListener getLoadCallback(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    public static AdListener getClickCallback(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    public static String getLoadTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static String getPlayStartTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static void setErrorMessage(KsDrawPresenter presenter, String message) {
        presenter.setMessage(message);
    }

    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawPresenter presenter) {
        return presenter.adInteractionListener;
    }

    public static String getPlayErrorTag(KsDrawPresenter presenter) {
        return presenter.logTag;
    }

    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawPresenter presenter, KsDrawAd.AdInteractionListener listener) {
        presenter.adInteractionListener = listener;
        return listener;
    }

    public static AdListener getCallbackForClick(KsDrawPresenter presenter) {
        return presenter.adListener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This presenter reports itself as a FEED source.
        return AdSourceType.FEED;
    }
}
