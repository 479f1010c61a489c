// Stand-in for CameraX (androidx.camera, not served here): which camera of the device a use case runs on.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
