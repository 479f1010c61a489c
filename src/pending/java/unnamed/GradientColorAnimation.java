/*
 * Interpolates gradient colors between keyframes into one reused GradientColor sized from the
 * first keyframe.
 */
package unnamed;

import java.util.List;

public class GradientColorAnimation extends KeyframeAnimation<GradientColor> {

  private final GradientColor linearGradientColor;

  public GradientColorAnimation(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
    // Needs a non-empty list; a null start value gives arrays of size 0.
    GradientColor linearGradientColor = keyframes.get(0).startValue;
    int count = linearGradientColor != null ? linearGradientColor.getSize() : 0;
    this.linearGradientColor = new GradientColor(new float[count], new int[count]);
  }

  @Override
  public GradientColor getValue(
      Keyframe<GradientColor> keyframe, float keyframeProgress) {
    // Lerps into the shared instance and returns it, so the next call overwrites earlier results.
    linearGradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return linearGradientColor;
  }
}
