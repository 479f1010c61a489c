/*
 * Loader base whose dispatch callback does nothing and which always reports itself available;
 * subclasses may override either.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public abstract class DispatchingLoader extends AppGlideModule {


    // Does nothing by default.
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    public boolean isAvailable() {
        return true;
    }

}
