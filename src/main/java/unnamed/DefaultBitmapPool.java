/*
 * Pools nothing: each get allocates a new Bitmap through Bitmap.createBitmap, and each put
 * recycles the bitmap at once. The memory-control methods do nothing, and getMaxSize reports 0.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Default {@link BitmapPool} implementation that creates/destroys a new
 * Bitmap every time, doesn't do any pooling.
 *
 */
public class DefaultBitmapPool implements BitmapPool
{

    @NonNull
    @Override
    public Bitmap get(int maxWidth, int maxHeight, Bitmap.Config bitmapConfig)
    {
        return getDirty(maxWidth, maxHeight, bitmapConfig);
    }

    @Override
    public void put(Bitmap bitmap)
    {
        // Once recycled, the bitmap's pixels are freed, so the caller must not draw or read it
        // after passing it here.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap getDirty(int maxWidth, int maxHeight, Bitmap.Config bitmapConfig)
    {
        return Bitmap.createBitmap(maxWidth, maxHeight, bitmapConfig);
    }

    @Override
    public void clearMemory()
    {

    }

    @Override
    public void trimMemory(int level)
    {

    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier)
    {

    }

    @Override
    public long getMaxSize()
    {
        return 0;
    }
}
