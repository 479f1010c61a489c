/*
 * Declares how an ImageSource is decoded into a Bitmap, with IOException allowed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decode(ImageSource source) throws IOException;
}
