/*
 * Shows an interaction ad whose constructor starts two endless animations. A light view spins, and
 * the bottom button pulses. startCountdown hands exposeAd an updater that writes the remaining
 * seconds as text. setNativeDate copies the ad's button text into the bottom button after cleaning
 * it. Several getters return null where the layout has no matching view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseInteractionView {

    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        // Looked up once and kept, because the countdown, the button text and two getters all use
        // this view.
        bottomButton = rootView.findViewById(R.id.bottom_btn) ;
        View light = rootView.findViewById(R.id.fo_light) ;
        // Pivots at half the view's own width and height, so the light turns about its centre
        // through a full circle.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // One turn takes 6000 ms. With the linear interpolator the speed stays even, and the count
        // makes it repeat forever.
        rotateAnimation.setDuration(6 * 1000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        light.startAnimation(rotateAnimation);
        // Scales from 90% to 105% about the centre. REVERSE makes each 200 ms pass run the other
        // way, so the button grows and then shrinks.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation) ; 
        scaleAnimation.start(); 
    }
    
    @Override
    public void startCountdown() {
        // The updater is built on the countdown text view, and exposeAd drives its ticks.
        exposeAd(new CountdownTextUpdater(getCountdownView()));
    }

    public static class CountdownTextUpdater extends CountdownCallback {
        public CountdownTextUpdater(TextView bottomButton) {
            super(bottomButton) ;
        }

        @Override
        public void updateCountdown(int second) {
            TextView btn = getBottomButtonView();
            // If no button view is available, the tick changes nothing.
            if (btn != null) {
                // While seconds remain, the number is formatted into the text. At zero or below, a
                // fixed text is shown instead.
                if (second > 0) {
                    btn.setText(String.format(StringDecoder.decode(""), second));
                } else {
                    btn.setText(StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubTitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getTitleView() {
        // This style has no title view.
        return null ;
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public int getStyleType() {
        return 1 ;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> data) {
        super.setNativeDate(data);

        //cta button
        String text = data.getButtonText();
        // The layout's own text stays if the ad text is null or at most two characters long.
        if (bottomButton != null &&
                text != null
                && text.length() > 2) {
            // Applies a regex replacement to the raw button text before showing it.
            text = data.getButtonText().replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            // Removes one trailing newline: for "Go\n", lastIndexOf gives 2, which equals length
            // minus 1, so the text becomes "Go".
            if (text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            bottomButton.setText(text);
        }
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view.
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        // The button view and the bottom button are the same field.
        return bottomButton;
    }

    @Override
    public TextView getBottomButtonView() {
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_9;
    }
}
