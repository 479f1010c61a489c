/*
 * Sends an optional JSONArray as a string body through JsonRequest and parses the response bytes
 * back into a JSONArray. The bytes are decoded with the charset named in the response headers, or
 * utf-8 when none is given, and a success result carries the cache data from
 * HttpHeaderParser.parseCacheHeaders. An unsupported charset or malformed JSON becomes an error result
 * holding a ParseError instead of an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request for retrieving a {@link JSONArray} response body at a given URL.
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

  /**
   * Creates a new request with the given method.
   *
   * @param method        the request method to use
   * @param url           URL to fetch the JSON at
   * @param jsonRequest   A {@link JSONArray} to send with the request. Null is allowed and
   *                      indicates no body will be sent along with request.
   * @param listener      Listener to receive the JSON response
   * @param errorListener Error listener, may be null.
   */
  public JsonArrayRequest(int method, String url, @Nullable JSONArray jsonRequest,
      Response.Listener<JSONArray> listener,
      @Nullable Response.ErrorListener errorListener) {
    // A null array stays a null body; otherwise it is sent in its compact text form, for example
    // [1,2] becomes "[1,2]".
    super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
        errorListener);
  }

  /**
   * Creates a new request with method {@code 0} and no request body.
   */
  public JsonArrayRequest(String url, Response.Listener<JSONArray> listener,
      @Nullable Response.ErrorListener errorListener) {
    super(0, url, null, listener, errorListener);
  }

  @Override
  public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
    try {
      // An unknown charset name from the headers makes the String constructor throw
      // UnsupportedEncodingException.
      String jsonString =
          new String(response.data,
              HttpHeaderParser.parseCharset(response.headers,
                  "utf-8"));
      return Response.success(new JSONArray(jsonString),
          HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      return Response.error(new ParseError(e));
    } catch (JSONException je) {
      // Text that is valid JSON but not an array, such as "{}", also fails here.
      return Response.error(new ParseError(je));
    }
  }
}
