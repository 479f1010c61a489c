// Stand-in for CameraX (androidx.camera, not served here): a camera is a device. A capture of a bound,
// started use case saves the device's frame (a plain 640x480 grey picture) as JPEG to the given file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        if (!isActive()) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Camera is not bound", null)));
            return;
        }
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        /**
         * This stub ignores the mode, whereas CameraX uses it to choose between faster and
         * higher-quality captures.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
