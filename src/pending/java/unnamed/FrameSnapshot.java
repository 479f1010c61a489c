/*
 * Holds the values captured for one frame snapshot and can duplicate itself.
 */
package unnamed;

import android.opengl.EGLContext;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.overlay.Overlay;

public class FrameSnapshot extends CopyableConfig {
    public FrameData data;
    public EGLContext eglContext;
    public Overlay.Target overlayTarget;
    public int format;
    public int rotation;
    public float exposure;
    public float zoom;

    public boolean hasData() {
        return data != null;
    }

    @NonNull
    public FrameSnapshot copy() {
        FrameSnapshot snapshot = new FrameSnapshot();
        // copyTo copies the base-class fields first; the remaining fields are assigned by
        // reference, so data and eglContext are shared with the copy, not duplicated.
        copyTo(snapshot);
        snapshot.format = format;
        snapshot.data = data;
        snapshot.overlayTarget = overlayTarget;
        snapshot.rotation = rotation;
        snapshot.exposure = exposure;
        snapshot.zoom = zoom;
        snapshot.eglContext = eglContext;
        return snapshot;
    }
}
