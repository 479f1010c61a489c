/*
 * Draws a bitmap into a stored rectangle, with rounded corners when the radius is above zero.
 * clipTo sets the rectangle and drawBitmap paints into it; the rounded path lazily builds a shader
 * from the bitmap and caches it until the bounds or radius change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 圆角配置器
 */
public class RoundedBitmapRenderer implements BitmapRenderer {
    private final RectF bounds = new RectF();
    /**
     * Null means the next rounded draw rebuilds it from the bitmap passed in.
     */
    private Shader shader;
    private float radius;

    public RoundedBitmapRenderer(@FloatRange(from = 0) float radius) {
        setRadiusInternal(radius);
    }

    private void setRadiusInternal(@FloatRange(from = 0) float radius) {
        // Negative radii clamp to zero; the shader is dropped only when the value actually
        // changes.
        radius = Math.max(0, radius);
        if (radius != this.radius) {
            this.radius = radius;
            shader = null;
        }
    }

    @Override
    public void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap) {
        // With zero radius the whole bitmap is stretched into bounds and no shader is used.
        if (radius == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            // 如果着色器为没有, 则初始化它
            if (shader == null) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                Matrix matrix = new Matrix();
                matrix.setTranslate(bounds.left, bounds.top);
                // The scale applies before the translation, e.g. a 100x50 bitmap into bounds
                // (10,20,210,120) scales by 2 and 2, so pixel (100,50) lands at (210,120).
                matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());

                shader.setLocalMatrix(matrix);
            }

            // The caller's paint keeps this shader after the draw.
            paint.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void clipTo(Rect bounds) {
        this.bounds.set(bounds);
        // The shader matrix depends on bounds, so it is rebuilt on the next draw.
        shader = null;
    }

    @FloatRange(from = 0)
    public float getRadius() {
        return radius;
    }

    public void setRadius(@FloatRange(from = 0) float radius) {
        setRadiusInternal(radius);
    }
}
