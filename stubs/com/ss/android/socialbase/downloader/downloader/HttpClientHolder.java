// Stand-in for the download SDK's (com.ss.android.socialbase.downloader) holder of its shared OkHttp client.
package com.ss.android.socialbase.downloader.downloader;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static OkHttpClient client;

    private HttpClientHolder() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
