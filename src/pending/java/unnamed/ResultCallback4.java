/*
 * Single-method callback that receives an ApiResult declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback4 {
    void onResult(@NonNull ApiResult result);
}
