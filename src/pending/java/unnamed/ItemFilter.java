/*
 * Predicate deciding whether a given non-null ApiResult is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemFilter {
    boolean accept(@NonNull ApiResult item);
}
