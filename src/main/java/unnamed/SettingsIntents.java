/*
 * The intent that opens this app's details page in the system settings, where its permissions are
 * granted by hand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

public final class SettingsIntents {
    private SettingsIntents() {
    }

    public static Intent getSettingsIntent(@NonNull Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
