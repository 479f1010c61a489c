/*
 * Supplies the parts of one native ad layout to AbstractNativeAdView: getLayoutRes names the
 * layout, and the accessors find the title, description, tag and banner views by id inside the
 * inherited container. getAdView, getIconView and getCoverImage return null, and
 * getCallToActionView returns the same TextView as getDescriptionView, so the description and the
 * call to action share one view. setupImageDecorator hands a BannerImageRender built on
 * getBannerContainer to setAdListener, so the container must already hold the inflated layout when
 * it runs. Each method times its own body and prints the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends AbstractNativeAdView {
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Reads R.id.tv_ad_title. findViewById returns null if the container has no view with that id,
     * and the cast throws ClassCastException if the view found is not a TextView.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The title comes from R.id.tv_ad_icon_name, with the same null and cast rules as
     * getDescriptionView.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * The renderer is built from getBannerContainer at call time, so if R.id.fl_ad_img is not
     * found, BannerImageRender receives null.
     */
    @Override
    public void setupImageDecorator() {
        long start = System.currentTimeMillis();
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return container;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        ViewGroup container = this.container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return container;
    }

    /**
     * Delegates to getDescriptionView, so both calls return the same TextView instance, the one
     * with id tv_ad_title.
     */
    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        TextView view = getDescriptionView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The accessors above return non-null views only if their ids exist in this layout.
     */
    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_18 = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878092L) {
            System.out.println(elapsed + "ms)");
        }
        return yg_sdk_native_ad_style_18;
    }
}
