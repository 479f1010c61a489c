package com.talratra.guang.base.utils;

import android.content.Context;

/**
 * Reads the device's OAID through the phone makers' identifier service (MSA), a device-id SDK that no
 * registry serves and this build does not hold: a request answers that the device is not supported.
 */
public class MiitHelper {
    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    public interface IdCallback {
        void onResult(String id);

        void onFailure(int code);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        callback.onFailure(ERROR_DEVICE_NOT_SUPPORTED);
    }
}
