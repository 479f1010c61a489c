// Stand-in for the download SDK's (com.ss.android.socialbase.downloader) header helper: makes a value fit
// for an HTTP header by percent-encoding the characters a header may not carry.
package com.ss.android.socialbase.downloader.utils;

import java.nio.charset.StandardCharsets;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static String toHeaderValue(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c == '\t' || (c >= 0x20 && c < 0x7f)) {
                out.append((char) c);
            } else {
                out.append('%').append(String.format("%02X", c));
            }
        }
        return out.toString();
    }
}
