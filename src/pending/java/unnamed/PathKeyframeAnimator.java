/*
 * Builds a path keyframe animation: createAnimation wraps the inherited point keyframes in a
 * PathKeyframeAnimation.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation<PointValue, Path>
{
	public PathKeyframeAnimator(List<Keyframe<PointValue>> keyframes)
	{
		super(keyframes);
	}

	@Override
	public KeyframeAnimation2<PointValue, Path> createAnimation()
	{
		return new PathKeyframeAnimation(keyframes);
	}
}
