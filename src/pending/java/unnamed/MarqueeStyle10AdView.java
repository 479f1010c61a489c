/*
 * Binds the views of native ad layout style 10 for BaseMarqueeAdView. getLayoutRes names the
 * layout, and each getter looks up one child by id in the inherited container, returning null for
 * title, icon and cover image, which this style never supplies. The constructor finds the marquee
 * view once, applies the requested style and, for styles 2 and 3, fixed color sets, then starts
 * its animation. setupImageDecorator binds a BannerImageRender to the banner container, and
 * setIconVisible stops the marquee whatever visibility is passed.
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

/**
 * Native ad layout style 10 with a configurable marquee view.
 **/
public class MarqueeStyle10AdView extends BaseMarqueeAdView {

    /**
     * Found once in the constructor and null when the layout has no adMarqueeView; setIconVisible
     * passes it to ViewUtils.stopAnimation as it is.
     */
    private final View marqueeView;

    /**
     * Every lookup here goes through the inherited container, so the super constructor must leave
     * it holding the inflated layout before adMarqueeView is searched.
     */
    public MarqueeStyle10AdView(Context context, ViewGroup nativeAdContainer,int marqueeStyle) {
        super(context, nativeAdContainer);
        this.marqueeView =  container.findViewById(R.id.adMarqueeView);
        if(marqueeView != null){
            ((AdMarqueeView)marqueeView).setAdMarqueeViewStyle(marqueeStyle);
            // Only styles 2 and 3 get explicit colors. Style 2 passes one color twice through
            // setColors, and style 3 passes two three-entry arrays through setMultiColors. Any
            // other style value, such as 1, keeps the colors AdMarqueeView already has.
            if(marqueeStyle == 2){
                ((AdMarqueeView)marqueeView).setColors(new int[]{0xFFFF9CB1,0xFFFF9CB1});
            }else if(marqueeStyle == 3){
                ((AdMarqueeView)marqueeView).setMultiColors(
                        new int[]{0xFF3ADCFF,0xFFF74DFF,0xFF49FF41},
                        new int[]{0xFFFF5959,0xFFF3FF32,0xFF4BFFFC});
            }
            // Runs after the style and colors are set, so the animation starts with the configured
            // look. It is skipped entirely when the marquee view is absent.
            ViewUtils.startAnimation(marqueeView);
        }
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The view returned as the ad view is the close button, not the whole ad layout.
        View adView = container.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return adView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description comes from the tv_ad_title view. getTitleView returns null, so this view
        // is the only text tied to the title id.
        TextView result = ((TextView) container.findViewById(R.id.tv_ad_title));
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getOptionalContainer() {
        long start = System.currentTimeMillis();
        // May return null, as the annotation allows, when the layout lacks fl_shake_group.
        ViewGroup result = container.findViewById(R.id.fl_shake_group);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Always null, because this style has no separate title view.
        TextView result = null;
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // Always null, because this style shows no icon view.
        ImageView result = null;
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public void setupImageDecorator() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called first, so the render is bound to the fl_ad_img view, or to
        // null if that id is missing.
        setAdListener(new BannerImageRender(getBannerContainer()));
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.fl_ad_img);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The base behaviour runs first. The marquee is then stopped for both true and false, so
        // once called it stays stopped in this style.
        super.setIconVisible(visible);
        ViewUtils.stopAnimation(marqueeView);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // Always null, because images go into the banner container through setupImageDecorator.
        ImageView result = null;
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // Shares tv_ad_btn with getCallToActionView, so both getters return the same view
        // instance.
        View result = container.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The tag image is the iv_tag view, found by id on each call and never cached.
        ImageView result = container.findViewById(R.id.iv_tag);
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This layout id decides which ids the other getters can find in the container.
        int result = R.layout.yg_sdk_native_ad_style_10;
        if (System.currentTimeMillis() - start > 1758191878089L) {
            System.out.println((System.currentTimeMillis() - start) + "ms)");
        }
        return result;
    }
}
