/*
 * Adapts a Baidu NativeResponse held in adData to the BaseAdWrapper contract, so shared ad views
 * can read its text, images and button label and can hook its clicks and impressions. Each text
 * getter forwards one NativeResponse field, and the comment on each getter names that field. Image
 * URLs are built once and then cached in clickUrls. prepareView uses reflection to decide whether
 * to register the click view itself. onRegisterClickViews hands the views to the SDK and maps its
 * exposure and click callbacks to exposeAd and clickAd, recording the impression on the same
 * container that was registered.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes adData a NativeResponse, so every getter below can call SDK methods on
 * it directly.
 */
public class BaiduNativeAd2 extends BaseAdWrapper<NativeResponse> {

    public BaiduNativeAd2(NativeResponse adData, AdListener adListener) {
        super(adData, adListener);
    }

    @Override
    public String getAdSource() {
        // The millisecond timing around each method body prints the duration only when it exceeds
        // the fixed threshold, and it never changes the returned value.
        long functionStartTime = System.currentTimeMillis();
        // The ad source value is the response's Baidu logo URL.
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long functionStartTime = System.currentTimeMillis();
        // The list is built only on the first call and then reused from clickUrls, so later
        // changes to adData's images are not picked up.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            // The single image URL wins over the multi-picture list: with image "a" and pictures
            // ["b","c"] the result is ["a"]; with no image and no pictures it is an empty list,
            // not null.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                clickUrls.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                clickUrls.addAll(adData.getMultiPicUrls());
            }
        }
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return clickUrls;
    }

    @Override
    public String getIconUrl() {
        long functionStartTime = System.currentTimeMillis();
        // The icon URL comes from StringDecoder, not from adData.
        String decoded = StringDecoder.decode("");
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return decoded;
    }

    @Override
    public String getDescription() {
        long functionStartTime = System.currentTimeMillis();
        // The description value is the response's icon URL.
        String iconUrl = adData.getIconUrl();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
        return iconUrl;
    }

    @Override
    public String getTitle() {
        long functionStartTime = System.currentTimeMillis();
        // The title value is the response's description text.
        String desc = adData.getDesc();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
        return desc;
    }

    /**
     * Nothing is bound here; the interaction wiring runs through prepareView and
     * onRegisterClickViews.
     */
    @Override
    public void bindAd() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
    }

    @Override
    public String getAdvertiserName() {
        long functionStartTime = System.currentTimeMillis();
        // The advertiser name value is the response's title.
        String title = adData.getTitle();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
        return title;
    }

    @Override
    public View getAdView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        // This wrapper supplies no view of its own, so callers get null.
        return null;
    }

    @Override
    public void prepareView(@NonNull final ViewGroup bannerContainer, @NonNull final View clickView) {
        long functionStartTime = System.currentTimeMillis();
        boolean needRegisterClickViews = true;
        // Register the click view here only when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod checks only methods declared on BaseAdWrapper itself, not
            // inherited ones, and the method name comes from StringDecoder.
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            needRegisterClickViews = false;
        } catch (NoSuchMethodException e) {
            // A missing method is the path that turns registration on; the exception is printed,
            // not rethrown.
            e.printStackTrace();
        }

        if (needRegisterClickViews) {
            String msg = StringDecoder.decode("");
            AppLogger.warn(null, msg);
            // The single click view is wrapped in a one-element list to fit the
            // onRegisterClickViews signature.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            onRegisterClickViews(bannerContainer, clickableViews);
        }
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
    }

    @Override
    public boolean isVideoAd() {
        long functionStartTime = System.currentTimeMillis();
        // The result is true only when the action type is exactly 2, and getButtonText picks its
        // label from it.
        boolean b = adData.getAdActionType() == 2;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return b;
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup bannerContainer, @NonNull List<View> clickableViews) {
        long functionStartTime = System.currentTimeMillis();
        // With a null adData or a null or empty view list, nothing is registered, so no exposure
        // or click callbacks will fire.
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
            // Without a container, use the first clickable view or its parent
            if (bannerContainer == null) {
                // Example: a TextView inside a FrameLayout gives the FrameLayout; a view with no
                // parent leaves the container null, and that null is still passed on.
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    bannerContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    bannerContainer = (ViewGroup) view.getParent();
                }
            }
            // The anonymous listener may capture only effectively final locals, and
            // bannerContainer may have been reassigned above, so a final copy is taken.
            final ViewGroup bannerContainer2 = bannerContainer;
            // The same list is passed for both view-list parameters, so each clickable view fills
            // both roles.
            adData.registerViewForInteraction(bannerContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long functionStartTime = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    ((NativeResponse) getResponse(BaiduNativeAd2.this)).recordImpression(bannerContainer2);
                    exposeAd();
                    long functionDuration = System.currentTimeMillis() - functionStartTime;
                    if (functionDuration > 1758191873334L) {
                        System.out.println(functionDuration + "");
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long functionStartTime = System.currentTimeMillis();
                    long functionDuration = System.currentTimeMillis() - functionStartTime;
                    if (functionDuration > 1758191873334L) {
                        System.out.println(functionDuration + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long functionStartTime = System.currentTimeMillis();
                    String msg = StringDecoder.decode("");
                    AppLogger.warn(null, msg);
                    // The click is logged first and then forwarded to the base class through
                    // clickAd.
                    clickAd();
                    long functionDuration = System.currentTimeMillis() - functionStartTime;
                    if (functionDuration > 1758191873334L) {
                        System.out.println(functionDuration + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long functionStartTime = System.currentTimeMillis();
                    long functionDuration = System.currentTimeMillis() - functionStartTime;
                    if (functionDuration > 1758191873334L) {
                        System.out.println(functionDuration + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long functionStartTime = System.currentTimeMillis();
                    long functionDuration = System.currentTimeMillis() - functionStartTime;
                    if (functionDuration > 1758191873334L) {
                        System.out.println(functionDuration + "");
                    }
                }
            });
        }
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
    }

    @Override
    public int getPlaceholderIconRes() {
        long functionStartTime = System.currentTimeMillis();
        // The placeholder is the Baidu logo mipmap bundled with this ad source.
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873335L) {
            System.out.println(functionDuration + "");
        }
        return ygsdk_baidu_ad_logo;
    }

    @Override
    public String getButtonText() {
        long functionStartTime = System.currentTimeMillis();
        // Example: action type 2 selects the download label; any other value selects the detail
        // label.
        int stringResId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The string is read through SdkFacade's application, so that application must be
        // available before this is called.
        String string = SdkFacade.getApplication().getResources().getString(stringResId);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return string;
    }

    /**
     * This static accessor lets the anonymous listener read adData through the outer instance; the
     * result is an Object, so the caller casts it back to NativeResponse.
     */
    public static Object getResponse(BaiduNativeAd2 n) {
        long functionStartTime = System.currentTimeMillis();
        Object o = n.adData;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return o;
    }

    @Override
    public String getErrorMessage() {
        long functionStartTime = System.currentTimeMillis();
        // The error message value is the response's brand name.
        String brandName = adData.getBrandName();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191873336L) {
            System.out.println(functionDuration + "");
        }
        return brandName;
    }

}
