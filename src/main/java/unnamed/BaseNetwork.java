/*
 * Turns an asynchronous request into a blocking one. performRequest hands the request and a
 * callback to the subclass's performAsyncRequest, then parks the calling thread on a one-count
 * latch until the callback reports a response or an error. The three executor fields are only
 * stored and returned here; each getter yields null until its setter has run.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;

/**
 * Network that performs requests asynchronously and can wait for their result synchronously.
 */
public abstract class BaseNetwork implements RequestExecutor {
    private ExecutorService networkExecutor;
    private ExecutorService callbackExecutor;
    private ScheduledExecutorService scheduledExecutor;

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Need the latch since this will be synchronously waiting.
        CountDownLatch latch = new CountDownLatch(1);
        // Atomic references carry the result from whatever thread runs the callback, and countDown
        // happening before await returns makes the stored value visible here.
        AtomicReference<NetworkResponse> responseAtomicReference = new AtomicReference<>();
        AtomicReference<VolleyError> errorAtomicReference = new AtomicReference<>();

        performAsyncRequest(
                request,
                new ResponseCallback() {

                    @Override
                    public void onResponse(NetworkResponse response) {
                        responseAtomicReference.set(response);
                        latch.countDown();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        errorAtomicReference.set(error);
                        latch.countDown();
                    }
                });

        try {
            // Waits with no timeout, so a subclass that never invokes either callback blocks the
            // caller forever.
            latch.await();
        } catch (InterruptedException e) {
            VolleyLog.e(e, "while waiting for CountDownLatch");
            // Restores the interrupt flag that await cleared, so callers further up still see the
            // interruption, then reports it as a VolleyError.
            Thread.currentThread().interrupt();
            throw new VolleyError(e);
        }

        // A response wins if both were set; onResponse(null) with no error leaves both empty and
        // ends in the final VolleyError.
        if (responseAtomicReference.get() != null) {
            return responseAtomicReference.get();
        } else if (errorAtomicReference.get() != null) {
            throw errorAtomicReference.get();
        } else {
            throw new VolleyError("Neither response entry was set");
        }
    }

    /**
     * Performs the request in an async manner. The subclass should use the callback to inform {@link
     * #performRequest} of the eventual result.
     */
    public abstract void performAsyncRequest(Request<?> request, ResponseCallback callback);

    /**
     * performAsyncRequest may call these from any thread; at least one must be called for
     * performRequest to return.
     */
    public static interface ResponseCallback {
        void onResponse(NetworkResponse response);

        void onError(VolleyError error);
    }

    /** Sets the network executor. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService executorService) {
        // Stores the reference as given; a null here is later returned unchanged by
        // getNetworkExecutor.
        networkExecutor = executorService;
    }

    /** Returns the callback executor. */
    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    /** Sets the callback executor. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCallbackExecutor(ExecutorService executorService) {
        callbackExecutor = executorService;
    }

    /** Returns the network executor. */
    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    /** Returns the scheduled executor. */
    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    /** Sets the scheduled executor. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        scheduledExecutor = scheduledExecutorService;
    }
}
