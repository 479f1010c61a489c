/*
 * Factory that creates a new HttpConnection2 on each call, passing the proxy through when one is
 * given.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

/**
 * Opens connections through the JDK's HttpURLConnection, wrapped as HttpConnection2.
 */
public class DefaultConnectionFactory implements ConnectionFactory {

	@Override
	public HttpConnection openConnection(URL url) throws IOException {
		return new HttpConnection2(url);
	}

	@Override
	public HttpConnection openConnection(URL url, Proxy proxy) throws IOException {
		return new HttpConnection2(url, proxy);
	}
}
