/*
 * Picks a load source for a module: the policy's remote version is read first and wins when
 * nonzero, and only otherwise is the local version read.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionSelector implements DynamiteModule.O8u3007oO8u300788bbzf {

    @Override
    public final ModuleLoadResult O8〇oO8〇88bbzf(Context context, String moduleId, VersionPolicy versionPolicy) throws DynamiteModule.LoadingException {
        int remoteVersion;
        int localVersion;

        ModuleLoadResult result = new ModuleLoadResult();
        remoteVersion = versionPolicy.getRemoteVersion(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // With remote nonzero, localVersion is never queried or set; with both zero, selection
        // keeps its initial value.
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            localVersion = versionPolicy.getLocalVersion(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}
