/*
 * Wraps a TTNativeAd in BaseAdWrapper, mapping the SDK's getters onto the wrapper's accessors. Its
 * click and show callbacks are wired to the wrapper's clickAd and exposeAd. Views are registered
 * through onRegisterClickViews, which prepareView reaches only when BaseAdWrapper itself declares
 * no method of a given name taking a ViewGroup and a List. Registration also attaches an
 * AppDownloadTracker built from the AdLoader passed to the constructor. Image URLs are gathered
 * once into the inherited clickUrls list and reused on later calls.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends BaseAdWrapper<TTNativeAd> {

    /**
     * Used in the shown code only to build the download tracker at registration time.
     */
    private AdLoader adLoader;

    /**
     * The ad and listener go to BaseAdWrapper; only the loader is kept here.
     */
    public CsjNativeAd(
            TTNativeAd csjAd,
            AdListener adListener,
            AdLoader adLoader
    ) {
        super(csjAd, adListener);
        this.adLoader = adLoader;
    }

    /**
     * getDeclaredMethod finds only methods declared on BaseAdWrapper itself, not inherited ones.
     * If the probe succeeds, justThrowError is set and nothing is registered. If it throws
     * NoSuchMethodException, the stack trace is printed, a warning is logged, and clickView is
     * wrapped in a one-element list for onRegisterClickViews, with the container passed through
     * unchanged.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        long time13 = System.currentTimeMillis();
        boolean justThrowError = false;
        try {
            // Only fall back to registering the single view when the base class lacks the list variant
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            justThrowError = true;
        } catch (NoSuchMethodException ignore) {
            ignore.printStackTrace();
        }
        if (!justThrowError) {
            AppLogger.warn(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(container, clickViews);
        }
        long time15 = System.currentTimeMillis() - time13;
        if (time15 > 1758191878279L) {
            System.out.println(time15 + "");
        }
    }

    /**
     * Built lazily on the first call. A null image list from the SDK leaves an empty list that is
     * still cached, and every call returns that same list instance, so a caller that changes it
     * changes the cache.
     */
    @Override
    public List<String> getImageUrls() {
        long time16 = System.currentTimeMillis();
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<TTImage> imageList = (adData).getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    clickUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> result = clickUrls;
        long time17 = System.currentTimeMillis() - time16;
        if (time17 > 1758191878279L) {
            System.out.println(time17 + "");
        }
        return result;
    }

    @Override
    public String getErrorMessage() {
        long time19 = System.currentTimeMillis();
        String result = adData.getSource();
        long time18 = System.currentTimeMillis() - time19;
        if (time18 > 1758191878279L) {
            System.out.println(time18 + "");
        }
        return result;
    }

    /**
     * Returns a fixed string from StringDecoder that does not depend on the ad.
     */
    @Override
    public String getIconUrl() {
        long time20 = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long time21 = System.currentTimeMillis() - time20;
        if (time21 > 1758191878279L) {
            System.out.println(time21 + "");
        }
        return result;
    }

    /**
     * Null when the ad has no icon image.
     */
    @Override
    public String getDescription() {
        long time23 = System.currentTimeMillis();
        String result = null;
        TTImage icon = adData.getIcon();
        if (icon != null) {
            result = icon.getImageUrl();
        }
        long time22 = System.currentTimeMillis() - time23;
        if (time22 > 1758191878279L) {
            System.out.println(time22 + "");
        }
        return result;
    }

    @Override
    public String getTitle() {
        long time24 = System.currentTimeMillis();
        String result = adData.getDescription();
        long time25 = System.currentTimeMillis() - time24;
        if (time25 > 1758191878279L) {
            System.out.println(time25 + "");
        }
        return result;
    }

    /**
     * Destroys the wrapped SDK ad; any exception is swallowed, so callers never see a failure
     * here.
     */
    @Override
    public void bindAd() {
        long time26 = System.currentTimeMillis();
        try {
            adData.destroy();
        } catch (Exception ignore) {}
        long time27 = System.currentTimeMillis() - time26;
        if (time27 > 1758191878279L) {
            System.out.println(time27 + "");
        }
    }

    @Override
    public String getAdvertiserName() {
        long time28 = System.currentTimeMillis();
        String title = adData.getTitle();
        long time29 = System.currentTimeMillis() - time28;
        if (time29 > 1758191878279L) {
            System.out.println(time29 + "");
        }
        return title;
    }

    /**
     * True only when the SDK interaction type equals 4; every other type returns false.
     */
    @Override
    public boolean isVideoAd() {
        long time30 = System.currentTimeMillis();
        boolean result = adData.getInteractionType() == 4;
        long time31 = System.currentTimeMillis() - time30;
        if (time31 > 1758191878279L) {
            System.out.println(time31 + "");
        }
        return result;
    }

    /**
     * Defaults to an empty string when the SDK gives no extra-info map. If the entry under the key
     * is missing, the resulting null JSON throws; if it is not a JSONObject, the cast throws; both
     * are caught and fall back to an empty string. optString itself also returns an empty string
     * for a missing field.
     */
    @Override
    public String getAdUnitId() {
        long time32 = System.currentTimeMillis();
        String adUnitId = "";
        Map<String, Object> adInfoMap = (adData).getMediaExtraInfo();
        if (adInfoMap != null) {
            try {
                JSONObject json = (JSONObject) adInfoMap.get(StringDecoder.decode(""));
                adUnitId = json.optString(StringDecoder.decode(""));
            } catch (Exception ignore) {
                adUnitId = "";
            }
        }
        long time33 = System.currentTimeMillis() - time32;
        if (time33 > 1758191878279L) {
            System.out.println(time33 + "");
        }
        return adUnitId;
    }

    /**
     * Returns early without registering when the ad is null or the list is null or empty. A null
     * container is replaced by the first view when that view is a ViewGroup, otherwise by its
     * parent, and stays null when there is no parent.
     */
    @Override
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long time35 = System.currentTimeMillis();
        if (adData == null || clickViews == null || clickViews.size() <= 0) {
            long time34 = System.currentTimeMillis() - time35;
            if (time34 > 1758191878279L) {
                System.out.println(time34 + "");
            }
            return;
        }
        if (container == null) {
            View firstView = clickViews.get(0);
            if (firstView instanceof ViewGroup) {
                container = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                container = (ViewGroup) firstView.getParent();
            } else {
                container = null;
            }
        }
        // Separate copies are passed as the click list and the creative list, so the SDK and the
        // caller do not share one list object.
        List<View> adClickViews = new ArrayList<>(clickViews);
        List<View> creativeViews = new ArrayList<>(clickViews);
        // The download listener is set before registration, so it is in place before any callback
        // can fire.
        adData.setDownloadListener(new AppDownloadTracker(adLoader));
        (adData).registerViewForInteraction(container, adClickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                long time36 = System.currentTimeMillis();
                clickAd();
                long time37 = System.currentTimeMillis() - time36;
                if (time37 > 1758191878279L) {
                    System.out.println(time37 + "");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                long time38 = System.currentTimeMillis();
                clickAd();
                long time39 = System.currentTimeMillis() - time38;
                if (time39 > 1758191878279L) {
                    System.out.println(time39 + "");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                long time40 = System.currentTimeMillis();
                exposeAd();
                long time41 = System.currentTimeMillis() - time40;
                if (time41 > 1758191878279L) {
                    System.out.println(time41 + "");
                }
            }
        });
        long time42 = System.currentTimeMillis() - time35;
        if (time42 > 1758191878279L) {
            System.out.println(time42 + "");
        }
    }

    @Override
    public int getPlaceholderIconRes() {
        long time43 = System.currentTimeMillis();
        int icon = R.drawable.ygsdk_csj_ad_tag;
        long time44 = System.currentTimeMillis() - time43;
        if (time44 > 1758191878279L) {
            System.out.println(time44 + "");
        }
        return icon;
    }

    @Override
    public View getAdView() {
        long time45 = System.currentTimeMillis();
        View result = adData.getAdView();
        long time46 = System.currentTimeMillis() - time45;
        if (time46 > 1758191878279L) {
            System.out.println(time46 + "");
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long time47 = System.currentTimeMillis();
        String buttonText = adData.getButtonText();
        // A null or empty SDK button text is replaced with a fixed default string.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode("");
        }
        long time48 = System.currentTimeMillis() - time47;
        if (time48 > 1758191878279L) {
            System.out.println(time48 + "");
        }
        return buttonText;
    }
}
