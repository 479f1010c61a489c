/*
 * Maps animation progress to an exponential ease. The input is scaled by 8; below 1 the scaled
 * value follows x − (1 − e^−x), and above it the curve rises as 1 − e^(1−x), rescaled onto the
 * range e^−1 to 1 so both pieces meet at e^−1. NORMALIZE then stretches the result so that input 1
 * lands on 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialEaseInterpolator implements Interpolator {
    private static final float SCALE = 8f;
    private static final float NORMALIZE = (1f / easeCurve(1f));
    private static final float OFFSET = (1f - (NORMALIZE * easeCurve(1f)));

    private static float easeCurve(float x) {
        float x2 = x * SCALE;
        if (x2 < 1f) {
            return x2 - (1f - ((float) Math.exp((double) (-x2))));
        }
        return ((1f - ((float) Math.exp((double) (1f - x2)))) * 0.63212055f) + 0.36787945f;
    }

    public float getInterpolation(float input) {
        float easeCurve = NORMALIZE * easeCurve(input);
        // Input 0 yields exactly 0 and skips the offset, so the animation starts at 0.
        if (easeCurve > 0f) {
            return easeCurve + OFFSET;
        }
        return easeCurve;
    }
}
