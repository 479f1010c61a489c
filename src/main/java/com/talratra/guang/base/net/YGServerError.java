package com.talratra.guang.base.net;

/** An error the SDK's server answered with, or a network failure put in the same form. */
public class YGServerError extends Exception {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
