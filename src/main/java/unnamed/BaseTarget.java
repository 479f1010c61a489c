/*
 * Stores the request handed to setRequest in one field and returns it from getRequest. Every load
 * and lifecycle callback is a no-op, so subclasses override only the callbacks they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

/**
 * A base implementation for {@link Target} that simply contains a request.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Holds the last value given to setRequest; null until then, or after null is passed.
     */
    private Request request;

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    public @Nullable Request getRequest() {
        return request;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
        // Do nothing.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }
}
