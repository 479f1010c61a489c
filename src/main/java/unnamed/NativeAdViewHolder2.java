/*
 * Binds the slots of AbstractNativeAdView to views of layout yg_sdk_native_ad_style_1 through id
 * lookups on the inherited container. Each getter runs a fresh findViewById on every call, so
 * nothing is cached and an id absent from the container yields null. The container must already
 * hold the layout named by getLayoutRes for these lookups to find views. setupImageDecorator
 * installs a BannerImageRender over the banner container found the same way.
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

public class NativeAdViewHolder2 extends AbstractNativeAdView {

    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the close button view, not a full ad view.
     */
    @Override
    public View getAdView() {
        long timeStart = System.currentTimeMillis();
        View closeBtn = container.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return closeBtn;
    }

    /**
     * Subtitle view of the ad.
     */
    @Override
    public TextView getDescriptionView() {
        long timeStart = System.currentTimeMillis();
        TextView descView = container.findViewById(R.id.ad_subtitle);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return descView;
    }

    /**
     * Shake-group container; may be null when the layout lacks that id.
     */
    @Nullable
    @Override
    public ViewGroup getOptionalContainer() {
        long timeStart = System.currentTimeMillis();
        ViewGroup shakeContainer = container.findViewById(R.id.fl_shake_group);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return shakeContainer;
    }

    @Override
    public TextView getTitleView() {
        long timeStart = System.currentTimeMillis();
        TextView adTitle = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878088L) {
            System.out.println(elapsedTime + "ms)");
        }
        return adTitle;
    }

    @Override
    public ImageView getIconView() {
        long timeStart = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.ad_icon);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return imageView;
    }

    /**
     * Looks up the banner container at call time, so the layout must already be in the container;
     * the renderer is installed through setAdListener.
     */
    @Override
    public void setupImageDecorator() {
        long timeStart = System.currentTimeMillis();
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeStart = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return bannerContainer;
    }

    /**
     * Discount tag view, distinct from the subtitle returned by getDescriptionView.
     */
    @Override
    public TextView getDescView() {
        long timeStart = System.currentTimeMillis();
        TextView descView = container.findViewById(R.id.discount_tag);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return descView;
    }

    /**
     * This style has no cover image, so null is returned on every call.
     */
    @Override
    public ImageView getCoverImage() {
        long timeStart = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return null;
    }

    /**
     * Delegates to getCallToActionView, so the content view and the call-to-action are the same
     * default_btn view.
     */
    @NonNull
    @Override
    public View getContentView() {
        long timeStart = System.currentTimeMillis();
        TextView callToActionView = getCallToActionView();
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return callToActionView;
    }

    @Override
    public TextView getCallToActionView() {
        long timeStart = System.currentTimeMillis();
        TextView defaultBtn = container.findViewById(R.id.default_btn);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return defaultBtn;
    }

    @Override
    public ImageView getTagView() {
        long timeStart = System.currentTimeMillis();
        ImageView adTag = container.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return adTag;
    }

    /**
     * Layout whose ids the lookups in this class expect.
     */
    @Override
    public int getLayoutRes() {
        long timeStart = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_1;
        long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1758191878089L) {
            System.out.println(elapsedTime + "ms)");
        }
        return layoutRes;
    }

}
