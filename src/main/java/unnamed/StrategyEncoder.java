package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * An encoder for {@link Resource}s that also reports the {@link EncodeStrategy} it will use.
 *
 * @param <T> The type of the data held by the encoded resource.
 */
public interface StrategyEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} used for the given options.
     *
     * @param options The options configured for this specific encode.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
