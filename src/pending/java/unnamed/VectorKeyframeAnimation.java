/*
 * Produces the ScaleVector for a point inside one keyframe. A registered value interpolator may
 * supply it; otherwise the x and y scales are each blended with MathUtils.lerp between the
 * keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimation extends KeyframeAnimation<ScaleVector> {
    /**
     * Reused for every computed result, so the returned object is overwritten by the next getValue
     * call; callers must copy it to keep it.
     */
    private final ScaleVector valueHolder = new ScaleVector();

    public VectorKeyframeAnimation(List<Keyframe<ScaleVector>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleVector getValue(Keyframe<ScaleVector> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        ScaleVector startValue = keyframe.startValue;
        ScaleVector endValue = keyframe.endValue;

        if (valueInterpolator != null) {
            ScaleVector value =
                    valueInterpolator.getValue(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            startValue,
                            endValue,
                            keyframeProgress,
                            getInterpolatedCurrentKeyframeProgress(),
                            getOverallProgress());
            // A null from the interpolator falls back to the default blend below.
            if (value != null) {
                return value;
            }
        }

        valueHolder.set(
                MathUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
                MathUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress)
        );

        return valueHolder;
    }
}
