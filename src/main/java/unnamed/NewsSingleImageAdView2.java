/*
 * Binds a single-image news ad layout to the native ad base class. Each getter looks up one child
 * of the inflated container by id. setupImageDecorator hands the banner container to a
 * BannerImageRender, which is registered as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends AbstractNativeAdView {
    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public View getAdView() {
        // The element with id close_btn is what this layout reports as its ad view.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescriptionView() {
        // Description and title come from news_title and news_info respectively, and
        // getContentView reuses the title view.
        return container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_info);
    }

    @Override
    public void setupImageDecorator() {
        // The renderer wraps the news_single_img container found by getBannerContainer and then
        // receives ad callbacks as the listener.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer());
        setAdListener(bannerImageRender);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getCoverImage() {
        // This layout has no cover image or call-to-action view, so both getters return null.
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        return getTitleView();
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return container.findViewById(R.id.ad_tag);
    }
}
