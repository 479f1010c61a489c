/*
 * Sends a synchronous HTTP HEAD request through a shared OkHttp client, adding each supplied
 * header, and wraps the response so callers can read its status code and headers or cancel the
 * call. The request fails with an IOException when no client is available.
 */
package com.ss.android.socialbase.downloader.impls;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.ss.android.socialbase.downloader.utils.HeaderUtils;
import com.ss.android.socialbase.downloader.utils.SizeUtils2;
import com.ss.android.socialbase.downloader.downloader.HttpClientHolder;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.HttpResponse2;
import com.ss.android.socialbase.downloader.network.HttpService;

import unnamed.StringDecoder;

public class OkHttpHttpService implements HttpService {
    @Override
    public HttpResponse2 createConnection(String url, List<HttpHeader> headers) throws IOException {
        // The shared client can be absent, so that case is turned into an IOException rather than
        // a later null dereference.
        OkHttpClient httpClient = HttpClientHolder.getOkHttpClient();
        if (httpClient == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        Request.Builder builder = new Request.Builder().url(url).head();
        if (headers != null && headers.size() > 0) {
            for (HttpHeader header : headers) {
                // addHeader keeps repeated names as separate entries instead of replacing earlier
                // ones.
                builder.addHeader(header.getName(), HeaderUtils.toHeaderValue(header.getValue()));
            }
        }

        Call call = httpClient.newCall(builder.build());
        // execute blocks until the response status and headers arrive or an IOException is thrown.
        final Response response = call.execute();
        if (response == null) {
            throw new IOException(StringDecoder.decode(""));
        }

        // When this flag is set the body is released right away; only the code and headers are read.
        if (SizeUtils2.hasFlag(2 * 1024 * 1024)) {
            response.close();
        }
        return new HttpResponse2() {
            @Override
            public int getResponseCode() throws IOException {
                return response.code();
            }

            @Override
            public void cancel() {
                // Cancelling is skipped when the call is already cancelled.
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }

            @Override
            public String getHeader(String member) {
                // OkHttp returns the last value for a repeated name, or null when the header is
                // absent.
                return response.header(member);
            }
        };
    }
}
