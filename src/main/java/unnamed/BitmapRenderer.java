/*
 * Contract for objects that clip to a rectangle and draw a bitmap onto a canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface BitmapRenderer {
    void clipTo(Rect rect);

    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);
}
