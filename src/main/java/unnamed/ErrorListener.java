/*
 * Single-method callback that receives the ErrorResponse of a failed request.
 */
package unnamed;

public interface ErrorListener {

    void onError(ErrorResponse error);
}
