/*
 * Chooses an Android CamcorderProfile for a camera, at the supported resolution closest to a
 * requested video size. A static table maps fixed resolutions to CamcorderProfile quality
 * constants. getProfile ranks the table entries by how far their pixel count is from the
 * request's. It returns the first quality the device reports for that camera, or the low-quality
 * profile when none is reported. getProfileForId takes a string camera id and routes to getProfile
 * when the id parses as an integer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.otaliastudios.cameraview.size.Size;

public class CamcorderProfiles {

    private static final String TAG = "e";
    private final static CameraLogger LOG = CameraLogger.create(CamcorderProfiles.class.getSimpleName());

    /**
     * Filled once in the static initializer; getProfile only reads it and sorts a copy of its
     * keys, so the map itself never changes order.
     */
    @SuppressLint("UseSparseArrays")
    private static Map<Size, Integer> PROFILE_BY_SIZE = new HashMap<>();

    static {
        PROFILE_BY_SIZE.put(new Size(176, 144), 2 /*QUALITY_QCIF*/);
        PROFILE_BY_SIZE.put(new Size(320, 240), 7 /*QUALITY_QVGA*/);
        PROFILE_BY_SIZE.put(new Size(352, 288), 3 /*QUALITY_CIF*/);
        PROFILE_BY_SIZE.put(new Size(720, 480), 4 /*QUALITY_480P*/);
        PROFILE_BY_SIZE.put(new Size(1280, 720), 5 /*QUALITY_720P*/);
        PROFILE_BY_SIZE.put(new Size(1920, 1080), 6 /*QUALITY_1080P*/);
        // The 2160p entry exists only on API 21 and above, so older devices are never asked for
        // that quality.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            PROFILE_BY_SIZE.put(new Size(3840, 2160), 8 /*QUALITY_2160P*/);
        }
    }

    @NonNull
    public static CamcorderProfile getProfile(int cameraId, @NonNull final Size size) {
        // Pixel count of the request, widened to long before multiplying.
        final long target = ((long) size.getWidth()) * size.getHeight();

        List<Size> sizes = new ArrayList<>(PROFILE_BY_SIZE.keySet());
        // Orders candidates nearest pixel count first. Example: a 1280x960 request (1,228,800 px)
        // ranks 1280x720 (off by 307,200), then 1920x1080 (off by 844,800), then 720x480 (off by
        // 883,200).
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                long diffa = Math.abs(a.getWidth() * a.getHeight() - target);
                long diffb = Math.abs(b.getWidth() * b.getHeight() - target);
                return (diffa < diffb) ? -1 : ((diffa == diffb) ? 0 : 1);
            }
        });

        // Walks the candidates from nearest to farthest; the first quality that hasProfile
        // confirms for this camera wins.
        while (sizes.size() > 0) {
            Size theSize = sizes.remove(0);
            int quality = PROFILE_BY_SIZE.get(theSize);
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                return CamcorderProfile.get(cameraId, quality);
            }
        }
        // Reached only when the camera supports none of the table's qualities.
        return CamcorderProfile.get(cameraId, 0/*QUALITY_LOW*/);
    }

    @NonNull
    public static CamcorderProfile getProfileForId(@NonNull String cameraId, @NonNull Size size) {
        try {
            // Numeric Camera2 ids are used directly as the integer camera id.
            return getProfile(Integer.parseInt(cameraId), size);
        } catch (NumberFormatException e) {
            LOG.e("NumberFormatException for Camera2 id:", cameraId);
            // A non-numeric id falls back to the low-quality profile from the single-argument get,
            // which takes no camera id.
            return CamcorderProfile.get(0/*QUALITY_LOW*/);
        }
    }
}
