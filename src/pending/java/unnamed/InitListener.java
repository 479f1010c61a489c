/*
 * Single-method callback handed a non-null Android Context and ApiResult.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface InitListener {
    void onInit(@NonNull Context context, @NonNull ApiResult apiResult);
}
