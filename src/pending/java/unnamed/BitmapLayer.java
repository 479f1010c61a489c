/*
 * Draws an image asset as an animation layer. The asset's bitmap is looked up by the layer's
 * reference id on every bounds or draw call. Its size is scaled by Utils.getScale, and a
 * registered COLOR_FILTER callback can supply the paint's color filter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class BitmapLayer extends BaseLayer {
  /**
   * One paint is shared across draws. Alpha and, when present, the color filter are set on it each
   * frame.
   */
  private final Paint paint = new LayerPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Rect src = new Rect();
  private final Rect dst = new Rect();
  /**
   * Non-null only while a COLOR_FILTER callback is registered. A null callback clears it.
   */
  @Nullable private KeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

  public BitmapLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Nullable
  private Bitmap loadBitmap() {
    String refId = layerModel.getRefId();
    return lottieDrawable.getImageAsset(refId);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // Replaces whatever bounds super set with the scaled bitmap size, mapped through boundsMatrix.
    // A 100x50 bitmap at scale 2 gives 200x100 before mapping. With no bitmap, super's bounds
    // stay.
    final Bitmap bitmap = loadBitmap();
    if (bitmap != null) {
      outBounds.set(0, 0, bitmap.getWidth() * Utils.getScale(), bitmap.getHeight() * Utils.getScale());
      boundsMatrix.mapRect(outBounds);
    }
  }

  @Override
  public <T> void addValueCallback(T property,
      @Nullable u3007oOo00bbzf<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        //noinspection unchecked
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((u3007oOo00bbzf<ColorFilter>) callback);
      }
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = loadBitmap();
    // Drawing a recycled bitmap throws, so a missing or recycled bitmap is skipped.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }

    float density = Utils.getScale();
    paint.setAlpha(parentAlpha);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    // Saving and restoring keeps the concatenated parentMatrix from leaking into later drawing on
    // this canvas.
    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The destination is the bitmap size times density, truncated to whole pixels.
    dst.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }
}
