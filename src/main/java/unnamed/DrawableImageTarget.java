/*
 * Drawable-typed image target: both constructors only forward to the parent, and setResource
 * passes the drawable, or null to clear the image, straight to the inherited view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows {@link Drawable}s in an {@link ImageView}.
 */
public class DrawableImageTarget extends ImageViewTarget<Drawable> {
  public DrawableImageTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public DrawableImageTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  @Override
  public void setResource(@Nullable Drawable resource) {
    view.setImageDrawable(resource);
  }
}
