/*
 * Describes a named, indexed shape whose geometry comes from a PathKeyframeAnimator. As a
 * FontProvider it turns itself into a PathContent bound to a LottieDrawable and layer. The hidden
 * flag is only stored and read back through isHidden.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements FontProvider {
    private final String shapeName;
    private final int index;
    private final PathKeyframeAnimator contents;
    private final boolean hidden;

    public ShapePath(String shapeName, int index, PathKeyframeAnimator contents, boolean hidden) {
        this.shapeName = shapeName;
        this.index = index;
        this.contents = contents;
        this.hidden = hidden;
    }

    @Override
    public DrawableContent createContent(LottieDrawable drawable, BaseLayer layer) {
        return new PathContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapePath{name=" + shapeName + ", index=" + index + "}";
    }

    public PathKeyframeAnimator getContents() {
        return contents;
    }

    public String getShapeName() {
        return shapeName;
    }

    public boolean isHidden() {
        return hidden;
    }
}
