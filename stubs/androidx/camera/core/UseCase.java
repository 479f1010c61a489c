// Stand-in for CameraX (androidx.camera, not served here): a camera is a device. A use case is bound to
// one lifecycle through ProcessCameraProvider and works while that lifecycle is started.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class UseCase {
    LifecycleOwner owner;

    boolean isActive() {
        return owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
