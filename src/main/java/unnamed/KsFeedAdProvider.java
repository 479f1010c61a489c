/*
 * Loads and shows one feed ad through the KsAdSDK load manager. onFailureReported builds a one-ad
 * scene, sized to the slot container's width when that is known, and sends the request once the
 * SDK is ready. A successful load keeps the first ad, mutes its video, forwards clicks,
 * impressions and dislikes to adListener, and reports the load. A failed or empty load goes to
 * handleLoadFailure and setMessage. showAd only attaches the stored ad's view after a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 快手信息流广告 Provider。
 */
public class KsFeedAdProvider extends KsBiddingAd {

    /**
     * Null until a load succeeds; after that it holds the first ad from the latest successful
     * load.
     */
    private KsFeedAd feedAd;
    /**
     * Created in the load callback; showAd sets it on the ad again before adding the view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdProvider(Context context,
                            AbstractPrivacyController privacyController,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener adCallback,
                            AdSlotState slotState,
                            String tag) {
        super(context, privacyController, positionConfigItem, adCallback, slotState, tag);
    }

    @Override
    public void onFailureReported() {
        // Starts from the scene that buildScene provides and then limits it to a single ad.
        KsScene.Builder sceneBuilder = buildScene();
        sceneBuilder.adNum(1);
        // 设置 width, 单位为 px
        if (adSlotState != null && adSlotState.getContainer() != null) {
            int parentWidth = adSlotState.getContainer().getWidth();
            // A zero width, such as from a container not yet laid out, leaves the scene's width as
            // buildScene set it.
            if (parentWidth != 0) {
                sceneBuilder.width(parentWidth);
            }
        }
        // The request waits for runWhenSdkReady; the lambda captures the already-configured
        // builder.
        runWhenSdkReady(() -> requestFeedAd(sceneBuilder));
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded, so showAd must handle a null feedAd
        // itself.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check keeps the same view from being added twice, since Android rejects
        // adding a view that already has a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {

            if (adSlotState != null && adSlotState.getContainer() != null) {
                AppLogger.debug(logTag, StringDecoder.decode("") + positionId);
                feedAd.setAdInteractionListener(adInteractionListener);
                adSlotState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Reads a field of the loaded ad by reflection and casts it to AdInfo; any reflection or
        // cast error reaches the caller.
        return (AdInfo) ReflectUtils.reflect(feedAd).field(StringDecoder.decode("")).get();
    }

    private void requestFeedAd(KsScene.Builder sceneBuilder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);

                // Failure handling runs first, then the SDK's code and message are recorded.
                handleLoadFailure();
                // 回调结果
                setMessage(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                AppLogger.error(logTag, StringDecoder.decode(""));
                // Only the first element is used; a null list, an empty list or a null first
                // element takes the no-fill branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    applyExtras(feedAd.getMediaExtraInfo());
                    // Video sound is turned off before the ad can be shown.
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            AppLogger.info(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AppLogger.info(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdImpression();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AppLogger.info(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                    };

                    // Attached as soon as the ad loads, so events are forwarded even before showAd
                    // runs.
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // 没有填充信息流广告
                    handleLoadFailure();
                    // Unlike onError, no SDK code is available here.
                    setMessage(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this provider as the feed ad source.
        return AdSourceType.FEED;
    }
}
