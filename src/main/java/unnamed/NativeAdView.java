/*
 * Maps the parts of one native ad layout to the views the base class asks for. Each getter looks
 * up a view by id inside container, which gives null when that id is absent. Images are drawn by a
 * BannerImageRender bound to the banner container. getLayoutRes names the layout these ids belong
 * to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView extends AbstractNativeAdView {

    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        // Nothing is cached, so each call searches container again. This getter returns the view
        // with the close button id.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Nullable
    @Override
    public ViewGroup getOptionalContainer() {
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_icon_name); // 标题
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_5;
    }

    @Override
    public void setupImageDecorator() {
        // The renderer is given the fl_ad_img group, so ad images are placed there and not in a
        // cover ImageView.
        setAdListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getCoverImage() {
        // The layout has no cover image, so callers get null.
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        // The content view and the call-to-action view are the same tv_ad_btn view.
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getCallToActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return container.findViewById(R.id.iv_tag);
    }
}
