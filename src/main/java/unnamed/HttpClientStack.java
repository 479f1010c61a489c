/*
 * Turns a Volley Request into an Apache HttpUriRequest and runs it on the HttpClient given at
 * construction. performRequest first builds the request object from the integer method code. It
 * then adds the extra headers and the request's own headers, calls the prepareRequest hook, sets
 * timeouts on the request's params and executes it. createHttpRequest and addRequestBody are
 * static, so a request can be built without an instance, and PatchRequest builds a PATCH request
 * on HttpEntityEnclosingRequestBase.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * An HttpStack that performs request over an HttpClient.
 */
@Deprecated
public class HttpClientStack implements HttpStack {
    /**
     * Every performRequest call uses this one client, and the stack keeps no other state.
     */
    public final HttpClient httpClient;

    public HttpClientStack(HttpClient client) {
        this.httpClient = client;
    }

    /**
     * setHeader replaces any header of the same name already on the request, so a later call wins
     * for a shared key.
     */
    private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    private static List<NameValuePair> toNameValuePairs(Map<String, String> params) {
        List<NameValuePair> result = new ArrayList<>(params.size());

        for (String key : params.keySet()) {
            result.add(new BasicNameValuePair(key, params.get(key)));
        }

        return result;
    }

    /**
     * This hook runs after the headers are set and before the timeouts and execution; a subclass
     * can override it to change the request, and this version does nothing.
     */
    public void prepareRequest(HttpUriRequest request) throws IOException {
        // Nothing.
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {

        HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        addHeaders(httpRequest, additionalHeaders);
        // These headers are added after additionalHeaders, so for a shared name the request's own
        // value replaces the extra one.
        addHeaders(httpRequest, request.getHeaders());
        prepareRequest(httpRequest);
        HttpParams httpParams = httpRequest.getParams();
        // Only the socket timeout comes from the request; the connection timeout is a fixed 5000
        // ms.
        int timeoutMS = request.getTimeoutMs();
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMS);

        return httpClient.execute(httpRequest);
    }

    public static HttpUriRequest createHttpRequest(Request<?> request,
                                                   Map<String, String> additionalHeaders) throws AuthFailureError {
        // The integer code picks the request class: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5
        // OPTIONS, 6 TRACE, 7 PATCH, and any other value throws IllegalStateException.
        switch (request.getMethod()) {
            case -1:
                // For code -1 the body decides the verb: a non-null body gives a POST that carries
                // it, and null falls back to GET.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    HttpPost httpPost = new HttpPost(request.getUrl());
                    httpPost.addHeader(CONTENT_TYPE, request.getPostBodyContentType());
                    httpPost.setEntity(new ByteArrayEntity(postBody));
                    return httpPost;
                } else {
                    return new HttpGet(request.getUrl());
                }
            case 0:
                return new HttpGet(request.getUrl());
            case 1:
                HttpPost httpPost = new HttpPost(request.getUrl());
                httpPost.addHeader(CONTENT_TYPE, request.getBodyContentType());
                addRequestBody(httpPost, request);
                return httpPost;
            case 2:
                HttpPut httpPut = new HttpPut(request.getUrl());
                httpPut.addHeader(CONTENT_TYPE, request.getBodyContentType());
                addRequestBody(httpPut, request);
                return httpPut;
            case 3:
                return new HttpDelete(request.getUrl());
            case 4:
                return new HttpHead(request.getUrl());
            case 5:
                return new HttpOptions(request.getUrl());
            case 6:
                return new HttpTrace(request.getUrl());
            case 7:
                PatchRequest patchRequest = new PatchRequest(request.getUrl());
                patchRequest.addHeader(CONTENT_TYPE, request.getBodyContentType());
                addRequestBody(patchRequest, request);
                return patchRequest;
            default:
                throw new IllegalStateException("Unknown request method.");
        }
    }

    /**
     * A null body leaves the request with no entity, so it still has its Content-Type header; an
     * empty array still sets a zero-length entity.
     */
    private static void addRequestBody(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body != null) {
            HttpEntity entity = new ByteArrayEntity(body);
            httpRequest.setEntity(entity);
        }
    }

    /**
     * Request with the HTTP PATCH method.
     */
    public static final class PatchRequest extends HttpEntityEnclosingRequestBase {
        public final static String METHOD = "PATCH";

        public PatchRequest() {
            super();
        }

        public PatchRequest(final URI uri) {
            super();
            setURI(uri);
        }

        /**
         * URI.create throws IllegalArgumentException for a malformed string.
         */
        public PatchRequest(final String uri) {
            super();
            setURI(URI.create(uri));
        }

        @Override
        public String getMethod() {
            return METHOD;
        }
    }

    private static final String CONTENT_TYPE = "Content-Type";
}
