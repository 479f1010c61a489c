/*
 * Keyframe animation of PointF values whose createAnimation wraps the stored keyframe list in a
 * PointAnimatableValue.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation2<PointF, PointF> createAnimation() {
    return new PointAnimatableValue(keyframes);
  }
}
