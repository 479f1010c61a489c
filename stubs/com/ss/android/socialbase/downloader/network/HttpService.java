// Stand-in for the download SDK's (com.ss.android.socialbase.downloader) pluggable HTTP service: opens
// a connection to a URL with the given headers.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.util.List;

public interface HttpService {
    HttpResponse2 createConnection(String url, List<HttpHeader> headers) throws IOException;
}
