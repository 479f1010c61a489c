/*
 * A DefaultRetryPolicy that writes the current retry count to AppLogger after each retry step.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends DefaultRetryPolicy {
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
    @Override
    public void retry(VolleyError error) throws VolleyError {
        long t0 = System.currentTimeMillis();

        // The parent runs first, so the logged count includes its update; if it throws
        // VolleyError, nothing is logged.
        super.retry(error);
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getCurrentRetryCount());

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191877527L)) {

            System.out.println(t1 + "");
        }

    }
}
