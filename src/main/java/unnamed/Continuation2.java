/*
 * Callback that turns a finished result into a Task of a new type, and may throw.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.Task;

public interface Continuation2<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> continueWith(@RecentlyNonNull TResult tresult) throws Exception;
}
