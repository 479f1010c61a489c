/*
 * Adapts a Baidu NativeResponse, held in adData, to BaseAdWrapper. The text getters read fields of
 * that response, and getAdView lazily builds and renders one XNativeView for it.
 * onRegisterClickViews registers views with the response so that its exposure and click callbacks
 * reach exposeAd and clickAd. prepareView checks by reflection whether BaseAdWrapper declares a
 * given method, and only when it does not does it register the single click view itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明：百度原生广告
 */
public class BaiduNativeAd3 extends BaseAdWrapper<NativeResponse> {

    /**
     * Read only by getAdView, which returns null while this is null; the constructor sets it
     * through setContext.
     */
    private Context context;
    /**
     * Built on the first getAdView call with a non-null context and returned unchanged afterwards.
     */
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View clickView) {
        long l = System.currentTimeMillis();
        boolean hasRegisterViewForInteraction = false;
        try {
            // getDeclaredMethod sees only methods declared on BaseAdWrapper itself, not inherited
            // ones; a NoSuchMethodException leaves the flag false.
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasRegisterViewForInteraction = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The fallback wraps clickView in a one-element list and passes parent as the container to
        // onRegisterClickViews.
        if (!hasRegisterViewForInteraction){
            AppLogger.warn(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(parent, clickViews);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873338L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public String getAdSource() {
        long l = System.currentTimeMillis();
        String temp = adData.getBaiduLogoUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    public void setContext(Context context) {
        long l = System.currentTimeMillis();
        this.context = context;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873338L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        // The list is built once and cached, so later calls return the same list. The single image
        // URL wins; the multi-picture URLs are used only when it is empty. If both are absent, an
        // empty list is cached.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                clickUrls.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                clickUrls.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> temp = clickUrls;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public String getErrorMessage() {
        long l = System.currentTimeMillis();
        String temp = adData.getBrandName();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873354L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        // Returns a decoded constant and reads nothing from adData.
        String temp = StringDecoder.decode("");
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873354L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public String getDescription() {
        long l = System.currentTimeMillis();
        String temp = adData.getIconUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        String temp = adData.getDesc();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public void bindAd() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public String getAdvertiserName() {
        long l = System.currentTimeMillis();
        String temp = adData.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public boolean isVideoAd() {
        long l = System.currentTimeMillis();
        // action type 2: download ad
        boolean temp = adData.getAdActionType() == 2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873354L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup clickView, @NonNull List<View> views) {
        long l = System.currentTimeMillis();
        // Nothing is registered when adData is null or no views are given; the method then only
        // runs its timing check.
        if (adData != null && views != null && views.size() > 0) {
            ViewGroup targetView = clickView;
            // When no container is given, the first view is used if it is a ViewGroup, otherwise
            // its parent cast to ViewGroup. If it has no parent, targetView stays null.
            if (targetView == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    targetView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    targetView = (ViewGroup) view.getParent();
                }
            }
            // targetView is reassigned above, so the anonymous listener cannot capture it; this
            // copy is effectively final and can be captured.
            View exposureView = targetView;
            // The same list is passed as both view-list arguments, so every given view is
            // registered in both roles.
            adData.registerViewForInteraction(targetView, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long l = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    // The impression is recorded against the container before exposeAd reports the
                    // exposure.
                    adData.recordImpression(exposureView);
                    exposeAd();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191873337L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onADExposureFailed(int errorType) {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191873337L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191873337L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long l = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    // Only this click callback is forwarded to clickAd.
                    clickAd();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191873337L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191873337L) {
                        System.out.println(l2 + "");
                    }
                }
            });
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public int getPlaceholderIconRes() {
        long l = System.currentTimeMillis();
        int temp = R.mipmap.ygsdk_baidu_ad_logo;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873339L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        // Without a context no XNativeView can be created, so null is returned and nothing is
        // cached.
        if (context == null) {
            AppLogger.warn(null, StringDecoder.decode(""));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191873354L) {
                System.out.println(l2 + "");
            }
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // Shows a 1 dp gray progress bar on a black background. The item is set before render
            // so that render has the response to draw.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        XNativeView temp = nativeView;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873355L) {
            System.out.println(l2 + "");
        }
        return temp;
    }

    @Override
    public String getButtonText() {
        long l = System.currentTimeMillis();
        // isVideoAd is true for action type 2, which selects the download label; every other type
        // selects the detail label. The string comes from the application's resources, not from
        // the stored context.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String temp = SdkFacade.getApplication().getResources().getString(resId);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191873354L) {
            System.out.println(l2 + "");
        }
        return temp;
    }
}
