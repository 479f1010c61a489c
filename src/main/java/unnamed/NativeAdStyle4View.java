/*
 * Binds a native ad into layout yg_sdk_native_ad_style_4 by giving AbstractNativeAdView the child
 * views it finds by id in the container. setNativeDate lets the base class bind the ad first. It
 * then fills the multi-image row from the ad's image URLs, loaded with Universal Image Loader. The
 * banner, cover image, call-to-action and tag slots return null, and the content view is the whole
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4View extends AbstractNativeAdView {

    public NativeAdStyle4View(Context context, ViewGroup container) {
        super(context, container);
    }
    private void bindImageViews(LinearLayout multiImgContainer, List<String> imageUrl) {
        long t0 = System.currentTimeMillis();

        // A null or empty URL list hides the whole image row and leaves its children as they were.
        if (imageUrl == null || imageUrl.isEmpty()) {
            ViewUtils.hideView(multiImgContainer);

            long t1 = System.currentTimeMillis() - t0;
            if (t1 > ((long) 1758191878099L)) {

                System.out.println(t1 + "ms)");
            }

            return;
        }

        // Bounded by both sides: with 5 URLs and 3 image slots, the first 3 URLs are shown and the
        // rest are ignored. With 2 URLs and 3 slots, the third slot is not touched and keeps its
        // earlier image and visibility.
        int maxImages = Math.min(imageUrl.size(), multiImgContainer.getChildCount());

        for (int i = 0; i < maxImages; i++) {
            // Every child of the row is assumed to be an ImageView; any other child type raises
            // ClassCastException.
            ImageView imageView = (ImageView) multiImgContainer.getChildAt(i);
            if (i < multiImgContainer.getChildCount()) {
                ViewUtils.showView(imageView);
                // ImageLoader loads asynchronously, and each slot gets a fresh options object from
                // ImageOptionsFactory.
                ImageLoader.getInstance().displayImage(imageUrl.get(i), imageView, ImageOptionsFactory.create());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // Shown after the loop, which undoes a hide left by an earlier ad that had no images.
        ViewUtils.showView(multiImgContainer);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


    }

    @Override
    public View getAdView() {
        long t0 = System.currentTimeMillis();

        // The ad view handed to the base class is the close button.
        View result =container.findViewById(R.id.close_btn);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();

        // The description slot is the view with id news_title.
        TextView result = (TextView) container.findViewById(R.id.news_title);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();

        // The title slot is the view with id news_info.
        TextView result = (TextView) container.findViewById(R.id.news_info);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        // Null means this layout offers no banner slot.
        return null;
    }
    @Override
    public void setNativeDate(BaseAdWrapper<?> data) {
        long t0 = System.currentTimeMillis();

        // The base class binds its views first, before the image row is filled.
        super.setNativeDate(data);
        LinearLayout multiImgContainer = container.findViewById(R.id.multiple_img_container);
        // Layouts without the image row skip image binding entirely.
        if (multiImgContainer != null) {
            bindImageViews(multiImgContainer, data.getImageUrls());
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


    }

    @Override
    public ImageView getCoverImage() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        // The whole inflated container is the content view, not a single child.
        return container;
    }

    @Override
    public TextView getCallToActionView() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return null;
    }

    @Override
    public ImageView getTagView() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return null;
    }

    @Override
    public int getLayoutRes() {
        long t0 = System.currentTimeMillis();

        // Layout that the container is expected to hold; every id lookup in this class refers to
        // it.
        int result = R.layout.yg_sdk_native_ad_style_4;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878099L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }
}
