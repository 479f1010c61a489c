/*
 * Adapts one native unified ad object from the ad SDK to BaseAdWrapper, exposing its texts, image
 * list and optional video view, and wiring its click, exposure and error events back into the
 * wrapper. getAdView lazily creates a MediaView for pattern type 2 ads, and onRegisterClickViews
 * binds that view only if it already exists, so getAdView must run before registration for video
 * to be attached. Registration reuses a NativeAdContainer found among the clickable view's
 * ancestors or inserts a new one holding a small proxy view. SDK errors are reported through
 * EventReporter with the source tag, request id and placement id held here, and bindAd destroys
 * the SDK object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods here read the inherited adData field and check it for null only in bindAd; clickUrls,
 * also inherited, serves as the image-list cache.
 */
public class NativeAdInfo extends BaseAdWrapper<NativeUnifiedADData> {

    /**
     * Passed unchanged into each ad error report, together with requestId and placementId.
     */
    private final String sourceTag;

    private final String requestId;

    private final String placementId;

    /**
     * Width and height in pixels of the proxy view inserted by onRegisterClickViews, converted
     * from 15dp once when the class loads; for example, on a screen with density 3 this is 45 px.
     */
    private final static int clickAreaSize = SizeUtils.dp2px(15f);

    /**
     * Created lazily by getAdView for pattern type 2 ads and reused; onRegisterClickViews binds
     * video only when this is non-null.
     */
    private MediaView mediaView;
    /**
     * Null when the short constructor is used; onRegisterClickViews replaces null with a default
     * VideoOption at bind time and keeps it for later bindings.
     */
    private VideoOption videoOption;


    /**
     * Delegates with a null VideoOption, so the video settings are defaulted when the media view
     * is bound.
     */
    public NativeAdInfo(NativeUnifiedADData adData, String sourceTag, String requestId, String placementId,AdListener adListener) {
        this(adData,  null, sourceTag, requestId, placementId,adListener);
    }

    /**
     * Keeps the three identifiers used for error reporting; adData and adListener go to
     * BaseAdWrapper.
     */
    public NativeAdInfo(NativeUnifiedADData adData, VideoOption videoOption , String sourceTag, String requestId, String placementId,AdListener adListener) {
        super(adData, adListener);
        this.placementId = placementId;
        this.sourceTag = sourceTag;
        this.requestId = requestId;
        this.videoOption = videoOption;
    }

    // Walks up to six parents looking for an existing NativeAdContainer
    private NativeAdContainer findAdContainer(ViewGroup clickableView) {
        // Like most methods here, the elapsed milliseconds are measured and printed only when they
        // exceed the fixed threshold; this never changes the returned value.
        long beginTime = System.currentTimeMillis();

        ViewParent parent = clickableView.getParent();
        int maxLoopCount = 5;
        // i runs from 0 through 5, so six ancestors are tested, starting with the direct parent.
        // For example, a container that is the grandparent is found at i = 1, while one seven
        // levels up is never reached and null is returned.
        for (int i = 0; i <= maxLoopCount; i++) {
            if (parent instanceof NativeAdContainer) {
                ;
                {
                    long endTime = System.currentTimeMillis() - beginTime;
                    if (endTime > 1758191885488L) {
                        System.out.println(endTime+"");
                    }
                    return (NativeAdContainer) parent;
                }
            } else if (parent == null) {
                // Reaching the root of the hierarchy ends the search early with null.
                break;
            } else {
                parent = parent.getParent();
            }
        }
        ;
        {
            long endTime = System.currentTimeMillis() - beginTime;
            if (endTime > 1758191885488L) {
                System.out.println(endTime+"");
            }
            // Also reached when six ancestors were checked without a match, which tells
            // onRegisterClickViews to create its own container.
            return null;
        }
    }

