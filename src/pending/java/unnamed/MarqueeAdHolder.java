/*
 * Fills the slots of AbstractNativeAdView from a native ad layout that has a marquee strip,
 * looking each view up by id in the inherited container on every call. The constructor styles the
 * marquee once from abTestStyle and passes it to ViewUtils.bindIcon, and setIconVisible later
 * passes the same view to ViewUtils.updateIcon. The title, icon and cover slots return null, and
 * the content view and the call-to-action slot both resolve to the same button view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdHolder extends AbstractNativeAdView {

    /**
     * Null when the layout has no adMarqueeView; the constructor then skips every styling step.
     */
    private final View marqueeView;

    public MarqueeAdHolder(Context context, ViewGroup containerView, int abTestStyle) {
        super(context, containerView);
        marqueeView = container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(abTestStyle);
            // Style 2 sets one colour pair and style 3 sets two three-colour arrays; any other
            // value keeps only the style set on the line above.
            if (abTestStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (abTestStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            // Runs only for a marquee view that was found, after its style and colours are set.
            ViewUtils.bindIcon(marqueeView);
        }
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The ad-view slot gets only the close button, not the whole item.
        View view = container.findViewById(R.id.close_btn);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The ad-title text view fills the description slot, while getTitleView returns null.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getOptionalContainer() {
        long start = System.currentTimeMillis();
        // findViewById gives null when the layout lacks fl_shake_group, which the Nullable
        // annotation allows.
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        // This layout offers no separate title view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public void setupImageDecorator() {
        long start = System.currentTimeMillis();
        // The BannerImageRender wraps the fl_ad_img container that getBannerContainer returns and
        // is registered through setAdListener.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public void setIconVisible(boolean showIcon) {
        long start = System.currentTimeMillis();
        super.setIconVisible(showIcon);
        // Runs after the superclass has applied the visibility, and receives the same marquee
        // view, which is null when the layout lacks it.
        ViewUtils.updateIcon(marqueeView);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // Same tv_ad_btn view that getCallToActionView returns, so the content view and the action
        // button are one view.
        View view = container.findViewById(R.id.tv_ad_btn);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.tv_ad_btn);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_tag);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // Layout that has to hold every id that the getters above look up.
        int layoutRes = R.layout.yg_sdk_native_ad_style_11;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191878089L) {
            System.out.println(cost + "ms)");
        }
        return layoutRes;
    }
}
