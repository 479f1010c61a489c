/*
 * The result type is generic, so one listener type serves any operation.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Listener called with the non-null result of a successful operation.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(@RecentlyNonNull TResult result);
}
