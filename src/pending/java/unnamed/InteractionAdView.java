/*
 * Builds an interaction ad view on layout yg_sdk_interction_style_7 and starts two endless
 * animations in the constructor: a slow spin on the light background and a pulsing scale on the ad
 * button. The other getters look up child views by id in the container, or return null for
 * elements this layout lacks. updateCountdown wires a CountdownHolder to the countdown text view.
 * The holder formats each remaining second as HTML and hides the view once the count drops below
 * zero.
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

public class InteractionAdView extends BaseInteractionView {
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup group) {
        super(context, group);
        View bgLight = container.findViewById(R.id.light_bg);
        if (bgLight != null) {
            // Pivots of 0.5 relative to the view itself spin it about its centre. With a linear
            // interpolator and a 3000 ms duration it turns at a steady 120 degrees per second,
            // with no end.
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            bgLight.startAnimation(animation);
        }
        adButton = container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. REVERSE with INFINITE repeats makes it
            // grow for 200 ms and shrink for 200 ms, giving a 400 ms pulse.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            // The animation is attached to the button and then started, so it runs as the button
            // is drawn.
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public int getStyle() {
        return 1;
    }

    @Override
    public void updateCountdown() {
        // Each call creates a new holder bound to countdown_tv and passes it to
        // setCountdownCallback.
        CountdownCallback countdownCallback = new CountdownHolder(getCountdownTextView());
        setCountdownCallback(countdownCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdDescription() {
        return container.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getAdTitle() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    @NonNull
    public View getAdButton() {
        // Returns the button cached in the constructor, not a fresh lookup.
        return adButton;
    }

    @Override
    public TextView getActionTextView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getCountdownTextView() {
        return container.findViewById(R.id.countdown_tv);
    }

    public static class CountdownHolder extends CountdownCallback {

        public CountdownHolder(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdownText(int second) {
            TextView textView = getTextView();
            if (textView != null) {
                // The seconds value is formatted into the decoded pattern, and the result is
                // parsed as HTML before it is shown.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(""), second)));
            }
            // The view is hidden only for negative values, such as -1 after the count ends; a
            // value of 0 is still displayed.
            if (second < 0) {
                ViewUtils.hide(textView);
            }
        }
    }
}
