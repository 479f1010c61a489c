/*
 * Holds an image's fixed width, height, label, uri and key, together with a bitmap that can be
 * attached or cleared later.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageRecord {

    private final int width;
    private final int height;
    private final String label;
    private final String uri;
    private final String key;

    @Nullable
    private Bitmap bitmap;

    /**
     * Marked library-restricted, so code outside the library that calls it draws a lint warning.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageRecord(int width, int height, String label, String uri, String key) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.uri = uri;
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUri() {
        return uri;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null until setBitmap has been given a bitmap.
     */
    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The only mutator; passing null detaches the bitmap.
     */
    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getKey() {
        return key;
    }

}