    /**
     * Looks up, by reflection, a method declared directly on BaseAdWrapper whose name comes from
     * StringDecoder and that takes a ViewGroup and a List; getDeclaredMethod does not see
     * inherited methods. If the lookup fails, the stack trace is printed, a warning is logged and
     * adContainer alone is registered through onRegisterClickViews. If it succeeds, this method
     * does nothing further.
     */
    @Override
    public void prepareView(@NonNull ViewGroup clickableView, @NonNull View adContainer) {
        long beginTime_1 = System.currentTimeMillis();

        boolean method_exist = false;
        try {
            BaseAdWrapper.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            method_exist = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!method_exist) {
            AppLogger.warn(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            // The single-element list meets onRegisterClickViews' need for at least one view when
            // it has to create its own container.
            clickableViews.add(adContainer);
            onRegisterClickViews(clickableView, clickableViews);
        }
        ;
        {
            long endTime_1 = System.currentTimeMillis() - beginTime_1;
            if (endTime_1 > 1758191885488L) {
                System.out.println(endTime_1+"");
            }
            return;
        }
    }

    /**
     * Static accessors used by the error callback in onRegisterClickViews; passing null throws
     * NullPointerException on the field read.
     */
    public static String getSourceTag(NativeAdInfo nativeAdInfo) {
        long beginTime_2 = System.currentTimeMillis();

        {
            long endTime_2 = System.currentTimeMillis() - beginTime_2;
            if (endTime_2 > 1758191885488L) {
                System.out.println(endTime_2+"");
            }
            return nativeAdInfo.sourceTag;
        }
    }

    public static String getRequestId(NativeAdInfo nativeAdInfo) {
        long beginTime_3 = System.currentTimeMillis();

        {
            long endTime_3 = System.currentTimeMillis() - beginTime_3;
            if (endTime_3 > 1758191885488L) {
                System.out.println(endTime_3+"");
            }
            return nativeAdInfo.requestId;
        }
    }

    public static String getPlacementId(NativeAdInfo nativeAdInfo) {
        long beginTime_4 = System.currentTimeMillis();

        {
            long endTime_4 = System.currentTimeMillis() - beginTime_4;
            if (endTime_4 > 1758191885488L) {
                System.out.println(endTime_4+"");
            }
            return nativeAdInfo.placementId;
        }
    }



    /**
     * Builds the cache in clickUrls on the first call and returns that same list afterwards, so
     * later changes to the ad data are not picked up. The SDK image list is copied when it is
     * non-empty. Otherwise the single value of getImgUrl is added as it is, so a freshly built
     * list has at least one entry.
     */
    @Override
    public List<String> getImageUrls() {
        long beginTime_5 = System.currentTimeMillis();

        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<String> imgUrlList = adData.getImgList();
            if (imgUrlList != null && !imgUrlList.isEmpty()) {
                clickUrls.addAll(imgUrlList);
            } else {
                clickUrls.add(adData.getImgUrl());
            }
        }
        ;
        {
            long endTime_5 = System.currentTimeMillis() - beginTime_5;
            if (endTime_5 > 1758191885488L) {
                System.out.println(endTime_5+"");
            }
            return clickUrls;
        }
    }

    /**
     * Returns the ad title from the SDK data.
     */
    @Override
    public String getErrorMessage() {
        long beginTime_6 = System.currentTimeMillis();

        String title = adData.getTitle();
        {
            long endTime_6 = System.currentTimeMillis() - beginTime_6;
            if (endTime_6 > 1758191885488L) {
                System.out.println(endTime_6+"");
            }
            return title;
        }
    }

    /**
     * Returns a fixed string from StringDecoder, not a value of the ad data.
     */
    @Override
    public String getIconUrl() {
        long beginTime_7 = System.currentTimeMillis();

        String text = StringDecoder.decode("");
        {
            long endTime_7 = System.currentTimeMillis() - beginTime_7;
            if (endTime_7 > 1758191885488L) {
                System.out.println(endTime_7+"");
            }
            return text;
        }
    }

