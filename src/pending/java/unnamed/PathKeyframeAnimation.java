/*
 * Turns a keyframe's start and end shapes into a Path by interpolating at the given progress and
 * building the path from the result.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation2<PointValue, Path> {
    private final PointValue tempShape = new PointValue();
    private final Path path = new Path();
    
    public PathKeyframeAnimation(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public Path getValue(Keyframe<PointValue> keyframe, float progress) {
        PointValue startShape = keyframe.startValue;
        PointValue endShape = keyframe.endValue;
        tempShape.interpolateBetween(startShape, endShape, progress);
        ShapePathBuilder.buildPath(tempShape, path);
        // The same Path object is returned on every call and overwritten by the next one.
        return path;
    }
}
