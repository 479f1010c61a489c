/*
 * Interaction-ad view for layout yg_sdk_interction_style_8. Its bottom button pulses with an
 * endless scale animation and serves as both the call-to-action view and the content view. Close,
 * title, description, icon, tag, countdown and banner views are looked up by id in the container
 * each time they are asked for. There is no cover image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BottomButtonAdView extends BaseInteractionView {
    /**
     * Field initializers run after the super constructor returns, so this relies on
     * BaseInteractionView having set container by then; if the base constructor calls
     * getCallToActionView, it still sees null here.
     */
    private final TextView bottomButton = container.findViewById(R.id.bottom_btn);


    public BottomButtonAdView(Context context, ViewGroup container) {
        super(context, container);
        // Scales between 90% and 105% on both axes around the button's center, since both pivots
        // are 0.5 relative to the view itself.
        final ScaleAnimation mScaleAnimation = new ScaleAnimation(
                .9f, 1.05f, .9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // REVERSE with INFINITE repeats grows then shrinks forever: each leg takes 200 ms, so one
        // full pulse takes 400 ms.
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setDuration(200);
        // Nothing in this class cancels the animation, so it keeps repeating as long as the button
        // exists.
        bottomButton.setAnimation(mScaleAnimation);
        mScaleAnimation.start();

    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();

        // Looked up on every call rather than cached, unlike the bottom button.
        View result = container.findViewById(R.id.close_btn);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();

        TextView result = container.findViewById(R.id.sub_title);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();

        TextView result = container.findViewById(R.id.title);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();

        ImageView result = container.findViewById(R.id.icon);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public int getStyleType() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        // A fixed style type that does not depend on the ad data.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();

        // The cast requires the advanced_view_container view in the layout to be a ViewGroup.
        ViewGroup result = (ViewGroup)container.findViewById(R.id.advanced_view_container);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long t0 = System.currentTimeMillis();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long t0 = System.currentTimeMillis();

        // Goes through getCallToActionView, so a subclass that overrides that method also changes
        // the content view.
        View result = getCallToActionView();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long t0 = System.currentTimeMillis();

        // Returns the field resolved at construction instead of doing a new lookup.
        TextView result = bottomButton;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public ImageView getTagView() {
        long t0 = System.currentTimeMillis();

        ImageView result = container.findViewById(R.id.ad_tag);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public TextView getCountdownView() {
        long t0 = System.currentTimeMillis();

        // The countdown text comes from the native_interction_countdown_text view.
        TextView result = container.findViewById(R.id.native_interction_countdown_text);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }

    @Override
    public int getLayoutRes() {
        long t0 = System.currentTimeMillis();

        // Layout that holds every view id this class looks up.
        int result = R.layout.yg_sdk_interction_style_8;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878083L)) {

            System.out.println(t1 + "ms)");
        }


        return result;
    }
}
