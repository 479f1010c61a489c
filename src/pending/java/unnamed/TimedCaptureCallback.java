/*
 * Adds a timing check to capture callbacks: onCaptureSessionReady records a start time, and
 * onCaptureCompleted, after forwarding to the superclass, reports a timeout to the listener when
 * isCompleted() is false and the threshold has passed. The start time must be recorded before
 * completions arrive for the check to be measured from the session start.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class TimedCaptureCallback extends ForwardingCaptureCallback {
    private long lastStartTime;
    private long thresholdMillis;
    private TimeoutListener listener;

    public TimedCaptureCallback(long ms, @NonNull TimeoutListener listener) {
        this.thresholdMillis = ms;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TimeoutListener getDelegate() {
        return listener;
    }

    @Override
    public void onCaptureSessionReady(@NonNull CaptureSession captureSession) {
        lastStartTime = System.currentTimeMillis();
        super.onCaptureSessionReady(captureSession);
    }

    @Override
    public void onCaptureCompleted(@NonNull CaptureSession captureSession,
                                   @NonNull CaptureRequest request
            , @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(captureSession, request, result);
        // Strictly greater: with a threshold of 500 and a start at 1000, a completion at 1600
        // fires onTimeout but one at 1500 does not.
        if (!isCompleted() && System.currentTimeMillis() > lastStartTime
                + thresholdMillis) {
            getDelegate().onTimeout(captureSession);
        }
    }
}
