/*
 * Keyframe animation of ScaleVector values: the no-argument constructor uses a 1,1 scale as the
 * identity value, and createAnimation wraps the stored keyframes in a VectorKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation<ScaleVector, ScaleVector> {
  public ScaleKeyframeAnimation() {
    this(new ScaleVector(1f, 1f));
  }

  public ScaleKeyframeAnimation(ScaleVector identityValue) {
    super(identityValue);
  }

  public ScaleKeyframeAnimation(List<Keyframe<ScaleVector>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation2<ScaleVector, ScaleVector> createAnimation() {
    return new VectorKeyframeAnimation(keyframes);
  }
}
