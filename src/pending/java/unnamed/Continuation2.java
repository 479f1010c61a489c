/*
 * Callback that turns a finished result into a LoadResult of a new type, and may throw.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

public interface Continuation2<TResult, TContinuationResult> {
    @NonNull
    LoadResult<TContinuationResult> continueWith(@RecentlyNonNull TResult tresult) throws Exception;
}
