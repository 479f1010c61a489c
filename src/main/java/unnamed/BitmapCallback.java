package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * A callback for getting a {@link Bitmap} resource.
 */
public interface BitmapCallback {

    /**
     * Called on the UI thread with the bitmap, which may be {@code null}.
     */
    @UiThread
    void onBitmapReady(@Nullable Bitmap bitmap);
}
