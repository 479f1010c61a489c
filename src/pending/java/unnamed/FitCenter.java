/*
 * Fits a bitmap within the requested width and height by delegating to
 * BitmapTransformUtils.fitCenter, and feeds a fixed ID into cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransform} that scales the image with fit-center scaling.
 */
public class FitCenter extends BitmapTransform {

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
    /**
     * Encoded once, so every digest update receives identical bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CacheKey3.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        return BitmapTransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no state, so equality depends on type alone, consistent with the constant
        // hashCode.
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
