/*
 * Loader base whose dispatch callback does nothing and which always reports itself available;
 * subclasses may override either.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class DispatchingLoader extends BaseLoader implements DispatchListener {


    // Does nothing by default.
    @Override
    public void onDispatch(@NonNull Context context, @NonNull LoaderBuilder builder) {
    }

    public boolean isAvailable() {
        return true;
    }

}
