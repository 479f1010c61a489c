/*
 * An indexed rectangle used for camera metering regions. intersect clips it to a rectangle, scale
 * clips it to the frame size, and transform maps its corners through a metering transform. Each
 * operation returns a new tile with the same index, and tiles sort by descending index.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.metering.MeteringTransform;
import com.otaliastudios.cameraview.size.Size;

public class RectTile implements Comparable<RectTile> {
    public static final int LIMIT = 1000;
    public final RectF bounds;
    public final int index;

    public RectTile(@NonNull RectF bounds, int index) {
        this.bounds = bounds;
        this.index = index;
    }

    private void expandBounds(@NonNull RectF rect, @NonNull PointF point) {
        rect.left = Math.min(rect.left, point.x);
        rect.top = Math.min(rect.top, point.y);
        rect.right = Math.max(rect.right, point.x);
        rect.bottom = Math.max(rect.bottom, point.y);
    }

    @NonNull
    public RectTile intersect(@NonNull RectF rect) {
        RectF tileBounds = new RectF();
        // With no overlap, the result is inverted: for example, bounds 0..10 and rect 20..30 give
        // left 20 and right 10. No normalization happens here.
        tileBounds.set(Math.max(rect.left, bounds.left), Math.max(rect.top, bounds.top),
                Math.min(rect.right, bounds.right), Math.min(rect.bottom, bounds.bottom));

        return new RectTile(tileBounds, index);
    }

    @Override
    public int compareTo(@NonNull RectTile rectTile) {
        // Negating the natural comparison puts a tile with index 5 before one with index 2 when
        // sorted.
        return -Integer.valueOf(index).compareTo(rectTile.index);
    }

    @NonNull
    public RectTile scale(@NonNull Size metadata) {
        return intersect(new RectF(0, 0, metadata.getWidth(), metadata.getHeight()));
    }

    @NonNull
    public RectTile transform(@NonNull MeteringTransform<?> trans) {
        // The start box is inverted to extreme values, so the first expandBounds call sets all
        // four edges to that point. The remaining corners then widen the box to enclose every
        // mapped corner.
        RectF tileBounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        PointF point = new PointF();
        point.set(bounds.left, bounds.top);
        point = trans.transformMeteringPoint(point);
        expandBounds(tileBounds, point);
        point.set(bounds.right, bounds.top);
        point = trans.transformMeteringPoint(point);
        expandBounds(tileBounds, point);
        point.set(bounds.right, bounds.bottom);
        point = trans.transformMeteringPoint(point);
        expandBounds(tileBounds, point);
        point.set(bounds.left, bounds.bottom);
        point = trans.transformMeteringPoint(point);
        expandBounds(tileBounds, point);
        return new RectTile(tileBounds, index);
    }
}
