/*
 * Maps each slot of the abstract native ad view to a view in one fixed layout, looking every view
 * up by ID in the inherited container. Each getter searches again on every call rather than
 * caching. getContentView returns the call-to-action button, so the button serves as the content
 * area. getCoverImage returns null, so this style has no cover image slot.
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

public class NativeAdStyle2View extends AbstractNativeAdView {

    public NativeAdStyle2View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        // The ad view slot points at the close button, not at a whole ad panel.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescriptionView() {
        // The description slot and getDescView point at different views, ad_subtitle and
        // discount_tag, so text meant for one does not show in the other.
        return (TextView) container.findViewById(R.id.ad_subtitle);
    }

    @Override
    @Nullable
    public ViewGroup getOptionalContainer() {
        return (ViewGroup)container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) container.findViewById(R.id.ad_icon);
    }

    @Override
    public void setupImageDecorator() {
        // The banner image renderer is bound to whatever getBannerContainer finds at this moment;
        // if the container is missing, it receives null.
        setAdListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDescView() {
        return (TextView) container.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getCoverImage() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        return getCallToActionView();
    }

    @Override
    public TextView getCallToActionView() {
        return (TextView) container.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) container.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_2;
    }

}
