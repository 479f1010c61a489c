/*
 * Binds the style-13 native ad layout, which supplies only a title and a single-image area. That
 * area, found by id, is both the banner container and the content view, and it receives a
 * BannerImageRender in setupImageDecorator. The ad view, description, cover, call-to-action and
 * tag roles all return null. As a result, AbstractNativeAdView attaches no click-to-close handler
 * for this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle13View extends AbstractNativeAdView {
    public NativeAdStyle13View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        long startTs = System.currentTimeMillis();
        View adView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return adView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTs = System.currentTimeMillis();
        TextView descriptionView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return descriptionView;
    }

    @Override
    public TextView getTitleView() {
        long startTs = System.currentTimeMillis();
        // The only text view this style provides.
        TextView titleView = container.findViewById(R.id.news_title);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return titleView;
    }

    @Override
    public void setupImageDecorator() {
        long startTs = System.currentTimeMillis();
        // The renderer is built on getBannerContainer, so it depends on news_single_img being
        // present in the inflated layout.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return bannerContainer;
    }

    /**
     * Always null, because this layout has no separate cover image view.
     */
    @Override
    public ImageView getCoverImage() {
        long startTs = System.currentTimeMillis();
        ImageView coverImageView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return coverImageView;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTs = System.currentTimeMillis();
        View contentView = getBannerContainer();
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return contentView;
    }

    @Override
    public TextView getCallToActionView() {
        long startTs = System.currentTimeMillis();
        TextView callToActionView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return callToActionView;
    }

    @Override
    public ImageView getTagView() {
        long startTs = System.currentTimeMillis();
        ImageView adTagView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return adTagView;
    }

    @Override
    public int getLayoutRes() {
        long startTs = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_13;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878090L) {
            System.out.println(costMS + "ms)");
        }
        return layoutRes;
    }
}
