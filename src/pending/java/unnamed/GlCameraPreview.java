/*
 * Shows the camera stream through a GLSurfaceView. On the GL thread the renderer builds a
 * TextureFilter and a SurfaceTexture bound to the filter's texture, and it redraws whenever a
 * camera frame arrives, applying rotation and crop scale to the texture matrix first. The crop
 * scale comes from onSizeChanged, which compares the surface and content aspect ratios.
 * RenderListeners are added and sent the texture id and the current Frame through queueEvent, so
 * they see GL state only on the render thread, and each draw notifies them. When the surface is
 * destroyed, the texture and filter are released on the GL thread and sizeInitialized is reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.preview.RendererThread;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlCameraPreview
        extends CameraPreview<GLSurfaceView, SurfaceTexture>
        implements SurfaceProvider, AddictionListener {

    /**
     * Frame handed to the filter; onSurfaceAvailable replaces it, and onSurfaceCreated creates a
     * DefaultFrame if none was set.
     */
    private Frame surface;
    private SurfaceTexture surfaceTexture;
    private TextureFilter filter;
    /**
     * The copy-on-write set lets the render thread iterate while onFailure removes listeners from
     * another thread, without a ConcurrentModificationException.
     */
    private final Set<RenderListener> listeners = new CopyOnWriteArraySet<>();
    private View rootView;
    /**
     * False until the first onSurfaceChanged after each surface creation; it decides whether a
     * size is dispatched as a new surface or as a resize.
     */
    private boolean sizeInitialized;

    // Texture scale applied when the preview is cropped.
    @VisibleForTesting public float scaleX = 1F;
    /**
     * Stored as the inverse of the crop factor, so both stay at or below 1; scaleY 0.75 samples
     * the middle three quarters of the texture height.
     */
    @VisibleForTesting public float scaleY = 1F;

    public GlCameraPreview(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @NonNull
    @Override
    public Frame getSurface() {
        return surface;
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    public int getTextureId() {
        // Returns -1 until onSurfaceCreated has built the filter, and again after release2 clears
        // it.
        return filter != null ? filter.getTexture().getId() : -1;
    }

    @Override
    public void addictionOnResume() {
        super.addictionOnResume();
        // GLSurfaceView needs onResume and onPause forwarded so that its render thread and EGL
        // context follow the host lifecycle.
        getView().onResume();
    }

    public class PreviewRenderer implements GLSurfaceView.Renderer {

        @Override
        @RendererThread
        public void onDrawFrame(GL10 ignore) {
            // Skips drawing before onSurfaceCreated, after release2, and until the content size is
            // known.
            if (surfaceTexture == null) return;
            if (mContentWidth <= 0 || mContentHeight <= 0) return; // Not ready yet.

            final float[] transform = filter.getTextureTransform();
            // Runs on the GL thread with the context current and latches the newest camera frame
            // into the texture before its matrix and timestamp are read.
            surfaceTexture.updateTexImage();
            // getTransformMatrix overwrites the array on every frame, so the rotation and crop
            // below multiply onto a fresh matrix rather than piling up.
            surfaceTexture.getTransformMatrix(transform);
            if (mDrawRotation != 0) {
                // Rotate around the texture center.
                Matrix.translateM(transform, 0, 0.5F, 0.5F, 0F);
                Matrix.rotateM(transform, 0, mDrawRotation, 0F, 0F, 1F);
                Matrix.translateM(transform, 0, -0.5F, -0.5F, 0F);
            }

            if (isCropping()) {
                // Translating by half the unused fraction, (1 - 0.75) / 2 = 0.125, and then
                // scaling by 0.75 maps coordinates 0..1 to 0.125..0.875, so both edges are cropped
                // equally around the center.
                Matrix.translateM(transform, 0,
                        (1F - scaleX) / 2F,
                        (1F - scaleY) / 2F,
                        0F);
                Matrix.scaleM(transform, 0,
                        scaleX,
                        scaleY,
                        1F);
            }
            // The SurfaceTexture timestamp is in nanoseconds, so dividing by 1000 passes
            // microseconds.
            filter.draw(surfaceTexture.getTimestamp() / 1000);

            // After each draw, every listener gets the same SurfaceTexture, rotation and scale, on
            // the render thread.
            for (RenderListener listener : listeners) {
                listener.onSurfaceAvailable(surfaceTexture, mDrawRotation, scaleX, scaleY);
            }
        }

        @Override
        @RendererThread
        public void onSurfaceChanged(@NonNull GL10 gl, int width, int height) {
            gl.glViewport(0, 0, width, height);
            surface.setSize(width, height);
            // The first size after creation is reported as a new surface; later sizes are
            // dispatched only when they differ from the stored surface size.
            if (!sizeInitialized) {
                dispatchOnSurfaceAvailable(width, height);
                sizeInitialized = true;
            } else {
                if (width != mSurfaceWidth || height != mSurfaceHeight) {
                    dispatchOnSurfaceSizeChanged(width, height);
                }
            }
        }

        @Override
        @RendererThread
        public void onSurfaceCreated(@NonNull GL10 ignore, @NonNull EGLConfig config) {
            // Use a default frame if none was set.
            if (surface == null) {
                surface = new DefaultFrame();
            }

            // Create the filter, and with this, the texture.
            filter = new TextureFilter();
            filter.setFrame(surface);

            // Create the surface texture.
            final int textureId = filter.getTexture().getId();
            surfaceTexture = new SurfaceTexture(textureId);

            // Tell the listeners.
            getView().queueEvent(new Runnable() {
                @Override
                public void run() {
                    for (RenderListener listener : listeners) {
                        listener.onRotation(textureId);
                    }
                }
            });

            // Set the incoming frame listener
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    // Frames can arrive on any thread; requestRender only schedules onDrawFrame,
                    // which matches the RENDERMODE_WHEN_DIRTY set in onCreateView.
                    getView().requestRender();
                }
            });
        }

        @RendererThread
        public void release2() {
            if (surfaceTexture != null) {
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                surfaceTexture = null;
            }
            if (filter != null) {
                filter.release();
                filter = null;
            }
        }
    }

    @NonNull
    public PreviewRenderer createRenderer() {
        return new PreviewRenderer();
    }

    @NonNull
    @Override
    public GLSurfaceView onCreateView(@NonNull Context context, @NonNull final ViewGroup parent) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.cameraview_gl_view, parent, false);
        final GLSurfaceView glView = (GLSurfaceView) root.findViewById(R.id.gl_surface_view);
        final PreviewRenderer renderer = createRenderer();
        // Asks for an OpenGL ES 2.0 context; this must come before setRenderer.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(renderer);
        // Draws only when requestRender is called, instead of continuously.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) {}
            @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Release is queued to the GL thread because GL objects need their context
                // current; resetting sizeInitialized makes the next onSurfaceChanged report a new
                // surface.
                dispatchOnSurfaceDestroyed();
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        renderer.release2();
                    }
                });
                sizeInitialized = false;
            }
        });
        // Index 0 places the preview behind the parent's other children.
        parent.addView(root, 0);
        rootView = root;
        return glView;
    }

    @NonNull
    @Override
    public Class<SurfaceTexture> getOutputClass() {
        return SurfaceTexture.class;
    }

    @NonNull
    @Override
    public SurfaceTexture getOutput() {
        return surfaceTexture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listeners.clear();
    }

    @Override
    public void onSurfaceAvailable(@NonNull final Frame frame) {
        surface = frame;
        // When a surface size is already known the new frame is sized now; otherwise
        // onSurfaceChanged sizes it later.
        if (hasSurface()) {
            frame.setSize(mSurfaceWidth, mSurfaceHeight);
        }
        getView().queueEvent(new Runnable() {
            @Override
            public void run() {
                // The filter might not be created yet.
                if (filter != null) {
                    filter.setFrame(frame);
                }
                for (RenderListener listener : listeners) {
                    listener.onFrame(frame);
                }
            }
        });
    }

    @Override
    public void onSuccess(@NonNull final RenderListener listener) {
        // surface can still be null here if no frame was set and the GL surface is not yet
        // created; a listener added before onSurfaceCreated gets its texture id from that
        // callback's event instead.
        getView().queueEvent(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
                if (filter != null) {
                    int textureId = filter.getTexture().getId();
                    listener.onRotation(textureId);
                }
                listener.onFrame(surface);
            }
        });
    }

    @Override
    public void onFailure(@NonNull RenderListener listener) {
        // Removes at once instead of through queueEvent; the copy-on-write set keeps a draw loop
        // that is already running valid.
        listeners.remove(listener);
    }

    @Override
    public void addictionOnPause() {
        super.addictionOnPause();
        getView().onPause();
    }

    @Override
    public void onSizeChanged(@Nullable SizeCallback callback) {
        // Does nothing until both content and surface sizes are positive, but still completes the
        // callback.
        if (mContentWidth > 0 && mContentHeight > 0
                && mSurfaceWidth > 0 && mSurfaceHeight > 0) {
            AspectRatio surfaceRatio = AspectRatio.of(mSurfaceWidth, mSurfaceHeight);
            AspectRatio contentRatio = AspectRatio.of(mContentWidth, mContentHeight);

            float scaleX = 1F;
            float scaleY = 1F;
            // With ratio values of 1.0 for the surface and 0.75 for the content, scaleY becomes
            // 1.333, and the stored scaleY becomes 0.75.
            if (surfaceRatio.toFloat() >= contentRatio.toFloat()) {
                scaleY = surfaceRatio.toFloat() / contentRatio.toFloat();
            } else {
                scaleX = contentRatio.toFloat() / surfaceRatio.toFloat();
            }
            // Mismatches of 2% or less do not count as cropping.
            mCropping = scaleX > 1.02F || scaleY > 1.02F;
            this.scaleX = 1F / scaleX;
            this.scaleY = 1F / scaleY;
            getView().requestRender();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

}
