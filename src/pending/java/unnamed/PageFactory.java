/*
 * Builds a non-null Clip from an Android context and an ApiResult.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PageFactory {
    @NonNull
    Clip create(@NonNull Context context, @NonNull ApiResult apiResult);
}
