/*
 * Static helpers that build or start short view animations. playSpinFade, shake and animateHeight
 * start their animation at once. The create methods return an AnimationSet that the caller must
 * attach to a view and start. makeTransitionBundle builds an activity-options bundle for a
 * shared-element scene transition. The three static interpolators are created once and reused by
 * playSpinFade; every other method makes its own interpolators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

    /**
     * Shared by every playSpinFade call. The overshoot interpolator uses tension 4, which
     * overshoots further than the default tension of 2.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Runs rotate for 250 ms, then both pop-in animators together for 250 ms, so the sequence
     * lasts about 500 ms. The listener is attached only to the second pop-in, so its end callback
     * comes when that last animator finishes.
     */
    public static void playSpinFade(TextView textView, AnimatorListenerAdapter listener) {
        long start = System.currentTimeMillis();

        AnimatorSet set = new AnimatorSet();

        // Animates from 0 to 360 and accelerates, so the motion is fastest at the end.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0, 360);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        // Starts at 0.2 and overshoots past 1.0 before settling, which gives the pop-in effect.
        ObjectAnimator popIn = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1.0f);
        popIn.setDuration(250);
        popIn.setInterpolator(overshootInterpolator);

        // Has the same range, duration and interpolator as popIn but also carries the caller's
        // listener.
        ObjectAnimator popInWithListener = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1.0f);
        popInWithListener.setDuration(250);
        popInWithListener.setInterpolator(overshootInterpolator);
        popInWithListener.addListener(listener);

        // after(rotate) makes both pop-ins wait until the rotation has ended.
        set.play(popIn).with(popInWithListener).after(rotate);

        set.start();

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");
    }

    /**
     * Fades from opaque to clear over 100 ms while shrinking to 80% over 150 ms, so the view is
     * already invisible for the last 50 ms of the scale.
     */
    public static AnimationSet createFadeShrink(final Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        Animation fadeout = new AlphaAnimation(1.0f, 0.0f);
        // Pivots of 0.5 relative to self place the centre of scaling at the view's middle. A 200
        // px wide view ends 160 px wide, with 20 px given up on each side.
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        fadeout.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(fadeout);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return set;
    }

    /**
     * The end Y of 1.0 relative to self moves the view down by its own height. A 120 px tall view
     * ends 120 px lower. No fill-after is set, so the view jumps back to its place when the
     * animation ends.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(250);
        set.addAnimation(animation);

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return set;
    }

    /**
     * The mirror of the slide-down: it starts one own-height below and ends at the view's normal
     * position.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);
        set.addAnimation(animation);

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return set;
    }

    /**
     * Only the scale is added to the set. It grows from 50% to 100% around the centre over 3000 ms
     * with a bounce, and fillAfter keeps the full size once it ends.
     */
    public static AnimationSet createScaleInAnimation(Context context) {
        long start = System.currentTimeMillis();

        int duration = 3000;
        AnimationSet set = new AnimationSet(context, null);

        Animation fadein = new AlphaAnimation(0, 1f);

        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return set;
    }


    /**
     * Fades in over 100 ms while growing from 80% to full size around the centre over 150 ms. The
     * set's bounce interpolator shapes the ending.
     */
    public static AnimationSet createBounceInAnimation(final Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);

        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return set;
    }

    /**
     * Moves the view 5 px left in 100 ms. Three reverse repeats give four runs (left, back, left,
     * back), so it ends where it began after about 400 ms.
     */
    public static void shake(View view) {
        long start = System.currentTimeMillis();

        TranslateAnimation translate = new TranslateAnimation(0, -5, 0, 0);
        translate.setInterpolator(new OvershootInterpolator());
        translate.setDuration(100);
        translate.setRepeatCount(3);
        translate.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translate);

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");
    }

    /**
     * A null animatingView leaves the array empty, and the bundle then carries a scene transition
     * with no shared element.
     */
    public static Bundle makeTransitionBundle(Activity activity, View animatingView, String sharedElementName) {
        long start = System.currentTimeMillis();

        List<Pair<View, String>> pairs = new ArrayList<>();
        if (animatingView != null)
            pairs.add(Pair.create(animatingView, sharedElementName));

        Pair<View, String>[] pairArray = pairs.toArray(new Pair[pairs.size()]);

        Bundle bundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, pairArray)
                .toBundle();

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");

        return bundle;
    }

    /**
     * from is read once, when the method is called. A later change to the height during the run is
     * overwritten on each frame.
     */
    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener listener) {
        long start = System.currentTimeMillis();

        final int from = view.getHeight();
        // Counts from 1 to 100 and is used only as a progress fraction, so the first frame is
        // already 1% of the way.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long start = System.currentTimeMillis();

                int value = (Integer) animation.getAnimatedValue();
                // With from 200, height 400 and value 50, the fraction is 0.5 and the evaluator
                // gives 300.
                float fraction = value / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, from, height);
                // Changing the layout params alone does not resize the view; a new layout pass is
                // needed.
                view.requestLayout();

                long end = System.currentTimeMillis();
                if (end - start > 1758191882164L) System.out.println((end - start) + "");
            }
        });

        if (listener != null)
            va.addListener(listener);
        va.setDuration(duration).start();

        long end = System.currentTimeMillis();
        if (end - start > 1758191882165L) System.out.println((end - start) + "");
    }
}
