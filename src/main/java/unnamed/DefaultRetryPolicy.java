/*
 * Tracks one request's retry count and timeout. Each retry call raises the count, grows the
 * timeout by the backoff multiplier, and rethrows the error once the count passes maxNumRetries.
 * The count only increases, so one instance covers the attempts of a single request.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Default retry policy for requests.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    /**
     * The current timeout in milliseconds.
     */
    private int currentTimeoutMs;

    /**
     * The current retry count.
     */
    private int currentRetryCount;

    /**
     * The maximum number of attempts.
     */
    private final int maxNumRetries;

    /**
     * The backoff multiplier for the policy.
     */
    private final float backoffMultiplier;

    /**
     * The default socket timeout in milliseconds
     */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    /**
     * The default number of retries
     */
    public static final int DEFAULT_MAX_RETRIES = 1;

    /**
     * The default backoff multiplier
     */
    public static final float DEFAULT_BACKOFF_MULT = 1f;


    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    public boolean hasAttemptRemaining() {
        // Because of <=, maxNumRetries retries are allowed after the first attempt. With the
        // default of 1, the first retry leaves the count at 1 and passes; the second makes it 2
        // and fails.
        return currentRetryCount <= maxNumRetries;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        // The timeout grows by itself times the multiplier, so with the defaults of 2500 ms and 1f
        // it goes from 2500 to 5000 to 10000. The int cast drops any fraction.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (!hasAttemptRemaining()) {
            // The count and timeout have already been updated, so after this throw the policy
            // stays exhausted.
            throw error;
        }
    }
}
