/*
 * Adapts a Kuaishou KsNativeAd to the BaseAdWrapper contract, reading each field from the wrapped
 * adData. prepareView passes the click view on to onRegisterClickViews only when a reflective
 * lookup on BaseAdWrapper fails. onRegisterClickViews registers views with the SDK and routes its
 * click and show events back into clickAd and exposeAd. Every method takes a timestamp before and
 * after its body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseAdWrapper<KsNativeAd> {
    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup con, @NonNull View clickView) {
        // Start of the timing pattern repeated in every method: the end check prints the duration
        // only past the fixed constant.
        long rt_start = System.currentTimeMillis();
        boolean hasMethod = true;
        // Looks for a method on BaseAdWrapper taking a ViewGroup and a List. If it is found,
        // prepareView registers nothing itself; only a NoSuchMethodException leads to
        // registration, after its stack trace is printed.
        try {
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasMethod = false;
            e.printStackTrace();
        }
        // Older base classes lack the list overload, so register the single view directly
        if (!hasMethod) {
            AppLogger.warn(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(con, clickViews);
        }
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long rt_start = System.currentTimeMillis();
        // Image URLs are collected once into the inherited clickUrls list and reused on later
        // calls. A null image list still leaves an empty list cached, so the SDK is not asked
        // again.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    clickUrls.add(image.getImageUrl());
                }
            }
        }
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return clickUrls;
    }

    @Override
    public String getErrorMessage() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return adData.getAdSource();
    }

    @Override
    public String getIconUrl() {
        long rt_start = System.currentTimeMillis();
        String value = StringDecoder.decode("");
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return value;
    }

    @Override
    public String getDescription() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return adData.getAppIconUrl();
    }

    @Override
    public String getTitle() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return adData.getAdDescription();
    }

    @Override
    public void bindAd() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
    }

    /**
     * Exposes the raw SDK object, letting callers go past this wrapper.
     */
    public KsNativeAd getNativeAd() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return adData;
    }

    @Override
    public String getAdvertiserName() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return adData.getAppName();
    }

    @Override
    public boolean isVideoAd() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        // True only when the SDK interaction type equals 1; any other value gives false.
        return adData.getInteractionType() == 1;
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        long rt_start = System.currentTimeMillis();
        // Nothing is registered when adData is null or the click list is null or empty.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // With no container, the first click view serves as one if it is a ViewGroup, else its
            // parent is used; a view with no parent leaves adView null and it is passed on as
            // null.
            if (adView == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adView = (ViewGroup) view.getParent();
                }
            }
            // The anonymous listener captures this wrapper, so SDK clicks call clickAd and
            // impressions call exposeAd on it.
            adData.registerViewForInteraction(adView, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long rt_start = System.currentTimeMillis();
                    KuaishouNativeAd.this.clickAd();
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191900556L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long rt_start = System.currentTimeMillis();
                    KuaishouNativeAd.this.exposeAd();
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191900556L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long rt_start = System.currentTimeMillis();
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191900556L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                    // Always answers false and ignores the given click listener.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long rt_start = System.currentTimeMillis();
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191900556L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long rt_start = System.currentTimeMillis();
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191900556L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                }
            });
        }
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
    }

    @Override
    public int getPlaceholderIconRes() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        // The ad badge comes from this module's own drawable resources.
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public View getAdView() {
        long rt_start = System.currentTimeMillis();
        // A new play config with sound off is built on every call, and the video view is requested
        // with the application context rather than an activity.
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        playConfig.setVideoSoundEnable(false);
        View playerView = adData.getVideoView(SdkFacade.getApplication(), playConfig);
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return playerView;
    }

    @Override
    public String getButtonText() {
        long rt_start = System.currentTimeMillis();
        String actionDescription = adData.getActionDescription();
        // A null or empty action description falls back to a fixed string.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode("");
        }
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191900557L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return actionDescription;
    }
}
