/*
 * Supplies the views of an interaction-ad layout to BaseInteractionView by looking each id up in
 * rootView, and installs ImageListBinder to fill the image area. The icon and media getters return
 * null. When an ad carries more than one image URL, the binder adds up to three thumbnail
 * ImageViews to the little-image LinearLayout; otherwise it renders one image into the big-image
 * container through BannerImageRender. The binder keeps both target views from the moment it is
 * built, so setupImageContainer must run after the layout is in rootView, or the lookups return
 * null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdViewHolder extends BaseInteractionView {

    /**
     * Caps the thumbnails per ad: with five URLs, only the first three are considered.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public InteractionAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long functionStartTime = System.currentTimeMillis();
        // Every lookup below searches rootView, which must hold this layout.
        int yg_sdk_interction_style_1 = R.layout.yg_sdk_interction_style_1;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        // The duration is printed only above the fixed threshold, and the result is unchanged.
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return yg_sdk_interction_style_1;
    }

    @Override
    public TextView getTitleView() {
        long functionStartTime = System.currentTimeMillis();
        // A missing id yields null, and a view of the wrong type makes the cast throw.
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getSubTitleView() {
        long functionStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getClickButton() {
        long functionStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return textView;
    }

    @Override
    @NonNull
    public View getTitleImageView() {
        long functionStartTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long functionStartTime = System.currentTimeMillis();
        // The big-image area is cast to ViewGroup because BannerImageRender and ViewUtils.show
        // receive it as a container.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public void setupImageContainer() {
        long functionStartTime = System.currentTimeMillis();
        // Both target views are resolved once here and held by the binder, so a later swap of the
        // layout is not seen.
        setImageBinder(new ImageListBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
    }

    @Override
    public ImageView getAdTagView() {
        long functionStartTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return imageView;
    }

    /**
     * No icon view is looked up; callers receive null, and getMediaView below does the same.
     */
    @Override
    public ImageView getIconView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long functionStartTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return closeView;
    }

    @Override
    public TextView getCountdownView() {
        long functionStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getMediaView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878077L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    /**
     * Fills an ad's image area by one of two paths chosen in bindData: a thumbnail strip for
     * several URLs, or a single rendered image.
     */
    public static class ImageListBinder extends BaseImageBinder {

        private LinearLayout layout;

        /**
         * One default options object is shared by every thumbnail this binder loads.
         */
        private ImageDisplayOptions displayOptions = ImageOptionsFactory.getDefaultOptions();

        private ViewGroup container;

        public ImageListBinder(ViewGroup container, LinearLayout layout) {
            this.container = container;
            this.layout = layout;
        }

        private void loadImageList(BaseAdWrapper<?> nativeAd) {
            long functionStartTime = System.currentTimeMillis();
            // Without a thumbnail layout, nothing is shown and the method returns early.
            if (layout == null) {
                long functionDuration = System.currentTimeMillis() - functionStartTime;
                if (functionDuration > 1758191878077L) {
                    System.out.println(functionDuration + "ms)");
                }
                return;
            }
            // Thumbnails from an earlier binding are removed first, so rebinding does not stack
            // old images.
            layout.removeAllViews();
            List<String> imageList = nativeAd.getImageUrls();
            // Example: with 2 URLs the count is 2; with 7 URLs it is 3.
            int count = Math.min(imageList.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imageList.get(i);
                // Empty URLs are skipped but still use up a slot: for ["a","","b","c"] only a and
                // b are shown.
                if (!TextUtils.isEmpty(url)) {
                    ImageView contentImage = new ImageView(layout.getContext());
                    contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int color = layout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg);
                    contentImage.setBackgroundColor(color);
                    layout.addView(contentImage);

                    // The view must be added before this call, because LinearLayout assigns its
                    // own LayoutParams on addView and getLayoutParams is null until then.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentImage.getLayoutParams();
                    // -1 is MATCH_PARENT, so each thumbnail fills the strip's height at a fixed
                    // width of 104dp.
                    params.height = -1;
                    params.width = DisplayUtils.dp2px(104.0F);
                    params.setMargins(DisplayUtils.dp2px(2.5F), 0, DisplayUtils.dp2px(2.0F), 0);
                    contentImage.setLayoutParams(params);
                    ImageLoader3.getInstance().loadImage(url, contentImage, displayOptions);
                }
            }
            // This runs even when every URL was empty and no thumbnail was added.
            ViewUtils.show(layout);
            long functionDuration = System.currentTimeMillis() - functionStartTime;
            if (functionDuration > 1758191878077L) {
                System.out.println(functionDuration + "ms)");
            }
        }

        private void loadSingleImage(BaseAdWrapper<?> nativeAd) {
            long functionStartTime = System.currentTimeMillis();
            // A new render is created on each call and given style 1 before it shows the ad.
            BannerImageRender imageRender = new BannerImageRender(container);
            imageRender.setImageStyle(1);
            imageRender.showItem(nativeAd);
            ViewUtils.show(container);
            long functionDuration = System.currentTimeMillis() - functionStartTime;
            if (functionDuration > 1758191878077L) {
                System.out.println(functionDuration + "ms)");
            }
        }

        @Override
        public void bindData(BaseAdWrapper<?> ad) {
            long functionStartTime = System.currentTimeMillis();
            if (ad != null) {
                List<String> urls = ad.getImageUrls();
                // A null list, an empty list or a list with one URL all take the single-image
                // path; the list path needs two or more URLs.
                if (urls != null && urls.size() > 1) {
                    loadImageList(ad);
                } else {
                    loadSingleImage(ad);
                }
            }
            long functionDuration = System.currentTimeMillis() - functionStartTime;
            if (functionDuration > 1758191878077L) {
                System.out.println(functionDuration + "ms)");
            }
        }
    }
}
