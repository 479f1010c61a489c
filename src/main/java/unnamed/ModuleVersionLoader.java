/*
 * Picks a module source. A nonzero local version selects -1 without asking for the remote version;
 * otherwise the remote version is fetched, and a nonzero one selects 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versionPolicy) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        result.localVersion = versionPolicy.zza(context, str);
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = versionPolicy.zzb(context, str, true);
            // When both versions are zero, selection keeps whatever value a new result starts
            // with.
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
