/*
 * Interface for opening an HTTP connection to a URL, either directly or through a given proxy.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public interface ConnectionFactory {
	public HttpConnection openConnection(URL url) throws IOException;

	public HttpConnection openConnection(URL url, Proxy proxy)
			throws IOException;

}
