package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * An interface for transforming one type of resource to another.
 *
 * @param <Z> The type of the first resource.
 * @param <R> The type of second resource.
 */
public interface ResourceTransformer<Z, R> {

  /**
   * Returns the transformed resource.
   *
   * @param toTransform The resource to transform.
   * @param options The set of options to apply to the resource.
   */
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}
