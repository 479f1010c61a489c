/*
 * Maps the style-7 layout onto the accessors the base ad view asks for. Each method looks up one
 * child of the inherited container by resource id, casts it to the expected widget type and
 * returns it, timing the lookup with the wall clock. setupImageDecorator goes through
 * getBannerContainer, so the banner render is built around the fl_ad_img group. The container must
 * already hold the style-7 views when these run, or the lookups return null.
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

/**
 * Native ad view for layout style 7. Each accessor measures its own run time and
 * only prints it past a threshold that is never reached in practice.
 */
public class NativeStyle7AdView extends AbstractNativeAdView {

    public NativeStyle7AdView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public View getAdView() {
        // Timing uses System.currentTimeMillis, so elapsed is in whole milliseconds and can be
        // negative if the clock is adjusted; the line prints only when elapsed is greater than the
        // fixed constant, and every accessor below repeats this pattern.
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the close_btn child, not the whole ad layout; the result is null if the
        // container has no child with that id.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description is read from the tv_ad_title id; the cast throws ClassCastException if
        // that id belongs to a view that is not a TextView.
        TextView view = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getOptionalContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null, as the annotation allows, when the layout has no fl_shake_group child.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is read from the tv_ad_icon_name id.
        TextView view = (TextView) container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void setupImageDecorator() {
        long currentTimeMillis = System.currentTimeMillis();
        // The render wraps whatever getBannerContainer finds, so a layout without fl_ad_img gives
        // it null.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getCoverImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        // Always returns null, so callers of getCoverImage on this style must handle a missing
        // cover image.
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the same tv_ad_btn id as getCallToActionView, so content view and
        // call-to-action are one widget; the NonNull annotation holds only if that id is present.
        View view = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only reads a resource constant, so the timing around it covers no lookup.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191878100L) {
            System.out.println(elapsed + "ms)");
        }
        return yg_sdk_native_ad_style_7;
    }
}