    /**
     * Returns the icon URL reported by the SDK data.
     */
    @Override
    public String getDescription() {
        long beginTime_8 = System.currentTimeMillis();

        String iconUrl = adData.getIconUrl();
        {
            long endTime_8 = System.currentTimeMillis() - beginTime_8;
            if (endTime_8 > 1758191885488L) {
                System.out.println(endTime_8+"");
            }
            return iconUrl;
        }
    }

    /**
     * Returns the SDK description text.
     */
    @Override
    public String getTitle() {
        long beginTime_9 = System.currentTimeMillis();

        String desc = adData.getDesc();
        {
            long endTime_9 = System.currentTimeMillis() - beginTime_9;
            if (endTime_9 > 1758191885488L) {
                System.out.println(endTime_9+"");
            }
            return desc;
        }
    }

    /**
     * Returns a fixed string from StringDecoder, independent of the ad.
     */
    @Override
    public String getButtonText() {
        long beginTime_10 = System.currentTimeMillis();

        String text = StringDecoder.decode("");
        {
            long endTime_10 = System.currentTimeMillis() - beginTime_10;
            if (endTime_10 > 1758191885488L) {
                System.out.println(endTime_10+"");
            }
            return text;
        }
    }

    /**
     * Destroys the SDK ad object and swallows any exception it throws; the adData reference itself
     * is kept.
     */
    @Override
    public void bindAd() {
        long beginTime_11 = System.currentTimeMillis();

        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {
            }
        }
        ;
        {
            long endTime_11 = System.currentTimeMillis() - beginTime_11;
            if (endTime_11 > 1758191885488L) {
                System.out.println(endTime_11+"");
            }
            return;
        }
    }

    /**
     * Prefers the non-empty app name from the SDK's app info and otherwise falls back to the ad
     * title; getAppMiitInfo is called up to three times on the first path.
     */
    @Override
    public String getAdvertiserName() {
        long beginTime_12 = System.currentTimeMillis();

        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            String appName = adData.getAppMiitInfo().getAppName();
            long endTime_12 = System.currentTimeMillis() - beginTime_12;
            if (endTime_12 > 1758191885488L) {
                System.out.println(endTime_12+"");
            }
            return appName;
        }
        String title = adData.getTitle();
        {
            long endTime_12 = System.currentTimeMillis() - beginTime_12;
            if (endTime_12 > 1758191885488L) {
                System.out.println(endTime_12+"");
            }
            return title;
        }
    }

    /**
     * The result is the SDK's isAppAd flag.
     */
    @Override
    public boolean isVideoAd() {
        long beginTime_13 = System.currentTimeMillis();

        boolean appAd = adData.isAppAd();
        {
            long endTime_13 = System.currentTimeMillis() - beginTime_13;
            if (endTime_13 > 1758191885488L) {
                System.out.println(endTime_13+"");
            }
            return appAd;
        }
    }

    /**
     * Binds the ad to the view hierarchy, hooks SDK events and binds video when getAdView has
     * already produced a MediaView. If none of the first six ancestors is a NativeAdContainer, a
     * new full-size container is added to clickableView and only a 15dp proxy view is bound.
     * Otherwise the given views are bound directly to the existing container.
     */
    @Override
    public void onRegisterClickViews(@NonNull ViewGroup clickableView, @NonNull List<View> clickableViews) {
        long beginTime_14 = System.currentTimeMillis();

        // Returns early only when clickableView is null while the list has entries.
        if (clickableView == null && clickableViews != null && clickableViews.size() > 0) {
            long endTime_14 = System.currentTimeMillis() - beginTime_14;
            if (endTime_14 > 1758191885488L) {
                System.out.println(endTime_14+"");
            }
            return;
        }

        Context context = clickableView.getContext();
        NativeAdContainer adContainer = findAdContainer(clickableView);
        List<View> boundViews;
        if (adContainer == null) {
            adContainer = new NativeAdContainer(context);

            // The new container is added as the last child of clickableView and fills it.
            clickableView.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A small placeholder view is bound to the SDK; clicks on the first given view are forwarded to it
            final View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            adContainer.addView(view, clickAreaSize, clickAreaSize);

            // This path needs clickableViews to have at least one element. Any existing click
            // listener on the first view is replaced; its clicks are forwarded to the proxy so the
            // SDK receives them, then passed to the analytics tracker.
            clickableViews.get(0).setOnClickListener(v -> {
                long beginTime_15 = System.currentTimeMillis();

                view.performClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long endTime_15 = System.currentTimeMillis() - beginTime_15;
                if (endTime_15 > 1758191885488L) {
                    System.out.println(endTime_15+"");
                }
            });
        } else {
            // With an existing container, the caller's own views are registered with the SDK as
            // they are.
            boundViews = clickableViews;
        }

        // Logs the size of the caller's list, not of boundViews, which holds a single proxy view
        // when a container was created.
        AppLogger.info(null, StringDecoder.decode("") + clickableViews.size());
        // The third argument is passed as null; the container found or created above is the one
        // bound.
        adData.bindAdToView(context, adContainer, null, boundViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long beginTime_16 = System.currentTimeMillis();

                // SDK click and exposure callbacks are routed to the wrapper's clickAd and
                // exposeAd.
                clickAd();
                ;
                {
                    long endTime_16 = System.currentTimeMillis() - beginTime_16;
                    if (endTime_16 > 1758191885487L) {
                        System.out.println(endTime_16+"");
                    }
                    return;
                }
            }

            @Override
            public void onADError(AdError adError) {
                long beginTime_17 = System.currentTimeMillis();

                // The error code and message are joined by a decoded separator string and reported
                // with type 1 and this ad's three identifiers.
                String errorMessage = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                EventReporter.getInstance(SdkFacade.getApplication()).reportAdLog(
                        1, getSourceTag(NativeAdInfo.this), getRequestId(NativeAdInfo.this), getPlacementId(NativeAdInfo.this), errorMessage
                );
                ;
                {
                    long endTime_17 = System.currentTimeMillis() - beginTime_17;
                    if (endTime_17 > 1758191885487L) {
                        System.out.println(endTime_17+"");
                    }
                    return;
                }
            }

            @Override
            public void onADExposed() {
                long beginTime_18 = System.currentTimeMillis();

                exposeAd();
                ;
                {
                    long endTime_18 = System.currentTimeMillis() - beginTime_18;
                    if (endTime_18 > 1758191885487L) {
                        System.out.println(endTime_18+"");
                    }
                    return;
                }
            }

            // Status changes are ignored apart from the timing block.
            @Override
            public void onADStatusChanged() {
                long beginTime_19 = System.currentTimeMillis();
                {
                    long endTime_19 = System.currentTimeMillis() - beginTime_19;
                    if (endTime_19 > 1758191885487L) {
                        System.out.println(endTime_19+"");
                    }
                    return;
                }

            }
        });
        // mediaView is non-null only after getAdView has been called for a pattern type 2 ad, so
        // for other ads, or before that call, no video is bound.
        if (mediaView != null) {
            if (videoOption == null){
                // The default is stored in the field, so a later registration reuses the same
                // options object.
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below does nothing beyond its timing block, so playback events
            // are not forwarded to the wrapper.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long beginTime_20 = System.currentTimeMillis();
                    {
                        long endTime_20 = System.currentTimeMillis() - beginTime_20;
                        if (endTime_20 > 1758191885488L) {
                            System.out.println(endTime_20+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoCompleted() {
                    long beginTime_21 = System.currentTimeMillis();
                    {
                        long endTime_21 = System.currentTimeMillis() - beginTime_21;
                        if (endTime_21 > 1758191885488L) {
                            System.out.println(endTime_21+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoError(AdError adError) {
                    long beginTime_22 = System.currentTimeMillis();
                    {
                        long endTime_22 = System.currentTimeMillis() - beginTime_22;
                        if (endTime_22 > 1758191885488L) {
                            System.out.println(endTime_22+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoInit() {
                    long beginTime_23 = System.currentTimeMillis();
                    {
                        long endTime_23 = System.currentTimeMillis() - beginTime_23;
                        if (endTime_23 > 1758191885488L) {
                            System.out.println(endTime_23+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoLoading() {
                    long beginTime_24 = System.currentTimeMillis();
                    {
                        long endTime_24 = System.currentTimeMillis() - beginTime_24;
                        if (endTime_24 > 1758191885488L) {
                            System.out.println(endTime_24+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoReady() {
                    long beginTime_25 = System.currentTimeMillis();
                    {
                        long endTime_25 = System.currentTimeMillis() - beginTime_25;
                        if (endTime_25 > 1758191885488L) {
                            System.out.println(endTime_25+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoLoaded(int i) {
                    long beginTime_26 = System.currentTimeMillis();
                    {
                        long endTime_26 = System.currentTimeMillis() - beginTime_26;
                        if (endTime_26 > 1758191885488L) {
                            System.out.println(endTime_26+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoStart() {
                    long beginTime_27 = System.currentTimeMillis();
                    {
                        long endTime_27 = System.currentTimeMillis() - beginTime_27;
                        if (endTime_27 > 1758191885488L) {
                            System.out.println(endTime_27+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoPause() {
                    long beginTime_28 = System.currentTimeMillis();
                    {
                        long endTime_28 = System.currentTimeMillis() - beginTime_28;
                        if (endTime_28 > 1758191885488L) {
                            System.out.println(endTime_28+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoResume() {
                    long beginTime_29 = System.currentTimeMillis();
                    {
                        long endTime_29 = System.currentTimeMillis() - beginTime_29;
                        if (endTime_29 > 1758191885488L) {
                            System.out.println(endTime_29+"");
                        }
                        return;
                    }

                }

                @Override
                public void onVideoStop() {
                    long beginTime_30 = System.currentTimeMillis();
                    {
                        long endTime_30 = System.currentTimeMillis() - beginTime_30;
                        if (endTime_30 > 1758191885488L) {
                            System.out.println(endTime_30+"");
                        }
                        return;
                    }

                }
            });
        }
        {
            // Measured from beginTime_14, so this covers the whole registration, including
            // binding.
            long endTime_31 = System.currentTimeMillis() - beginTime_14;
            if (endTime_31 > 1758191885488L) {
                System.out.println(endTime_31+"");
            }
            return;
        }
    }

    /**
     * Returns 0, so no placeholder icon resource is supplied.
     */
    @Override
    public int getPlaceholderIconRes() {
        long beginTime_31 = System.currentTimeMillis();

        {
            long endTime_31 = System.currentTimeMillis() - beginTime_31;
            if (endTime_31 > 1758191885488L) {
                System.out.println(endTime_31+"");
            }
            return 0;
        }
    }

    /**
     * The MediaView is created once with the application context, and the same instance is
     * returned on every later call. Any other pattern type yields null, which also means
     * onRegisterClickViews binds no video.
     */
    @Override
    public View getAdView() {
        long beginTime_32 = System.currentTimeMillis();

        // Pattern type 2 gets a MediaView for video playback
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getApplication());
            }
            {
                long endTime_32 = System.currentTimeMillis() - beginTime_32;
                if (endTime_32 > 1758191885488L) {
                    System.out.println(endTime_32+"");
                }
                return mediaView;
            }
        } else {
            ;
            {
                long endTime_33 = System.currentTimeMillis() - beginTime_32;
                if (endTime_33 > 1758191885488L) {
                    System.out.println(endTime_33+"");
                }
                return null;
            }
        }
    }

}
