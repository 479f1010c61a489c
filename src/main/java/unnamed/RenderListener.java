/*
 * Callback contract for a renderer: every method carries @RendererThread, so implementations are
 * called on that thread for new frames, rotation changes and rendered textures with their scale
 * factors.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.preview.RendererThread;
import com.otaliastudios.cameraview.frame.Frame;

public interface RenderListener {

    @RendererThread
    void onFrameChanged(@NonNull Frame frame);

    @RendererThread
    void onRotationChanged(int rotation);

    @RendererThread
    void onRendererFrame(@NonNull SurfaceTexture surfaceTexture,
                         int textureId,
                         float wHScale,
                         float hWScale);
}
