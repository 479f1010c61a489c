/*
 * Immutable holder for one captured picture. A caller fills a Stub's public fields and passes the
 * Stub to the constructor, which copies each field once into final fields; the fields are then
 * read through getters. The bytes can be handed to BitmapDecoder either to be written to a file or
 * to be decoded to a bitmap, with the stored rotation passed along for decoding. Whether decoding
 * is allowed depends on the stored format and the running API level.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.File;

/**
 * Holds the result of a picture capture.
 */
public class PictureResult {

    /**
     * Intermediate data object used to build a {@link PictureResult}.
     */
    public static class Stub {
        /**
         * These fields are mutable and unchecked. Reassigning a stub field after a result is built
         * does not change that result, but the data array object itself is shared with it.
         */
        public boolean isSnapshot;
        public byte[] data;
        public int rotation;
        public PictureMetadata metadata;
        public Facing facing;
        public Location location;
        public PictureFormat format;
    }

    private final boolean isSnapshot;
    private final byte[] data;
    private final int rotation;
    private final PictureMetadata metadata;
    private final Facing facing;
    private final Location location;
    private final PictureFormat format;

    /**
     * Copies references, not contents: the result keeps the same byte array and Location object as
     * the stub. Fields left unset in the stub arrive here as null, false or 0.
     */
    public PictureResult(@NonNull Stub builder) {
        this.isSnapshot = builder.isSnapshot;
        this.location = builder.location;
        this.rotation = builder.rotation;
        this.metadata = builder.metadata;
        this.facing = builder.facing;
        this.data = builder.data;
        this.format = builder.format;
    }

    /**
     * Returns the rotation value that goes with the picture data.
     *
     * @return the rotation
     */
    public int getRotation() { return rotation; }

    /**
     * Returns whether this result is an image snapshot or not.
     * @return whether this is a snapshot
     */
    public boolean isSnapshot() {
        return isSnapshot;
    }

    /**
     * Returns the data for this result as a byte array.
     * This will always return the same data for a given result object.
     *
     * @return picture data bytes
     */
    @NonNull
    public byte[] getData() { return data; }

    /**
     * Saves the picture result to a file.
     *
     * @param file output file
     * @param callback callback for async operation
     */
    public void toFile(@NonNull File file, @NonNull PictureSavedCallback callback) {
        // Passes the stored bytes, unchanged, together with the file and callback to
        // BitmapDecoder.writeToFile.
        BitmapDecoder.writeToFile(getData(), file, callback);
    }

    /**
     * Gets more information about this picture.
     *
     * @return the picture metadata
     */
    @NonNull
    public PictureMetadata getMetadata() { return metadata; }

    /**
     * Returns the format of the picture data.
     * @return the picture format
     */
    @NonNull
    public PictureFormat getFormat() { return format; }

    /**
     * Returns the facing property for the camera session that took
     * this picture.
     *
     * @return the facing property
     */
    @NonNull
    public Facing getFacing() {
        return facing;
    }

    /**
     * Returns the location property for the camera session that took
     * this picture, if any.
     *
     * @return the location property, or null
     */
    @Nullable
    public Location getLocation() {
        return location;
    }

    /**
     * Converts the byte data for this picture to a bitmap object, passing the
     * given maximum dimensions to the decoder. Only JPEG, and DNG from API 24 on,
     * are supported.
     *
     * @param maxWidth max width
     * @param maxHeight max height
     * @param callback callback for async operation
     */
    @SuppressWarnings("SameParameterValue")
    public void toBitmap(int maxWidth,
                         int maxHeight,
                         @NonNull BitmapCallback callback) {
        // JPEG always decodes, and DNG decodes only on API 24 (N) or later. Any other format, or
        // DNG on an older device, throws UnsupportedOperationException from this call itself, and
        // the callback is never invoked in that case.
        if (format == PictureFormat.JPEG) {
            // A fresh BitmapFactory.Options is built on every call, so no decode settings carry
            // over between calls; the stored rotation goes along with the bytes.
            BitmapDecoder.decodeBitmap(getData(), maxWidth, maxHeight,
                    new BitmapFactory.Options(), rotation, callback);
        } else if (format == PictureFormat.DNG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BitmapDecoder.decodeBitmap(getData(), maxWidth, maxHeight,
                    new BitmapFactory.Options(), rotation, callback);
        } else {
            throw new UnsupportedOperationException("PictureResult.toBitmap() does not support "
                    + "this picture format: " + format);
        }
    }

    /**
     * Same as {@link #toBitmap(int, int, BitmapCallback)} with both maximum
     * dimensions set to -1.
     *
     * @param callback callback for async operation
     */
    @SuppressWarnings("unused")
    public void toBitmapDefault(@NonNull BitmapCallback callback) {
        // Passes -1 for both limits; how -1 is treated is up to BitmapDecoder, and the same format
        // checks and exception apply.
        toBitmap(-1, -1, callback);
    }
}
