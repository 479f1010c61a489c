/*
 * Maps the style-6 native ad layout onto the slots of `AbstractNativeAdView`. Each getter searches
 * `container` by ID on every call, with no caching. A getter works only after `container` holds
 * the layout from `getLayoutRes`; otherwise `findViewById` yields null. This style has no cover
 * image, reuses the call-to-action button as the content view, and draws images through a
 * `BannerImageRender` bound to the `fl_ad_img` container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6View extends AbstractNativeAdView {

    public NativeAdStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Chooses the layout whose IDs every other getter in this class looks up.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The casts assume the layout's widget types; if `ad_title` were not a `TextView`, this
        // would throw `ClassCastException`.
        TextView view = (TextView) container.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Always null, because this style shows ad images through the banner container instead of a
     * dedicated cover view.
     */
    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        // Delegates to `getCallToActionView`, so the same `btn` `TextView` fills both the
        // content-view and call-to-action roles. It is declared `@NonNull`, yet it is null if the
        // layout lacks `btn`.
        long startTime = System.currentTimeMillis();
        TextView view = getCallToActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Wraps the banner container in a `BannerImageRender` and registers it with `setAdListener`.
     * `getBannerContainer` must find `fl_ad_img` here, or the renderer receives null.
     */
    @Override
    public void setupImageDecorator() {
        long startTime = System.currentTimeMillis();
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878099L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Returns the view with ID `close_btn`, so under this method name the close control is what
     * callers get.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
}
