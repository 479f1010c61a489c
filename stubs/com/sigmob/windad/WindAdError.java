// Stand-in for the Sigmob ad SDK: an error with its code.
package com.sigmob.windad;

/**
 * Error value with the codes that this stub raises.
 */
public class WindAdError {
    public static final WindAdError ERROR_SIGMOB_PLACEMENT = new WindAdError(600100, "placement id is empty");
    public static final WindAdError ERROR_SIGMOB_NOT_READY = new WindAdError(610003, "ad not ready");
    public static final WindAdError ERROR_SIGMOB_NOT_INIT = new WindAdError(600902, "sdk not initialized");

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindAdError{" + errorCode + ", " + message + "}";
    }
}
