/*
 * Describes an HTTP connection as a contract only. Request headers are added with addHeader and
 * read back with getRequestHeaders, execute performs the exchange, and the response code, headers
 * and body stream are read before disconnect releases the connection. The cache check takes a key
 * together with a last-modified time, and followRedirect takes a field name, returns a boolean and
 * may throw ProtocolException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection3 {
 
	/**
	 * Interface fields are implicitly public static final, so these mode values 0 and 1 are
	 * compile-time constants shared by every implementation.
	 */
	public static final int MODE_PRIMARY   = 0;
	public static final int MODE_SECONDARY = 1;
	
	/**
	 * Set connection header
	 * @param name Name
	 * @param value Value
	 */
	void addHeader(String name, String value);

	/**
	 * Execute connection
	 * @throws IOException
	 */
	void execute() throws IOException;

	/**
	 * Get response code
	 * @throws IOException 
	 */
	int getResponseCode() throws IOException;
	
	/**
	 * Get response headers
	 * @return Map<String, List<String>>
	 */
	Map<String, List<String>> getResponseHeaders();

	/**
	 * Get input stream
	 * @return InputStream
	 * @throws IOException 
	 */
	InputStream getInputStream() throws IOException;


	
	/**
	 * Disconnect
	 */
	void disconnect();

	/**
	 * Get request headers
	 * @return Map<String, List<String>>
	 */
	Map<String, List<String>> getRequestHeaders();

	/**
	 * Is cached connection valid
	 * @param key Key
	 * @param lmt Last modified time
	 */
	boolean isCacheValid(String key, long lmt);

	/**
	 * Follow redirect if any
	 * @param fieldname Fieldname
	 * @throws ProtocolException 
	 */
	boolean followRedirect(String fieldname) throws ProtocolException;

	String getHeader(String fieldname);
	
}
