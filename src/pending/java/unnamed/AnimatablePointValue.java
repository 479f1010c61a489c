/*
 * Holds a list of point keyframes and builds an animation from it: a PointAnimatableValue when the
 * first keyframe is static, otherwise a PointKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class AnimatablePointValue implements AnimatableValue<PointF, PointF>
{

    private final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue() {
        // The default is a single keyframe at (0, 0), so isStatic is true whenever that keyframe
        // reports a static value.
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public KeyframeAnimation2<PointF, PointF> createAnimation() {
        // Only the first keyframe is checked, and an empty list makes get(0) throw.
        if (keyframes.get(0).isStaticValue()) {
            return new PointAnimatableValue(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStaticValue();
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

}
