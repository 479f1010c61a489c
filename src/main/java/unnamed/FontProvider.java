/*
 * Looks up drawable content for a layer of a LottieDrawable, returning null when there is none.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.content.Content;

public interface FontProvider {
  @Nullable Content resolveFont(LottieDrawable drawable, BaseLayer layer);
}
