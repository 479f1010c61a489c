/*
 * Abstract base for ad wrappers whose prepareView leaves the container and view unchanged, passing
 * the ad object and optional listener up to BaseAdWrapper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdViewHolder<T> extends BaseAdWrapper<T> {

    public AdViewHolder(T adObject, @Nullable AdListener adListener) {
        super(adObject, adListener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View view) {
        long start__ = System.currentTimeMillis();
        // do nothing;
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191877730L) {
            System.out.println(duration__ + "ms)");
        }
    }
}
