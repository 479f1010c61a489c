/*
 * Supplies the views of a single-image native ad layout to AbstractNativeAdView by naming the
 * layout resource and looking each needed view up by id inside container. Only the icon, the close
 * button (returned by getAdView) and the single-image container are resolved; the title,
 * call-to-action, cover, description and tag getters return null. setupImageDecorator installs a
 * BannerImageRender on the single-image container with a rounded-corner radius read from
 * resources. getContentView returns container itself as the view to display.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SingleImageAdView extends AbstractNativeAdView {

    public SingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long functionStartTime = System.currentTimeMillis();
        // All id lookups below search container, so they find views only once this layout has been
        // inflated into it.
        int yg_sdk_native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        // The duration is printed only above the fixed threshold, and the returned value is
        // unaffected.
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return yg_sdk_native_ad_style_20;
    }

    @Override
    public ImageView getIconView() {
        long functionStartTime = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast throws ClassCastException
        // if the found view is not an ImageView.
        ImageView iconView = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return iconView;
    }

    /**
     * No title view is looked up; callers receive null, as they do from the call-to-action, cover,
     * description and tag getters below.
     */
    @Override
    public TextView getTitleView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getCoverImage() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long functionStartTime = System.currentTimeMillis();
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return null;
    }

    @Override
    public View getAdView() {
        long functionStartTime = System.currentTimeMillis();
        // The ad view handed out is the close button, not the whole ad.
        View view = container.findViewById(R.id.close_btn);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return view;
    }

    @Override
    public void setupImageDecorator() {
        long functionStartTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels, and
        // getBannerContainer repeats its id lookup on each call.
        setAdListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long functionStartTime = System.currentTimeMillis();
        // The single-image area must be a ViewGroup, or the cast fails.
        ViewGroup imageSingle = (ViewGroup) container.findViewById(R.id.news_single_img);
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return imageSingle;
    }

    @NonNull
    @Override
    public View getContentView() {
        long functionStartTime = System.currentTimeMillis();
        // The whole container is the content view, so it is non-null only as long as container was
        // non-null at construction.
        ViewGroup viewGroup = container;
        long functionDuration = System.currentTimeMillis() - functionStartTime;
        if (functionDuration > 1758191878093L) {
            System.out.println(functionDuration + "ms)");
        }
        return viewGroup;
    }
}
