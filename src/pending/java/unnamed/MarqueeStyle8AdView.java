/*
 * Binds the views of native ad layout style 8 for BaseMarqueeAdView. getLayoutRes names the
 * layout, and each getter finds one child by id in the inherited container, with null returned for
 * title, icon and cover image. The constructor finds the marquee view once and starts its
 * animation with the view's own default style. setIconVisible then ties the marquee to the icon
 * state, stopping it while the icon shows and restarting it while the icon is hidden.
 * setupImageDecorator binds a BannerImageRender to the banner container, and getDescView adds a
 * discount tag that style 10 does not expose.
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

/**
 * Native ad layout style 8 with a marquee view that follows the icon visibility.
 **/
public class MarqueeStyle8AdView extends BaseMarqueeAdView {

    /**
     * Null when the layout has no adMarqueeView. Only the constructor checks for that before
     * starting the animation; setIconVisible passes the field on as it is.
     */
    private final View marqueeView;

    /**
     * Takes no style argument, so the marquee keeps whatever style and colors its layout gives it.
     */
    public MarqueeStyle8AdView(Context context, ViewGroup nativeAdContainer) {
        super(context, nativeAdContainer);
        this.marqueeView =  container.findViewById(R.id.adMarqueeView);
        if(marqueeView != null){
            // Starts the marquee right away, before any icon visibility is known.
            ViewUtils.startAnimation(marqueeView);
        }
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returns the close button as the ad view.
        View adView = container.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return adView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Description text is read from tv_ad_title, while getTitleView returns null.
        TextView result = ((TextView) container.findViewById(R.id.tv_ad_title));
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getOptionalContainer() {
        long start = System.currentTimeMillis();
        // Null when the layout lacks fl_shake_group, which the annotation permits.
        ViewGroup result = container.findViewById(R.id.fl_shake_group);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Always null, because this style has no title view.
        TextView result = null;
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // Always null, so no icon view is bound by this class.
        ImageView result = null;
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public void setupImageDecorator() {
        long start = System.currentTimeMillis();
        // Binds the render to whatever getBannerContainer returns, fl_ad_img or null.
        setAdListener(new BannerImageRender(getBannerContainer()));
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.fl_ad_img);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The base behaviour runs before the marquee is toggled.
        super.setIconVisible(visible);
        // The marquee and the icon take turns. For example, setIconVisible(true) stops the
        // animation and setIconVisible(false) starts it again, so each call reverses the previous
        // state.
        if(visible){
            ViewUtils.stopAnimation(marqueeView);
        }else{
            ViewUtils.startAnimation(marqueeView);
        }
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description-style text here is the discount_tag view, separate from the tv_ad_title
        // view used by getDescriptionView.
        TextView result = container.findViewById(R.id.discount_tag);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // Always null, because images go into the banner container instead.
        ImageView result = null;
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // Uses the same tv_ad_btn view as getCallToActionView, so both return one instance.
        View result = container.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // Looked up again on every call, with no caching.
        ImageView result = container.findViewById(R.id.iv_tag);
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // All id lookups in this class depend on this layout containing the matching views.
        int result = R.layout.yg_sdk_native_ad_style_8;
        if (System.currentTimeMillis() - start > 1758191878100L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }
}
