/*
 * Maps one native ad style's layout onto the view roles that AbstractNativeAdView asks for. Most
 * getters look up a view by id inside the inherited container. The title, cover image and
 * call-to-action getters return null, so this style offers no view for those roles and callers
 * must accept null. setupImageDecorator wraps the banner container in a BannerImageRender with a
 * corner radius from a dimension resource.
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
 * The getters find views by id in the container field from the base class; an id absent from that
 * container gives null.
 */
public class NativeAdStyle16Holder extends AbstractNativeAdView {

    public NativeAdStyle16Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This is the layout whose view ids the getters below look up.
        int layoutRes = R.layout.yg_sdk_native_ad_style_16;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return layoutRes;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // This style has no title view; the view found by the news_title id serves the description
        // role instead.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description role is filled by the view with id news_title.
        TextView view = container.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return view;
    }

    @Override
    public void setupImageDecorator() {
        long startTime = System.currentTimeMillis();
        // The banner container comes from getBannerContainer, and the radius is read from the
        // style 15 corner dimension, rounded to whole pixels by getDimensionPixelSize.
        setAdListener(new BannerImageRender(
                getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // This style offers no cover image view.
        return null;
    }


    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The whole container is the content view, which meets the @NonNull contract only once
        // container has been set.
        ViewGroup group = container;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return group;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This lookup also supplies the container that setupImageDecorator hands to
        // BannerImageRender.
        ViewGroup group = container.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // This style offers no call-to-action view.
        return null;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The view with id iv_btn serves as the ad view.
        View view = container.findViewById(R.id.iv_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The view with id ad_tag serves as the tag view.
        ImageView view = container.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191878091L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return view;
    }
}
