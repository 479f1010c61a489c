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

import java.util.List;

/**
 * 快手信息流广告 Provider。
 */
public class KsFeedAdProvider extends KsBiddingAd {

    private KsFeedAd feedAd;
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
        KsScene.Builder sceneBuilder = buildScene();
        sceneBuilder.adNum(1);
        // 设置 width, 单位为 px
        if (slotState != null && slotState.getContainer() != null) {
            int parentWidth = slotState.getContainer().getWidth();
            if (parentWidth != 0) {
                sceneBuilder.width(parentWidth);
            }
        }
        runWhenSdkReady(() -> requestFeedAd(sceneBuilder));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {

            if (slotState != null && slotState.getContainer() != null) {
                AppLogger.debug(tagName, StringDecoder.decode("") + positionId);
                feedAd.setAdInteractionListener(adInteractionListener);
                slotState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return (AdInfo) ReflectUtils.reflect(feedAd).field(StringDecoder.decode("")).get();
    }

    private void requestFeedAd(KsScene.Builder sceneBuilder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(tagName, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);

                handleLoadError();
                // 回调结果
                reportLoadError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                AppLogger.error(tagName, StringDecoder.decode(""));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    applyExtras(feedAd.getMediaExtraInfo());
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            AppLogger.info(tagName, StringDecoder.decode(""));
                            if (adCallback != null) {
                                adCallback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AppLogger.info(tagName, StringDecoder.decode(""));
                            if (adCallback != null) {
                                adCallback.onAdShow();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AppLogger.info(tagName, StringDecoder.decode(""));
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                    };

                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                } else {
                    // 没有填充信息流广告
                    handleLoadError();
                    reportLoadError(StringDecoder.decode(""));
                }
            }
        });
    }

}
