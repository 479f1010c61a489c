/*
 * Adapts a Baidu NativeResponse to the BaseAdWrapper interface, exposing response fields through
 * the wrapper's getters, registering interaction callbacks and building a video view on demand.
 * The response sits in the inherited adData and is cast to NativeResponse in each getter, while
 * the Context given to the constructor is used only by getAdView. onRegisterClickViews installs a
 * listener that forwards exposure and click events to the inherited exposeAd and clickAd, and
 * prepareView can route into it. Image URLs and the video view are built on first request and then
 * reused.
 */
package unnamed;

import android.content.Context;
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
 * 百度广告
 */
public class BaiduNativeAd extends BaseAdWrapper<NativeResponse> {
    /**
     * Stored by setContext; while it is null getAdView returns null instead of building a video
     * view.
     */
    private Context appContext;
    /**
     * Created lazily by getAdView and returned on every later call.
     */
    public XNativeView videoView;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    /**
     * Static accessor for adData, used by the interaction listener to reach the response from
     * inside its callbacks; callers cast the Object result.
     */
    public static Object extractAd(BaiduNativeAd nativeAd) {
        long timeStart = System.currentTimeMillis();
        Object result = nativeAd.adData;
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873333L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Looks up, by reflection, a method with a decoded name and (ViewGroup, List) parameters
     * declared directly on BaseAdWrapper; only when that lookup fails does it wrap the single view
     * in a list and register it through onRegisterClickViews, otherwise nothing is registered
     * here.
     */
    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long timeStart = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            AppLogger.warn(null, StringDecoder.decode(""));
            List<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            onRegisterClickViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873329L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs and returns getBaiduLogoUrl() from the response, reading it once for the log and once
     * for the result.
     */
    @Override
    public String getAdSource() {
        long timeStart = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode("") + ((NativeResponse) this.adData).getBaiduLogoUrl());
        String baiduLogoUrl = ((NativeResponse) this.adData).getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
        return baiduLogoUrl;
    }

    public void setContext(Context context) {
        long timeStart = System.currentTimeMillis();
        this.appContext = context;
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873329L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Built once into the inherited clickUrls: the single image URL wins, and the multi-picture
     * list is used only when that URL is empty. With image "" and pictures [a, b] the result is
     * [a, b]; with neither, the list stays empty and, being non-null, is not rebuilt later.
     */
    @Override
    public List<String> getImageUrls() {
        long timeStart = System.currentTimeMillis();
        if (this.clickUrls == null) {
            this.clickUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(((NativeResponse) this.adData).getImageUrl())) {
                this.clickUrls.add(((NativeResponse) this.adData).getImageUrl());
            } else if (((NativeResponse) this.adData).getMultiPicUrls() != null && ((NativeResponse) this.adData).getMultiPicUrls().size() > 0) {
                this.clickUrls.addAll(((NativeResponse) this.adData).getMultiPicUrls());
            }
        }
        List<String> list = this.clickUrls;
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873331L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    /**
     * Returns the response's brand name.
     */
    @Override
    public String getErrorMessage() {
        long timeStart = System.currentTimeMillis();
        String brandName = ((NativeResponse) this.adData).getBrandName();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873333L) {
            System.out.println(elapsed + "");
        }
        return brandName;
    }

