/*
 * Native ad style whose layout offers only a title, a tag image and a banner image container. The
 * title, tag and banner getters look views up by id in the inherited container field, and
 * getContentView returns that container itself. The ad view, description, icon, cover and
 * call-to-action getters return null. setupImageDecorator registers a BannerImageRender over the
 * banner container, using a corner radius read from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19 extends AbstractNativeAdView {

    /**
     * Passes both arguments straight to the superclass; this style keeps no fields of its own.
     */
    public NativeAdStyle19(Context context, ViewGroup tagView) {
        super(context, tagView);
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        // This style has no separate ad view, so callers get null and must not dereference it.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        // There is no description view in this style; any text binding has to skip null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The view is looked up on every call rather than cached, and findViewById yields null
        // when the container lacks this id.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        // No icon view in this style, so setIconVisible-style handling must tolerate null.
        return null;
    }

    @Override
    public void setupImageDecorator() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs first, so the fl_ad_img view must already be in the container,
        // or null is handed to the renderer. getDimensionPixelSize converts the dimension to whole
        // pixels for the corner radius.
        setAdListener(
            new BannerImageRender(
                getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
            )
        );
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        // This style has no cover image; image loading goes through the banner container instead.
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // The whole container doubles as the content view, so the @NonNull promise holds only once
        // the inherited container is set.
        ViewGroup group = container;
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        // No call-to-action view here; click binding must handle null.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The same layout id is returned for every instance of this style.
        int layoutRes = R.layout.yg_sdk_native_ad_style_19;
        long end = System.currentTimeMillis();
        if (end - start > 1758191878092L) {
            System.out.println((end - start) + "ms)");
        }
        return layoutRes;
    }
}
