/*
 * Looks up drawable content for a layer of a LottieDrawable, returning null when there is none.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface FontProvider {
  @Nullable DrawableContent resolveFont(LottieDrawable drawable, BaseLayer layer);
}
