// Stand-in for the download SDK's (com.ss.android.socialbase.downloader) global switches, a bit set: none
// is on.
package com.ss.android.socialbase.downloader.utils;

public final class SizeUtils2 {
    private static int flags;

    private SizeUtils2() {
    }

    public static boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
