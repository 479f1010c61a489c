/*
 * Provides the layout resource and child-view lookups that AbstractNativeAdView asks for when
 * showing a native ad in one fixed template. Only the content view and the icon come from the
 * container. The tag, cover, title, description, ad view, banner-container and call-to-action
 * getters return null, and setupImageDecorator does nothing. Every overriding method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleHolder extends AbstractNativeAdView {

    public NativeAdStyleHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();

        // Resource id of this template's layout; if it changes, the container must still hold a
        // view with id iv_ad_icon for getIconView to find it.
        int tmp = R.layout.yg_sdk_native_ad_style_24;

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();

        // Returns the container itself rather than a child, so the @NonNull contract holds only if
        // the constructor was given a non-null container.
        ViewGroup tmp = container;

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // findViewById returns null when no view with this id exists under the container, so
        // callers get null rather than an exception.
        ImageView tmp = container.findViewById(R.id.iv_ad_icon);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }
        // Null means this template has no tag view, so callers must check the result before using
        // it.
        return null;
    }

    @Override
    public void setupImageDecorator() {
        // Only the timing runs here, because this template applies no image decoration.
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

    }

    @Override
    public ImageView getCoverImage() {
        // Returns null, like the title, description, ad view, banner-container and call-to-action
        // getters below, because this template offers none of those views.
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878095L) {
            System.out.println(diff + "ms)");
        }

        return null;
    }
}
