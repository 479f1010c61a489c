/*
 * Maps clockwise rotation angles in degrees to the four rotation-only EXIF orientation constants
 * from ExifInterface, and maps EXIF orientations back to an angle.
 */
package unnamed;

import android.media.ExifInterface;

/**
 * Converts between clockwise rotation angles and EXIF orientations.
 */
public class ExifOrientation {

    /**
     * Returns the given rotation as a clockwise EXIF orientation.
     *
     * @param rotation the rotation
     * @return the EXIF orientation
     */
    public static int toExifOrientation(int rotation) {
        // Adding 360 before the modulo folds -90 to 270 and 450 to 90; anything that is not a
        // multiple of 90, such as 45, reaches the default and throws, and so does -450, because
        // (-450 + 360) % 360 is -90 in Java.
        switch (((rotation + 360) % 360)) {
            case 0:
                return ExifInterface.ORIENTATION_NORMAL;
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                throw new IllegalArgumentException("Invalid orientation: " + rotation);
        }
    }

    /**
     * Returns the given orientation as a clockwise rotation in degrees.
     *
     * @param orientation the EXIF orientation
     * @return the result
     */
    public static int fromExifOrientation(int orientation) {
        // Each mirrored orientation returns the angle of its rotation partner and drops the flip;
        // NORMAL, FLIP_HORIZONTAL, UNDEFINED and unknown values all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE: return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSPOSE: return 270;
            default: return 0;
        }
    }
}
