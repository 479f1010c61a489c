/*
 * Wraps a Sigmob native ad data object so the shared ad interface can read its text and icon
 * fields and render it. initMediaView builds a centered media container. It then uses the ad's
 * pattern type either to set video mode or to create a single image view. onRegisterClickViews
 * binds the click views and forwards exposure, click and error callbacks to the base class or the
 * listener. It then binds the image view or the media container to the SDK data, using the state
 * initMediaView left behind. getAdView returns null until initMediaView has run.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.talratra.guang.adsource.sigmobsource.R;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sigmob 自渲染广告数据实现类。
 */
public class SigmobNativeAd extends BaseAdWrapper<WindNativeAdData> {

    /**
     * Set to true only for pattern type 1; onRegisterClickViews reads it to decide whether to bind
     * the media container.
     */
    private boolean videoMode;
    private MediaViewLayout mediaLayout;
    /**
     * Holds one ImageView for pattern types 2 and 3 and stays null otherwise, which makes
     * onRegisterClickViews skip image binding.
     */
    private List<ImageView> imageViews;

    public SigmobNativeAd(WindNativeAdData csjNativeAd, @Nullable AdListener adListener) {
        super(csjNativeAd, adListener);
    }

    /**
     * The four static accessors all return the same adListener field; the anonymous error callback
     * uses them to reach the listener.
     */
    public static AdListener getAdListener(SigmobNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getAdListenerOrNull(SigmobNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getAdListenerForError(SigmobNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getAdListenerForCheck(SigmobNativeAd ad) {
        return ad.adListener;
    }

    /**
     * @param activity 用于初始化视图的上下文
     */
    public void initMediaView(Activity activity) {
        mediaLayout = new MediaViewLayout(activity);
        // Full width, height wrapping its content, centered when placed in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaLayout.setLayoutParams(layoutParams);
        // A pattern type other than 1, 2 or 3 leaves videoMode and imageViews unchanged, so
        // nothing beyond the click views gets bound later.
        int imageMode = adData.getAdPatternType();
        // 1: 视频; 2、3: 图片
        if (imageMode == 1) {
            videoMode = true;
            AppLogger.debug(null, StringDecoder.decode(""));

        } else if (imageMode == 3 || imageMode == 2) {
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            // The image is added to the layout's inner media container rather than to the layout
            // itself.
            mediaLayout.getMediaViewLayout().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoMode = false;
            AppLogger.debug(null,
                    StringDecoder.decode(""));
        }
    }
    /**
     * @return 一组图片地址。
     */
    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public String getErrorMessage() {
        return StringDecoder.decode("");
    }

    /**
     * 是否是视频广告。
     *
     * @return 返回 false 广告内容物不是视频，返回 true 广告中内容有视频部分。
     */
    @Override
    public boolean isVideoAd() {
        return false;
    }

    /**
     * 广告组件的 icon 地址。
     *
     * @return icon 的网络地址。
     */
    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    /**
     * 原生视图加载图标所用的 icon 地址。
     *
     * @return icon 的网络地址。
     */
    @Override
    public String getDescription() {
        return adData.getIconUrl();
    }

    /**
     * 获取广告按钮展示文字。
     *
     * @return 广告按钮展示的文字。
     */
    @Override
    public String getButtonText() {
        return adData.getCTAText();
    }


    @Override
    public String getTitle() {
        return adData.getDesc();
    }


    @Override
    public void bindAd() {
        // Null-checked, and any Exception thrown by destroy is swallowed.
        if(adData != null) {
            try {
                adData.destroy();
            }catch (Exception e){

            }
        }
    }

    @Override
    public String getAdvertiserName() {
        return adData.getTitle();
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup adsParent, @NonNull List<View> clickViews) {
        // The same click list is passed in two argument positions; SDK exposure and click events
        // are routed to the base class's exposeAd and clickAd.
        adData.bindViewForInteraction(adsParent, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                exposeAd();
            }

            @Override
            public void onAdClicked() {
                clickAd();
            }

            @Override
            public void onAdError(WindAdError windAdError) {

                // With a null listener the error is dropped. An AdErrorListener receives a
                // PageState carrying the SDK code and message; any other listener gets only the
                // message through onAdFailed.
                if (getAdListenerForCheck(SigmobNativeAd.this) != null) {
                    if (getAdListener(SigmobNativeAd.this) instanceof AdErrorListener) {
                        ((AdErrorListener) getAdListenerForError(SigmobNativeAd.this)).onError(new PageState(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        getAdListenerOrNull(SigmobNativeAd.this).onAdFailed(windAdError.getMessage());
                    }
                }
            }

            @Override
            public void onAdDetailShow() {

            }

            @Override
            public void onAdDetailDismiss() {

            }
        });

        // Non-null only when initMediaView saw pattern type 2 or 3.
        if (imageViews != null) {
            adData.bindImageViews(imageViews, 0);
        }
        // Video mode requires initMediaView to have created mediaLayout; all playback callbacks
        // below are empty, so video events never reach the listener.
        if (videoMode) {
            ViewGroup mediaView = mediaLayout.getMediaViewLayout();
            adData.bindMediaView(mediaView, new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(WindAdError windAdError) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
        }
    }

    @Override
    public int getPlaceholderIconRes() {
        // Drawable bundled with this Sigmob module.
        return R.drawable.ygsdk_module_sigmob_ad_tag;
    }

    @Override
    public View getAdView(){
        // The container built by initMediaView, holding the image view or the bound video media.
        return mediaLayout;
    }

}