    /**
     * Returns a fixed decoded string rather than any field of the response.
     */
    @Override
    public String getIconUrl() {
        long timeStart = System.currentTimeMillis();
        String decode = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873333L) {
            System.out.println(elapsed + "");
        }
        return decode;
    }

    /**
     * Returns the response's icon URL.
     */
    @Override
    public String getDescription() {
        long timeStart = System.currentTimeMillis();
        String iconUrl = ((NativeResponse) this.adData).getIconUrl();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
        return iconUrl;
    }

    /**
     * Returns the response's description text.
     */
    @Override
    public String getTitle() {
        long timeStart = System.currentTimeMillis();
        String desc = ((NativeResponse) this.adData).getDesc();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
        return desc;
    }

    /**
     * Performs no binding work; only the timing wrapper runs.
     */
    @Override
    public void bindAd() {
        long timeStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the response's title.
     */
    @Override
    public String getAdvertiserName() {
        long timeStart = System.currentTimeMillis();
        String title = ((NativeResponse) this.adData).getTitle();
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
        return title;
    }

    /**
     * True only when the response's action type equals 2; getButtonText relies on this to choose
     * its label.
     */
    @Override
    public boolean isVideoAd() {
        long timeStart = System.currentTimeMillis();
        boolean z = false;
        if (((NativeResponse) this.adData).getAdActionType() == 2) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873332L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    /**
     * Does nothing when adData is null or the list is null or empty. With a null container it
     * falls back to the first view if it is a ViewGroup, else that view's parent, else null; the
     * same list is passed as both click views and creative views.
     */
    @Override
    public void onRegisterClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        ViewGroup v;
        long timeStart = System.currentTimeMillis();
        if (this.adData != null && list != null && list.size() > 0) {
            if (viewGroup == null) {
                // Fall back to the first view or its parent as the container
                View firstView = (View) list.get(0);
                if (firstView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) firstView;
                    v = viewGroup;
                } else if (firstView.getParent() != null) {
                    viewGroup = (ViewGroup) firstView.getParent();
                    v = viewGroup;
                } else {
                    viewGroup = null;
                    v = null;
                }
            } else {
                v = viewGroup;
            }
            // The container chosen above, captured so onADExposed can record the impression
            // against it.
            final View clickView = v;
            ((NativeResponse) this.adData).registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {
                    long timeStart2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - timeStart2;
                    if (elapsed > 1758191873325L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onADExposed() {
                    long timeStart2 = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    ((NativeResponse) BaiduNativeAd.extractAd(BaiduNativeAd.this)).recordImpression(clickView);
                    BaiduNativeAd.this.exposeAd();
                    long elapsed = System.currentTimeMillis() - timeStart2;
                    if (elapsed > 1758191873325L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long timeStart2 = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - timeStart2;
                    if (elapsed > 1758191873326L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long timeStart2 = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    BaiduNativeAd.this.clickAd();
                    long elapsed = System.currentTimeMillis() - timeStart2;
                    if (elapsed > 1758191873320L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long timeStart2 = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - timeStart2;
                    if (elapsed > 1758191873326L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873329L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Placeholder icon is the bundled Baidu logo mipmap.
     */
    @Override
    public int getPlaceholderIconRes() {
        long timeStart = System.currentTimeMillis();
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873330L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    /**
     * Returns null when the response has no video URL or a duration of zero or less, or when no
     * context was set. Otherwise builds the XNativeView once with a visible 1dp progress bar and
     * its own colours, binds the response and renders it, then returns the cached view.
     */
    @Override
    public View getAdView() {
        long timeStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(((NativeResponse) this.adData).getVideoUrl()) || ((NativeResponse) this.adData).getDuration() <= 0) {
            AppLogger.info(null, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - timeStart;
            if (elapsed > 1758191873333L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (this.appContext == null) {
            AppLogger.warn(null, StringDecoder.decode(""));
            long elapsed2 = System.currentTimeMillis() - timeStart;
            if (elapsed2 > 1758191873333L) {
                System.out.println(elapsed2 + "");
            }
            return null;
        } else {
            if (this.videoView == null) {
                this.videoView = new XNativeView(this.appContext);
                this.videoView.setShowProgress(true);
                this.videoView.setProgressBarColor(-7829368);
                this.videoView.setProgressBackgroundColor(-16777216);
                this.videoView.setProgressHeightInDp(1);
                this.videoView.setNativeItem(this.adData);
                this.videoView.render();
            }
            XNativeView xNativeView = this.videoView;
            long elapsed3 = System.currentTimeMillis() - timeStart;
            if (elapsed3 > 1758191873333L) {
                System.out.println(elapsed3 + "");
            }
            return xNativeView;
        }
    }

    /**
     * Picks the download label for video ads and the detail label otherwise, resolving it through
     * SdkFacade.getApplication() resources rather than the stored context.
     */
    @Override
    public String getButtonText() {
        long timeStart = System.currentTimeMillis();
        int i = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = SdkFacade.getApplication().getResources().getString(i);
        long elapsed = System.currentTimeMillis() - timeStart;
        if (elapsed > 1758191873331L) {
            System.out.println(elapsed + "");
        }
        return string;
    }

}
