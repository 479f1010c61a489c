// Stand-in for CameraX (androidx.camera, not served here): ties a use case to the lifecycle that
// ProcessCameraProvider binds it to (null unbinds it).
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraBinding {
    private CameraBinding() {
    }

    public static void bind(UseCase useCase, LifecycleOwner owner) {
        useCase.owner = owner;
        if (owner != null && useCase instanceof Preview) {
            ((Preview) useCase).bound();
        }
    }
}
