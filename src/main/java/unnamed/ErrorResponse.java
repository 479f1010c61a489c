/*
 * Carries a failure's code and message; fromVolleyError takes the code from the HTTP status.
 */
package unnamed;

import com.android.volley.VolleyError;

/** A failed request: its code and message. */
public class ErrorResponse {
    private final int code;
    private final String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static ErrorResponse fromVolleyError(VolleyError error) {
        // The code is -1 when the error carries no network response; otherwise it is the
        // response's HTTP status code.
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ErrorResponse(code, error.getMessage());
    }
}
