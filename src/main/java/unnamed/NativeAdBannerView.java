/*
 * Supplies the views for a native ad drawn with the yg_sdk_native_ad_style_22 layout inside the
 * container given to the constructor, by overriding the AbstractNativeAdView accessors. Only the
 * icon, the close_btn view and the container itself are returned; the title, description,
 * call-to-action, cover and tag accessors return null, and setupImageDecorator does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends AbstractNativeAdView {

    @Override
    public int getLayoutRes() {

        long bgnTm = System.currentTimeMillis();
        int res = R.layout.yg_sdk_native_ad_style_22;

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return res;
    }

    @Override
    public TextView getTitleView() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {

        long bgnTm = System.currentTimeMillis();
        // Looked up in the inherited container, so the result is null until a layout holding
        // iv_ad_icon is inside it; findViewById searches the container's whole subtree.
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_ad_icon);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return imageView;
    }

    @Override
    public ImageView getCoverImage() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return null;
    }

    /**
     * Returns the constructor's container itself, as getContentView does, rather than a view from
     * inside the layout.
     */
    @Override
    public ViewGroup getBannerContainer() {

        long bgnTm = System.currentTimeMillis();
        ViewGroup viewGroup = container;

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getTagView() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return null;
    }

    /**
     * Returns the single view with id close_btn, not the whole ad layout.
     */
    @Override
    public View getAdView() {

        long bgnTm = System.currentTimeMillis();
        View adView = container.findViewById(R.id.close_btn);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return adView;
    }

    @Override
    public void setupImageDecorator() {

        long bgnTm = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
    }

    @NonNull
    @Override
    public View getContentView() {

        long bgnTm = System.currentTimeMillis();
        ViewGroup viewGroup = container;

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191878094L) {
            System.out.println(duration+"ms)");
        }
        return viewGroup;
    }

    /**
     * Both arguments go straight to the base class, which provides the container field read by the
     * accessors above.
     */
    public NativeAdBannerView(Context context, ViewGroup container) {

        super(context, container);
    }
}
