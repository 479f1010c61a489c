/*
 * Executes a Volley request, returning its result or throwing VolleyError.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;

public interface RequestExecutor {

    NetworkResponse performRequest(Request<?> request) throws VolleyError;

}
