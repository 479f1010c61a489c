/*
 * Supplies a native ad layout with a marquee view to AbstractNativeAdView. The constructor finds
 * the marquee view in container after super returns and styles it when it is present.
 * setIconVisible then refreshes that view's visibility after the base class changes the icon
 * visibility. The getters find children of container with findViewById, while getBannerImageView
 * returns null and setupImageDecorator does nothing apart from timing itself. Each method times
 * its own body and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends AbstractNativeAdView {
    /**
     * The view is held as a plain View and cast to AdMarqueeView only where it is styled. It stays
     * null when the layout lacks the id, and setIconVisible still passes it to
     * ViewUtils.refreshVisibility.
     */
    private final View adMarqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup container) {
        super(context, container);
        // The lookup runs after super returns; when container has no such id the field is null and
        // all styling below is skipped.
        adMarqueeView = this.container.findViewById(R.id.adMarqueeView);

        // The cast assumes the view with this id is an AdMarqueeView; any other type throws
        // ClassCastException.
        if (adMarqueeView != null){
            ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(3);

            // Three background colors and three text colors are built here and handed to
            // setMultiColors in one call.
            int[] backArray = new int[]{
                    0xFF3ADCFF,
                    0xFFF74DFF,
                    0xFF49FF41
            };

            int[] textArray = new int[]{
                    0xFFFF5959,
                    0xFFF3FF32,
                    0xFF4BFFFC};

            ((AdMarqueeView)adMarqueeView).setMultiColors(backArray, textArray);
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_desc);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.tv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public void setupImageDecorator() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setIconVisible(visible);
        // The refresh comes after the base call, so it runs once the icon visibility has already
        // changed.
        ViewUtils.refreshVisibility(adMarqueeView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ImageView getBannerImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        // This layout has no banner image view, so callers always get null from this method.
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getButtonTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same id as getButtonView, so the button view must be a TextView for this
        // cast to succeed.
        TextView view = (TextView) container.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters can only find ids that exist in the layout returned here.
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878097L) {
            System.out.println(l + "ms)");
        }
        return layoutId;
    }
}
