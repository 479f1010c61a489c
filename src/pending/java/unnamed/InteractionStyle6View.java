/*
 * Maps interstitial layout style 6 onto the slots of `BaseInteractionView`. Every getter searches
 * `container` by ID on each call, so `container` must already hold the layout from `getLayoutId`.
 * This style has no tag view or cover image, and its image-decorator hook does nothing.
 * `setNativeDate` lets the base class bind the ad first, then fills a second set of views (small
 * icon, second title and subtitle) from the same ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle6View extends BaseInteractionView {

    public InteractionStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878085L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    /**
     * The static close icon. `getCountDownClose` returns a separate countdown `TextView`, so the
     * layout carries both close controls.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Always null, so this style shows no ad tag image.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878085L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Left empty, so no image renderer is attached. This differs from styles that wrap the banner
     * container in `BannerImageRender`.
     */
    @Override
    public void setupImageDecorator() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878085L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Points at `fl_empty_ad_container`; with no decorator set up here, nothing in this class
        // fills it.
        ViewGroup view = (ViewGroup) container.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878085L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adData) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adData);
        if (adData != null) {
            // The string from `adData.getDescription()` is passed to `ImageLoader3` as the source
            // for the small app icon, using the default display options.
            ImageLoader3.getInstance().display(adData.getDescription(), (ImageView) container.findViewById(R.id.iv_app_icon_small), ImageOptionsFactory.createDefaultOptions());
            ((TextView) container.findViewById(R.id.title_2)).setText(adData.getAdvertiserName());
            ((TextView) container.findViewById(R.id.sub_title_2)).setText(adData.getTitle());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878085L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Always null; this layout has no cover image slot.
     */
    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        // Returns `bottom_container` rather than the call-to-action view. It is declared
        // `@NonNull`, yet it is null if the layout lacks that ID.
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The `tv_view` `TextView` serves as the call-to-action, separate from the content
        // container above.
        TextView view = (TextView) container.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Returns the countdown-close `TextView`; the close icon comes from `getCloseButton`.
     */
    @Override
    public TextView getCountDownClose() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878084L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
}
