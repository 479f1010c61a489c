/*
 * Adapts a subclass's raw network result into an Apache HttpResponse: subclasses implement only
 * fetchRawResponse, and the final performRequest converts its status code, headers and body
 * stream.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class BaseHttpResponseAdapter implements HttpStack {

    @Override
    @Deprecated
    public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Exceptions from the subclass propagate unchanged, and no response is built if it throws.
        com.android.volley.toolbox.HttpResponse result = fetchRawResponse(request, additionalHeaders);
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        // The protocol is always HTTP/1.1 and the reason phrase empty, whatever the server sent.
        BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, result.getStatusCode(), "");
        BasicHttpResponse response = new BasicHttpResponse(statusLine);

        List<Header> headers = new ArrayList<>();
        // Headers are copied in order, and repeated names stay as separate entries.
        for (com.android.volley.Header header : result.getHeaders()) {
            headers.add(new BasicHeader(header.getName(), header.getValue()));
        }
        response.setHeaders(headers.toArray(new Header[0]));

        InputStream content = result.getContent();
        // A null body leaves the response without an entity; the stream is handed over unread, so
        // closing it falls to whoever reads the entity.
        if (content != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(content);
            entity.setContentLength(result.getContentLength());
            response.setEntity(entity);
        }

        return response;
    }

    public abstract com.android.volley.toolbox.HttpResponse fetchRawResponse(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError;
}
