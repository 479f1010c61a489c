/*
 * Fills a layout with an ad's views: a pulsing bottom button, a countdown row, a close button, a
 * subtitle, a banner container and an ad tag. These views are supplied through overrides of the
 * base class's getters; this layout returns null for the title, icon and media views.
 * startCountdown hands the countdown text view to a new ticker. Each tick writes the remaining
 * count onto the bottom button until the count reaches zero. At zero the countdown row is hidden
 * and the scene title icon is shown. Every method is wrapped in the same elapsed-time check, which
 * prints only above the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownInteractionView extends BaseInteractionView {

    /**
     * Field initializers run after the super constructor returns, so rootView must already be set
     * by then, or these lookups throw a NullPointerException. findViewById returns null for an id
     * that rootView doesn't contain.
     */
    private TextView bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);

    private LinearLayout countdownLayout = (LinearLayout) rootView.findViewById(R.id.ll_countdown_title);

    /**
     * The ticker reads the button, the countdown row and the icon through the enclosing view
     * instance.
     */
    public class CountdownTicker extends CountdownCallback {
        public CountdownTicker(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView bottomButton = getBottomButton();
            // Nothing changes on any tick when rootView has no bottom_btn view.
            if (bottomButton != null) {
                // A positive count is formatted into the button text. Zero or below swaps the
                // countdown row for the scene title icon and leaves the last count text on the
                // button.
                if (i > 0) {
                    bottomButton.setText(String.format(StringDecoder.decode(""), new Object[]{Integer.valueOf(i)}));
                } else {
                    CountdownInteractionView.getCountdownLayout(CountdownInteractionView.this).setVisibility(View.GONE);
                    CountdownInteractionView.getSceneTitleIcon(CountdownInteractionView.this).setVisibility(View.VISIBLE);
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878079L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    /**
     * onTick makes this icon visible once the count reaches zero.
     */
    private ImageView sceneTitleIcon = (ImageView) rootView.findViewById(R.id.scene_title_iv);

    public CountdownInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Scales from 90% to 100% on both axes around the view's centre: pivot type 1 is relative
        // to the view itself, and 0.5 is its midpoint.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // A repeat count of -1 repeats without end, and REVERSE plays each repeat backwards. At
        // 200 ms per direction, the button pulses 0.9 to 1.0 and back every 400 ms.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached and started during construction, before any ad data has been
        // set.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the given instance's countdown row; the ticker calls it when the count reaches zero.
     */
    public static LinearLayout getCountdownLayout(CountdownInteractionView countdownInteractionView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout layout = countdownInteractionView.countdownLayout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return layout;
    }

    /**
     * Returns the given instance's scene title icon; the ticker makes it visible when the count
     * reaches zero.
     */
    public static ImageView getSceneTitleIcon(CountdownInteractionView countdownInteractionView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = countdownInteractionView.sceneTitleIcon;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return imageView;
    }

    @Override
    public void startCountdown() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new ticker bound to the countdown text view, which is looked up
        // afresh by id.
        startTicker(new CountdownTicker(getCountdownText()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up by id on every call rather than cached.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return findViewById;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout has no title view, so the method returns null; getIconView and getMediaView
        // below do the same.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return null;
    }

    @Override
    public int getStyleType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        // The style type is fixed at 1 for this view.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up by id on every call; the cast fails if the view with that id isn't a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base handling runs first. The button label is then replaced with the wrapper's
        // button text; a null wrapper leaves the current label.
        super.setNativeDate(adWrapper);
        if (adWrapper != null) {
            this.bottomButton.setText(adWrapper.getButtonText());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public ImageView getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cached field, the same bottom_btn view that getBottomButton looks up by id.
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public TextView getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh lookup of the same id as the bottomButton field; the ticker uses this method,
        // not the field.
        TextView textView = (TextView) rootView.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return imageView;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        // startCountdown passes this view to the CountdownTicker constructor.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191878079L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return i;
    }
}
