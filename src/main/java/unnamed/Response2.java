/*
 * Holds either a parsed result with its cache entry or a VolleyError, built only through the two
 * static factories because both constructors are private. Each constructor nulls the fields of the
 * other case, so only one of error or the success pair is meaningful.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response2<T> {
  /** Callback interface for delivering parsed responses. */
  public interface SuccessListener<T> extends com.android.volley.Response.Listener<T> {
    /** Called when a response is received. */
    void onResponse(T response);
  }

  /** Callback interface for delivering error responses. */
  public interface ErrorListener extends com.android.volley.Response.ErrorListener {
    /** Called when an error has occurred. */
    void onError(VolleyError error);

    /** Volley's name for the same call, so these listeners can be handed to volley's requests. */
    @Override
    default void onErrorResponse(VolleyError error) {
      onError(error);
    }
  }

  /** Factory method to create a success response. */
  public static <T> Response2<T> forSuccess(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
    return new Response2<T>(result, cacheEntry);
  }

  /** Factory method to create an error response. */
  public static <T> Response2<T> forError(VolleyError error) {
    return new Response2<T>(error);
  }

  /** Parsed response, or null in the case of error. */
  @Nullable
  public final T result;

  /** Cache metadata for this response, or null in the case of error. */
  @Nullable
  public final Cache.Entry cacheEntry;

  /** Detailed error information, or null in the case of success. */
  @Nullable
  public final VolleyError error;

  /**
   * The only mutable field; it starts false and nothing in this class reads or sets it afterwards.
   */
  public boolean intermediate = false;

  /** Returns whether this response is considered successful. */
  public boolean isSuccess() {
    // Success depends only on error, so a success response built with a null result still counts
    // as successful.
    return error == null;
  }

  private Response2(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
    this.result = result;
    this.cacheEntry = cacheEntry;
    this.error = null;
  }

  private Response2(VolleyError error) {
    this.result = null;
    this.cacheEntry = null;
    this.error = error;
  }
}
