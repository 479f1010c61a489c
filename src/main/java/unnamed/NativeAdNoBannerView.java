/*
 * Binds the no-banner native ad layout, finding each role's view by id inside container. The close
 * button serves as the ad view, so clicking it dismisses the ad through AbstractNativeAdView's
 * handler. Title, subtitle, icon, action button and ad tag are also looked up by id. There is no
 * cover image and no image renderer. The whole container is the banner container, and the action
 * button doubles as the content view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdNoBannerView extends AbstractNativeAdView {

    public NativeAdNoBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        long startTs = System.currentTimeMillis();
        View adView = container.findViewById(R.id.close_btn);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return adView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTs = System.currentTimeMillis();
        TextView descriptionView = (TextView) container.findViewById(R.id.sub_title);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return descriptionView;
    }

    @Override
    public TextView getTitleView() {
        long startTs = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.title);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.icon);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return imageView;
    }

    @Override
    public void setupImageDecorator() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup bannerContainer = container;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> nativeAdExpressView) {
        long startTs = System.currentTimeMillis();
        super.setNativeDate(nativeAdExpressView);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
    }

    @Override
    public ImageView getCoverImage() {
        long startTs = System.currentTimeMillis();
        ImageView coverImageView = null;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return coverImageView;
    }


    @NonNull
    @Override
    public View getContentView() {
        long startTs = System.currentTimeMillis();
        View contentView = getCallToActionView();
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return contentView;
    }

    @Override
    public TextView getCallToActionView() {
        long startTs = System.currentTimeMillis();
        // Looked up by id on each call; the view is not cached between calls.
        TextView textView = (TextView) container.findViewById(R.id.btn);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTs = System.currentTimeMillis();
        // Looked up in container on each call, like the other role views.
        ImageView adTagView = (ImageView) container.findViewById(R.id.ad_tag);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return adTagView;
    }

    @Override
    public int getLayoutRes() {
        long startTs = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_no_banner;
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878101L) {
            System.out.println(costMS + "ms)");
        }
        return layoutRes;
    }
}
