/*
 * Answers permission queries and treats only BIND_VPN_SERVICE as needing a grant. A null result
 * from VpnService.prepare counts as granted. Otherwise the request intent is the one prepare
 * returned, or a settings intent when PermissionUtils2 reports it unavailable. Every other
 * permission reports as granted and still gets the settings intent.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Handle vpn permission requests
 **/
@RequiresApi(api = 14)
public class VpnPermissionHandler implements PermissionHandler {

    private static Intent prepareVpnIntent(@NonNull Context context) {
        //If the result is non-null, it's an intent to the system vpn activity
        // If it's null, the vpn has been granted
        Intent potentialVpnIntent = VpnService.prepare(context);
        if (!PermissionUtils2.isIntentAvailable(context, potentialVpnIntent)) {
            potentialVpnIntent = SettingsIntents.getSettingsIntent(context);
        }
        return potentialVpnIntent;
    }

    private static boolean isVpnPrepared(@NonNull Context context) {
        // prepare is called again rather than reusing an earlier result, so the answer reflects
        // the grant state at the time of the call.
        return VpnService.prepare(context) == null;
    }

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils2.equalsPermission(permission, Manifest.permission.BIND_VPN_SERVICE)) {
            return isVpnPrepared(context);
        } else {
            return true;
        }
    }

    @Override
    public Intent createRequestIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils2.equalsPermission(permission, Manifest.permission.BIND_VPN_SERVICE)) {
            return prepareVpnIntent(context);
        } else {
            // hasPermission always reports other permissions as granted, yet this method still
            // hands them the settings intent.
            return SettingsIntents.getSettingsIntent(context);
        }
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        return false;
    }
}
