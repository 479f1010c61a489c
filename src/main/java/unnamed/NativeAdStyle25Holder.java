/*
 * Binds native ad layout style 25 to the view slots that AbstractNativeAdView asks for. Each slot
 * is either looked up by ID inside container or returned as null when this layout has no such
 * view. The banner renderer is created in setupImageDecorator over the container that
 * getBannerContainer finds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle25Holder extends AbstractNativeAdView {

    public NativeAdStyle25Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The content view is the container itself, not a child found inside it.
        View result = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // There is no separate title slot. The news_title view is exposed as the description
        // instead.
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this ID.
        TextView result = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view is the iv_btn view, not the whole container.
        View result = container.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public void setupImageDecorator() {
        long startTime = System.currentTimeMillis();
        // The corner radius is the style-15 dimension resource, converted to whole pixels by
        // getDimensionPixelSize. getBannerContainer is looked up anew on each call.
        BannerImageRender bannerRender = new BannerImageRender(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        );
        // The renderer is registered through setAdListener rather than kept in a field here.
        setAdListener(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner renderer created in setupImageDecorator draws into this view group.
        ViewGroup result = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // This style has no cover ImageView slot.
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // There is no call-to-action text view. Only getAdView offers a tappable view.
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878095L) System.out.println(elapsed + "ms)");
        return result;
    }
}
