/*
 * Applies a bitmap transformation to a GIF. transform runs it once on the first frame, then stores
 * it in the drawable together with that transformed frame, so the drawable can apply it to other
 * frames. Equality, hash and disk cache key all delegate to the wrapped transformation, so two
 * wrappers around equal transformations share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

/**
 * A GIF Drawable Transformation by applying wrapped Bitmap transformation to each frame
 * within the GIF Drawable.
 */
public class GifFrameTransformation implements Transformation<GifDrawable> {

    private final Transformation<Bitmap> wrappedTransformation;

    public GifFrameTransformation(Transformation<Bitmap> transformation) {
        this.wrappedTransformation = Preconditions.checkNotNull(transformation);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(
            @NonNull Context context,
            @NonNull Resource<GifDrawable> resource,
            int targetWidth,
            int targetHeight) {

        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Resource<Bitmap> first = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
        Resource<Bitmap> transformed = wrappedTransformation.transform(context, first, targetWidth, targetHeight);
        // If the wrapped transformation made a new resource, the wrapper around the original first
        // frame is released. If it returned the same object, recycling it would release the frame
        // about to be used.
        if (!first.equals(transformed)) {
            first.recycle();
        }
        Bitmap firstFrame = transformed.get();
        gifDrawable.setFrameTransformation(wrappedTransformation, firstFrame);
        // The same resource is returned, because the drawable inside it was changed in place.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return wrappedTransformation.equals(other.wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrappedTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrappedTransformation.updateDiskCacheKey(messageDigest);
    }
}
