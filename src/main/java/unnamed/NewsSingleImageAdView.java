/*
 * Native ad view in the single-image news style. It finds its widgets by id inside container after
 * the layout from getLayoutRes is in place. The ad view, title, icon, cover and tag slots return
 * null, so this layout supplies only a description text, a call-to-action button and a banner
 * container. setupImageDecorator sets a BannerImageRender built on that banner container as the ad
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 单图资讯样式的原生广告视图
 **/
public class NewsSingleImageAdView extends AbstractNativeAdView {
    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long l = System.currentTimeMillis();
        // The layout whose ids the lookups below expect.
        int temp = R.layout.yg_sdk_native_ad_style_21;
        long l2 = System.currentTimeMillis() - l;
        // The elapsed milliseconds are printed only when they exceed the fixed threshold; every
        // method here ends with the same check.
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @NonNull
    @Override
    public View getContentView() {
        long l = System.currentTimeMillis();
        // The content view and the call-to-action view are the same TextView, both found by
        // R.id.default_btn, so click handling and the button label share one widget.
        TextView temp = getCallToActionView();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();
        // The description slot is filled from the view with id sceneadsdk_default_ad_title.
        TextView temp = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @Override
    public void setupImageDecorator() {
        long l = System.currentTimeMillis();
        // The banner container is looked up at call time, so container must already hold the view
        // with id news_single_img for the renderer to get a non-null group.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // This same group is what BannerImageRender receives in setupImageDecorator.
        ViewGroup temp = container.findViewById(R.id.news_single_img);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public ImageView getCoverImage() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long l = System.currentTimeMillis();
        TextView temp = container.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878094L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }
}
