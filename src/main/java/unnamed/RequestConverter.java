/*
 * Declares a single conversion from an OkHttp Request to a String, allowing IOException to escape.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public interface RequestConverter {
    public String convert(Request request) throws IOException ;
}
