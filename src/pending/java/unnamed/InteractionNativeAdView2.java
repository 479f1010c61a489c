/*
 * Shows an interaction-style native ad: a rotating light background, a pulsing action button,
 * button text taken from the ad data, and a countdown written into the button. The constructor
 * starts both animations only when their views exist in the layout. setNativeDate must run after
 * construction because it needs the adButton field. The nested CountdownUpdater receives each
 * countdown tick and rewrites the button text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionNativeAdView2 extends BaseInteractionView {
    /**
     * Set once in the constructor and shared by setNativeDate and the content and call-to-action
     * getters. It stays null if the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionNativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        View lightBg = container.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Turns the view a full 360 degrees around its own center every 3000 ms without end.
            // The linear interpolator keeps the speed constant, so the turns join without a pause.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales the button from 70% to 105% around its center, 200 ms each way. REVERSE with
            // INFINITE repeats makes it pulse back and forth without stopping.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f,1.05f, 0.7f,1.05f, Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            // setAnimation only attaches the animation to the view, so start is needed to set it
            // running.
            scaleAnimation.start();
        }

    }

    @Override
    public void initCountdown() {
        // The updater is bound to the countdown TextView found in this layout.
        startCountdown(new CountdownUpdater(getCountdownView()));
    }


    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }


    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public int getStyle() {
        return 1;
    }


    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> nativeUnifiedADData) {
        super.setNativeDate(nativeUnifiedADData);
        String buttonText = nativeUnifiedADData.getButtonText();
        // Text of two characters or fewer, a null text or a missing button leaves the button with
        // its layout text.
        if (adButton != null && buttonText != null && buttonText.length() > 2) {
            // The text is read from the ad data again instead of reusing the local value, then
            // passed through a pattern replacement before the trailing break is trimmed.
            buttonText = nativeUnifiedADData.getButtonText().replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            // drop a trailing line break
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                // For "Open\n" (length 5), the last "\n" is at index 4, which equals 5 - 1, so the
                // text becomes "Open".
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            adButton.setText(buttonText);
        }


    }

    @Override
    public ImageView getCoverImage() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        // Returns null when the layout has no ad_btn, even though the method is marked NonNull.
        return adButton;
    }

    @Override
    public TextView getCallToActionView() {
        return adButton;
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) container.findViewById(R.id.native_interction_ad_tag);
    }


    @Override
    public TextView getCountdownView() {
        return (TextView)  container.findViewById(R.id.countdown_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    /**
     * Writes each countdown value into the view returned by getAdButton, not into the countdown
     * TextView itself.
     */
    public static class CountdownUpdater extends CountdownCallback{


        public CountdownUpdater(TextView target) {
            super(target);
        }

        @Override
        public void updateCountdown(int countdownTime) {
            TextView adButton = getAdButton();
            if (adButton != null) {
                // The countdown number is put into an HTML format string, and the result is
                // rendered as styled text.
                adButton.setText(Html.fromHtml(String.format(StringDecoder.decode(""), countdownTime)));
            }
            // A negative value counts as the end of the countdown. This call runs even when
            // adButton is null.
            if (countdownTime < 0) {
                ViewHelper.updateAdTextView(adButton);
            }
        }
    }

}
