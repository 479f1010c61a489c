// Stand-in for the anti-fraud SDK's HTTP client type: GET, download and POST, each answering
// {status code, body}, and the closing of a request's streams.
package app.loader;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class HttpBase {
    public abstract Object[] get(String url, String contentType, String authorization);

    public abstract Object[] downloadToFile(String url, String destPath, String authorization);

    public abstract Object[] post(String url, byte[] data, String contentType, String authorization);

    protected static void closeInput(InputStream in) {
        StreamUtils.closeQuietly(in);
    }

    protected static void closeOutput(OutputStream out) {
        StreamUtils.closeQuietly(out);
    }
}
