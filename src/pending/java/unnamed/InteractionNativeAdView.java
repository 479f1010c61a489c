/*
 * Supplies an interaction-style native ad layout to BaseInteractionView. getLayoutId names the
 * layout, and each getter looks its child view up in the inherited container with findViewById on
 * every call, returning null when container holds no view with that id. setNativeDate passes the
 * data to the base class first and then binds it into the banner image view when one is found.
 * Every method times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionNativeAdView extends BaseInteractionView {


    public InteractionNativeAdView(Context context, ViewGroup container) {
        super(context, container);

    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // No result is cached, so each call searches the view hierarchy again; null comes back if
        // the id is absent.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are compared with a fixed threshold and printed with an "ms)"
        // suffix only above it; every method here repeats this pattern.
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        // The type code is the constant 1 no matter what data was set.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base implementation runs before binding, so it receives the data even when this
        // layout has no banner image view.
        super.setNativeDate(data);

        ImageView imageView = getBannerImageView();
        // A layout without the banner image id yields null here, and binding is then skipped.
        if (null != imageView) {
            // A new ImageBinder wraps the view on every call, and nothing keeps it once the method
            // returns.
            ImageBinder mediaBinder = new ImageBinder(imageView);
            mediaBinder.bind(data);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ImageView getBannerImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.banner_2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getButtonTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same id as getButtonView but casts the view to TextView, so the button in
        // this layout must be a TextView or the cast throws ClassCastException.
        TextView view = (TextView) container.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout returned here decides which ids the getters can find in container.
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191878081L) {
            System.out.println(l + "ms)");
        }
        return layoutId;
    }
}
