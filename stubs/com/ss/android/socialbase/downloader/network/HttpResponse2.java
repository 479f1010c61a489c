// Stand-in for the download SDK's (com.ss.android.socialbase.downloader) answer of an HTTP service: its
// status code and headers, and a way to cancel it.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface HttpResponse2 {
    int getResponseCode() throws IOException;

    void cancel();

    String getHeader(String name);
}
