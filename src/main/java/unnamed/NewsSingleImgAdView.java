/*
 * Renders a native ad in the single-image news layout by mapping the base holder's view getters to
 * that layout's view IDs. The title view gets the advertiser name, the news info view gets the
 * ad's title, and the button gets the call-to-action text. Tag, cover image and ad view all return
 * null. The banner image is drawn by a BannerImageRender, which replaces the base cover-image
 * binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends AbstractNativeAdView {

    public NewsSingleImgAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long _st = System.currentTimeMillis();
        int res = R.layout.yg_sdk_native_ad_style_15;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    @Override
    public TextView getDescriptionView() {
        long _st = System.currentTimeMillis();
        TextView res = container.findViewById(R.id.news_info);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    /**
     * Runs from the base constructor after container is inflated and appContext is set, so
     * getBannerContainer and getContext already work here. The binder gets the banner container
     * and a pixel size read from the style 15 corner dimension.
     */
    @Override
    public void setupImageDecorator() {
        long _st = System.currentTimeMillis();
        BannerImageRender binder = new BannerImageRender(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setAdListener(binder);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _st = System.currentTimeMillis();
        ViewGroup res = container.findViewById(R.id.news_single_img);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long _st = System.currentTimeMillis();
        TextView res = container.findViewById(R.id.news_title);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    @Override
    public ImageView getTagView() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long _st = System.currentTimeMillis();
        TextView res = container.findViewById(R.id.tv_btn);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    @NonNull
    @Override
    public View getContentView() {
        long _st = System.currentTimeMillis();
        TextView res = getCallToActionView();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    @Override
    public ImageView getCoverImage() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return null;
    }

    @Override
    public View getAdView() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878091l) {
            System.out.println((_et - _st) + "ms)");
        }
        return null;
    }
}
