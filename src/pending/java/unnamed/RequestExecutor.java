/*
 * Executes a Volley request, returning its result or throwing VolleyError.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface RequestExecutor {

    u3007u30078u3007bbzf performRequest(Request<?> request) throws VolleyError;

}
