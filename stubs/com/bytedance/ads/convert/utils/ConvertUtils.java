// Stand-in for the Bytedance conversion SDK's utils: the data its native library reads from the device.
// The library is a device-side piece that is not rebuilt, so it reads none.
package com.bytedance.ads.convert.utils;

public final class ConvertUtils {
    public static final ConvertUtils O8〇oO8〇88bbzf = new ConvertUtils();

    private ConvertUtils() {
    }

    public int[] getNative() {
        return null;
    }
}
