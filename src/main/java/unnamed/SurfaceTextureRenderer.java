/*
 * Draws a placeholder onto a TextureView surface once, when the surface becomes available, and
 * hands the drawing to the supplied PlaceholderDrawListener. The other surface callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

public class SurfaceTextureRenderer implements TextureView.SurfaceTextureListener {

    private final GifTextureView.PlaceholderDrawListener renderer;

    public SurfaceTextureRenderer(GifTextureView.PlaceholderDrawListener renderer) {
        this.renderer = renderer;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A temporary Surface wraps the texture so that a Canvas can be locked. The canvas is
        // posted and the Surface released right away, so the placeholder is drawn only once.
        Surface s = new Surface(surface);
        Canvas canvas = s.lockCanvas(null);
        this.renderer.onDrawPlaceholder(canvas);
        s.unlockCanvasAndPost(canvas);
        s.release();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
