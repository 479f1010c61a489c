/*
 * Permission helpers: whether some activity answers an intent (a null intent has none), and whether
 * two permission names are the same.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PermissionUtils2 {
    private PermissionUtils2() {
    }

    public static boolean isIntentAvailable(@NonNull Context context, @Nullable Intent intent) {
        return intent != null && !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean equalsPermission(@NonNull String permission, @NonNull String other) {
        return permission.equals(other);
    }
}
