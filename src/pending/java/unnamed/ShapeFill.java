/*
 * Immutable fill settings for a shape: name, enable flag, path fill type, optional animatable
 * color and opacity, and a hidden flag. createContent turns these settings into a ShapeContent
 * drawn for a given layer, and the getters expose them to that content.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Fill settings of a shape.
 */
public class ShapeFill implements FontProvider {
    private final boolean fillEnabled;
    private final Path.FillType fillType;
    private final String name;
    @Nullable
    private final AnimatableColorValue color;
    @Nullable
    private final AnimatableIntegerValue opacity;
    private final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType,
                     @Nullable AnimatableColorValue color, @Nullable AnimatableIntegerValue opacity,
                     boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public DrawableContent createContent(LottieDrawable drawable, BaseLayer layer) {
        // Builds a new ShapeContent on every call and passes this as its settings.
        return new ShapeContent(drawable, layer, this);
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    @Nullable
    public AnimatableColorValue getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }
}
