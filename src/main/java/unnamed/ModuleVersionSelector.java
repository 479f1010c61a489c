/*
 * Picks a load source for a module: the policy's remote version is read first and wins when
 * nonzero, and only otherwise is the local version read.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionPolicy) throws DynamiteModule.LoadingException {
        int remoteVersion;
        int localVersion;

        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        remoteVersion = versionPolicy.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // With remote nonzero, localVersion is never queried or set; with both zero, selection
        // keeps its initial value.
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            localVersion = versionPolicy.zza(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}
