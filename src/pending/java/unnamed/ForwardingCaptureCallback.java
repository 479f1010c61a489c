/*
 * Relays every capture-session event to the callback returned by getDelegate, always running the
 * superclass handling first and the delegate's second. getDelegate is called afresh for each
 * event, so a subclass must keep returning the same delegate or events will be split across
 * objects. When the session becomes ready, this callback also subscribes to the delegate's
 * progress so that its own progress tracks it.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/** A {@link CaptureCallback} that offloads all callbacks to a delegate. */
@RequiresApi(21)
public abstract class ForwardingCaptureCallback extends CaptureCallback {

    @NonNull
    public abstract CaptureCallback getDelegate();

    @Override
    public void onCaptureSessionReady(@NonNull CaptureSession session) {
        super.onCaptureSessionReady(session);
        // Mirror the delegate's progress and stop listening once it reaches Integer.MAX_VALUE.
        getDelegate().addCallback(new ProgressCallback() {
            @Override
            public void onProgressChanged(@NonNull CaptureHandle handle, int progress) {
                // The qualified this refers to the outer callback, since a plain this here would
                // be the anonymous listener.
                ForwardingCaptureCallback.this.setProgress(progress);
                if (progress == Integer.MAX_VALUE) {
                    handle.removeCallback(this);
                }
            }
        });
        getDelegate().onCaptureSessionReady(session);
    }

    @Override
    public void onCaptureSessionClosed(@NonNull CaptureSession session) {
        super.onCaptureSessionClosed(session);
        getDelegate().onCaptureSessionClosed(session);
    }

    @Override
    public void onCaptureProgressed(
            @NonNull CaptureSession session,
            @NonNull CaptureRequest request,
            @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);
        getDelegate().onCaptureProgressed(session, request, partialResult);
    }

    @Override
    public void onCaptureStarted(@NonNull CaptureSession session, @NonNull CaptureRequest request) {
        super.onCaptureStarted(session, request);
        getDelegate().onCaptureStarted(session, request);
    }

    @Override
    public void onCaptureCompleted(
            @NonNull CaptureSession session,
            @NonNull CaptureRequest request,
            @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        getDelegate().onCaptureCompleted(session, request, result);
    }
}
