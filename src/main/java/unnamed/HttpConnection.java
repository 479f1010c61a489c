package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import org.eclipse.jgit.annotations.NonNull;

/**
 * HTTP请求/结果封装
 */
public interface HttpConnection {
	public static final int HTTP_OK = 200;

	public static final int HTTP_TEMP_REDIRECT = 307;

	public static final int HTTP_FORBIDDEN = 403;

	public static final int HTTP_MOVED_PERM = 301;

	public static final int HTTP_PERM_REDIRECT = 308;

	public static final int HTTP_NOT_AUTHORITATIVE = 203;

	public static final int HTTP_MOVED_TEMP = 302;

	public static final int HTTP_SEE_OTHER = 303;

	public static final int HTTP_NOT_FOUND = 404;

	public static final int HTTP_UNAUTHORIZED = 401;

	public void setRequestMethod(String method) throws ProtocolException;

	public boolean isUsingProxy();

	public List<String> getHeaders(@NonNull String name);

	public int getReadTimeout();

	public void setUseCaches(boolean useCaches);

	public void setHostnameVerifier2(HostnameVerifier hostnameVerifier)
			throws NoSuchAlgorithmException, KeyManagementException;

	public void initSslContext(KeyManager[] keyManagers, TrustManager[] trustManagers,
			SecureRandom secureRandom) throws NoSuchAlgorithmException, KeyManagementException;

	public void connect() throws IOException;

	public String getContentType();

	public InputStream getInputStream() throws IOException;

	public int getResponseCode() throws IOException;

	public void setConnectTimeout(int timeout);

	public void setDoInput(boolean doInput);

	public String getHeaderValues(@NonNull String name);

	public void setReadTimeout(int timeout);

	public void setFixedLengthStreamingMode(int contentLength);

	public void setRequestProperty(String key, String contentType);
	public URL getURL();

	public String getRequestMethod();

	public Map<String,List<String>> getHeaderFields();

	public String getResponseMessage() throws IOException;

	public OutputStream getOutputStream() throws IOException;

	public void setChunkedStreamingMode(int i);

	public void setDoOutput(boolean b);
}
