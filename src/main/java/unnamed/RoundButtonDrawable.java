/*
 * Builds a rounded GradientDrawable from QMUIRoundButton styled attributes and keeps its fill and
 * border in step with the view's state. create reads the attributes and applies them through
 * setBackgroundColor and setBorder. It then chooses one of three corner styles: per-corner radii,
 * one uniform radius, or a pill shape whose radius onBoundsChange sets to half the shorter side.
 * setBorder stores the border width and color, so setBorderColor and onStateChange can reapply the
 * stroke at the stored width.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;

public class RoundButtonDrawable extends GradientDrawable {
    public static RoundButtonDrawable create(Context context, AttributeSet attrs, int defAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defAttr, 0);
        ColorStateList mBgColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList mBorderColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean isRadiusAdjustBounds = typedArray.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int radius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        // Every attribute is copied into a local before this point because the TypedArray must not
        // be read after it is recycled.
        typedArray.recycle();

        RoundButtonDrawable background = new RoundButtonDrawable();
        background.setBackgroundColor(mBgColor);
        background.setBorder(mBorderWidth, mBorderColor);
        // Any nonzero corner takes priority over the uniform radius and turns off bounds-based
        // rounding, so explicit corners are never overwritten by onBoundsChange.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // GradientDrawable takes an x and y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left; for example, top-left 8 with the others 0
            // gives {8,8,0,0,0,0,0,0}.
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = radiusTopLeft;
            radiusArray[2] = radiusArray[3] = radiusTopRight;
            radiusArray[4] = radiusArray[5] = radiusBottomRight;
            radiusArray[6] = radiusArray[7] = radiusBottomLeft;
            background.setCornerRadii(radiusArray);
            isRadiusAdjustBounds = false;
        } else {
            background.setCornerRadius(radius);
            // A positive uniform radius is kept as given; only when it is 0 does the
            // isRadiusAdjustBounds attribute decide whether the shape becomes a pill.
            if (radius > 0) {
                isRadiusAdjustBounds = false;
            }
        }
        background.setRadiusAdjustBounds(isRadiusAdjustBounds);
        return background;
    }

    private ColorStateList backgroundColor;
    private ColorStateList borderColor;
    /**
     * Defaults to true, so an instance built with the constructor instead of create rounds to half
     * its shorter side.
     */
    private boolean radiusAdjustBounds = true;
    private int borderWidth = 0;

    public void setBackgroundColor(@Nullable ColorStateList backgroundColor) {
        super.setColor(backgroundColor);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setRadiusAdjustBounds(boolean radiusAdjustBounds) {
        this.radiusAdjustBounds = radiusAdjustBounds;
    }

    /**
     * Width and color are stored before being passed on, since setBorderColor and onStateChange
     * rebuild the stroke from these fields.
     */
    public void setBorder(int width, @Nullable ColorStateList borderColor) {
        this.borderWidth = width;
        this.borderColor = borderColor;
        super.setStroke(width, borderColor);
    }

    public void setBorderColor(@Nullable ColorStateList borderColor) {
        setBorder(borderWidth, borderColor);
    }

    @Override
    public boolean isStateful() {
        return (backgroundColor != null && backgroundColor.isStateful())
                || (borderColor != null && borderColor.isStateful())
                || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (radiusAdjustBounds) {
            // Uses integer division, so bounds of 200 by 61 give a radius of 30, which makes the
            // short ends half circles to within a pixel.
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean invalidateSelf = super.onStateChange(stateSet);
        if (backgroundColor != null) {
            invalidateSelf = true;
            int color = backgroundColor.getColorForState(stateSet, 0);
            setColor(color);
        }
        if (borderColor != null) {
            invalidateSelf = true;
            // The border color is resolved for the new state, with 0 used when no entry matches,
            // and the drawable then reports that it needs redrawing.
            int color = borderColor.getColorForState(stateSet, 0);
            setStroke(borderWidth, color);
        }
        return invalidateSelf;
    }
}
