/*
 * Sends GET, POST and download-to-file requests through one method, sendRequest. It opens an
 * HttpURLConnection, sets up TLS for HTTPS, applies timeouts and headers, writes a POST body if
 * needed, then reads a 200 response into memory or into a file. Every call returns {status code as
 * a string, body bytes or null}. A fresh RequestTracker per call gets start before sending,
 * onResponse once a status arrives, and onError on any exception, including one thrown while
 * reading the body after onResponse has run.
 */
package app.loader;

import android.os.Build;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTP client built on {@link HttpURLConnection}. Each request is reported to an
 * {@link EventBridge.RequestTracker}: once when a response code is received, or
 * once on failure.
 */
public final class HttpRequester extends HttpBase {

    /**
     * Created lazily on the first HTTPS request and reused by later requests on this instance. It
     * stays null if building it throws, and each later HTTPS request then tries again.
     */
    private SSLSocketFactory sslSocketFactory;

    /**
     * Shared entry point for all request kinds.
     *
     * <p>Returns {@code {statusCode, body}}. The body holds the raw response bytes
     * when the response is read into memory; it is null when the response is
     * written to {@code saveToPath}, when the status is not 200, or on failure.
     */
    private Object[] sendRequest(String urlString, byte[] outgoing, String contentType,
                                 String authorization, String saveToPath, boolean isPost) {
        EventBridge.RequestTracker eb = new EventBridge.RequestTracker();
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        DataOutputStream out = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        OutputStream outputStream = null;
        // Stays -1 when the failure comes before a status is read, so the caller sees "-1".
        int responseCode = -1;
        byte[] result = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();

            // Only https URLs reach this block, and any exception in it is swallowed so the
            // request still goes out with the connection's default TLS setup.
            if (urlConnection instanceof HttpsURLConnection) {
                try {
                    // Checked again under the class lock so that concurrent first requests build
                    // the context only once.
                    if (sslSocketFactory == null) {
                        synchronized (HttpRequester.class) {
                            if (sslSocketFactory == null) {
                                // The protocol name passed to SSLContext depends on whether the
                                // API level is at least KITKAT_WATCH (20). Both names come from
                                // pgla.a.
                                SSLContext sc = SSLContext.getInstance((String) (
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                                                ? pgla.a(0x01000001, 0, 0L, "", new byte[]{})
                                                : pgla.a(0x01000001, 0, 0L, "", new byte[]{})));
                                // Null key managers, trust managers and random source make the
                                // context use the platform defaults.
                                sc.init(null, null, null);
                                sslSocketFactory = sc.getSocketFactory();
                            }
                        }
                    }
                    // Below API 20 each socket goes through TlsProtocolSocketFactory, which sets
                    // its enabled protocols. From API 20 up the shared factory is used directly.
                    if (sslSocketFactory != null) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                                        ? sslSocketFactory
                                        : new TlsProtocolSocketFactory(sslSocketFactory));
                    }
                } catch (Exception e) {
                    // Continue without TLS configuration
                }
            }

            // Connect may take up to 10 s and each read up to 5 s. A timeout throws and ends in
            // the catch block with onError.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));
            urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));
            urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));
            urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));

            // A blank or null content type sends no header. Otherwise the value is a pgla.a format
            // string filled with contentType.
            if (contentType != null && contentType.trim().length() > 0) {
                urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}),
                        String.format((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), contentType));
            }
            if (authorization != null && authorization.trim().length() > 0) {
                urlConnection.setRequestProperty((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), authorization);
            }
            // The tracker starts after all headers are set and before any body is written.
            eb.start(urlString);
            // Only POST writes a body. For GET and downloads, getResponseCode below is what sends
            // the request.
            if (isPost){
                urlConnection.setRequestMethod((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));
                urlConnection.setDoOutput(true);
                out = new DataOutputStream(urlConnection.getOutputStream());
                out.write(outgoing);
                out.flush();
            }

            responseCode = urlConnection.getResponseCode();
            // The tracker receives the value of a response header named by pgla.a along with the
            // status.
            eb.onResponse(urlConnection.getHeaderField((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{})), responseCode);

            // Only status 200 reads the body. For example, a 404 returns {"404", null}.
            if (responseCode == 200) {
                in = new BufferedInputStream(urlConnection.getInputStream());
                // With a save path the bytes go to that file and result stays null, because no
                // ByteArrayOutputStream exists.
                if (saveToPath != null) {
                    outputStream = new FileOutputStream(saveToPath);
                } else {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    outputStream = byteArrayOutputStream;
                }
                byte[] buffer = new byte[256];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, n);
                }
                outputStream.flush();
                if (byteArrayOutputStream != null) {
                    result = byteArrayOutputStream.toByteArray();
                }
                outputStream.close();
            }
        } catch (Exception e) {
            // Any failure (network, EOF, IO error) is reported to the tracker.
            pgla.a(0x01000001, 0, 0L, "", new byte[]{});
            // responseCode may already hold a real status here, for example 200 when the body read
            // failed, and the header is read again only if a connection was opened.
            eb.onError(urlConnection != null ? urlConnection.getHeaderField((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{})) : null, responseCode);
        } finally {
            closeInput(in);
            closeOutput(out);
            // Disconnect runs on success and failure alike, and any error it throws is ignored.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    pgla.a(0x01000001, 0, 0L, "", new byte[]{});
                }
            }
        }
        // The status is turned into a string, so -1 becomes "-1".
        return new Object[]{String.valueOf(responseCode), result};
    }

    @Override
    public final Object[] get(String urlString, String contentType, String authorization) {
        return sendRequest(urlString, null, contentType, authorization, null, false);
    }

    @Override
    public final Object[] downloadToFile(String urlString, String destPath, String authorization) {
        // No content type is sent, and the returned body is always null because the bytes go to
        // destPath.
        return sendRequest(urlString, null, null, authorization, destPath, false);
    }

    @Override
    public final Object[] post(String urlString, byte[] data, String contentType, String authorization) {
        pgla.a(0x01000001, 0, 0L, "", new byte[]{});
        // POST is the only caller that passes a body and sets isPost.
        return sendRequest(urlString, data, contentType, authorization, null, true);
    }
}
