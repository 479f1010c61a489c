/*
 * An interstitial view whose bottom button pulses without end. The constructor finds that button
 * and attaches a reversing scale animation to it. The other getters look up widgets in rootView by
 * id, and getStyleType reports the constant 1. setNativeDate also copies the ad's button text onto
 * the pulsing button.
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

/**
 * 具有缩放按钮的插屏
 **/
public class ScaleButtonNativeAdView extends BaseInteractionView {

    /**
     * Found once in the constructor; getBottomButton returns this field rather than looking it up
     * again.
     */
    private final TextView bottomButton;

    public ScaleButtonNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);

        // rootView is read right after super(...), so the superclass constructor has set it. If
        // the layout lacks R.id.bottom_btn, the next calls throw NullPointerException.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales both axes between 0.9 and 1.05 around the button's centre. Pivot values of 0.5
        // relative to self mean a 200 px wide button swings between 180 px and 210 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // With REVERSE and an infinite count, each 200 ms pass grows and the next shrinks, so one
        // full pulse takes 400 ms and never stops by itself.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button before start is called.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getStyleType() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        // The elapsed milliseconds are printed only when they exceed the fixed threshold; every
        // method here ends with the same check.
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        // Fixed style type reported for this view.
        return 1;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView temp = rootView.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView temp = rootView.findViewById(R.id.ad_icon);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public TextView getSubtitleView() {
        long l = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.ad_subtitle);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long l = System.currentTimeMillis();
        TextView temp = bottomButton;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public TextView getDefaultButton() {
        long l = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public ImageView getPlaceholderIcon() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        // This layout has no placeholder icon, so callers get null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View temp = rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public TextView getCountdownView() {
        long l = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.native_interction_countdown_text);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // Ad content is placed in the group with id advanced_view_container.
        ViewGroup temp = rootView.findViewById(R.id.advanced_view_container);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }

    @Override
    public int getLayoutResId() {
        long l = System.currentTimeMillis();
        // The layout whose ids every lookup in this class expects.
        int temp = R.layout.yg_sdk_interction_style_10;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
        return temp;
    }


    @Override
    public void setNativeDate(BaseAdWrapper<?> ad) {
        long l = System.currentTimeMillis();
        // The base binding runs first, even for a null ad; only the button text is then set, and
        // only when ad is non-null.
        super.setNativeDate(ad);
        if (ad != null) {
            bottomButton.setText(ad.getButtonText());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191878078L) {
            System.out.println(l2 + "ms)");
        }
    }
}
