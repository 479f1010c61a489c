// Stand-in for CameraX (androidx.camera, not served here): the preview use case hands the camera's frames
// to the surface provider it is given (PreviewView's), while it is bound.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(Preview preview);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && owner != null) {
            surfaceProvider.onSurfaceRequested(this);
        }
    }

    void bound() {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(this);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
