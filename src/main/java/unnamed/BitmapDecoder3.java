package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Interface for providing Bitmap with ImageRecord.
 */
public interface BitmapDecoder3 {

    /**
     * Gets a Bitmap object for the given ImageRecord.
     *
     * @param record The specification to get an Bitmap object
     * @return The Bitmap with record, or null
     */
    @Nullable
    Bitmap decode(ImageRecord record);

}
