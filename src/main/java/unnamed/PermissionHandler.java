/*
 * Answers for permissions of one kind: whether one is granted, the intent that asks the user for it,
 * and whether to show a rationale first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface PermissionHandler {
    boolean hasPermission(@NonNull Context context, @NonNull String permission);

    Intent createRequestIntent(@NonNull Context context, @NonNull String permission);

    boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission);
}
