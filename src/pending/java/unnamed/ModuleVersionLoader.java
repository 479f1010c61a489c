/*
 * Picks a module source. A nonzero local version selects -1 without asking for the remote version;
 * otherwise the remote version is fetched, and a nonzero one selects 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionLoader implements DynamiteModule.O8u3007oO8u300788bbzf {
    @Override
    public final ModuleLoadResult O8〇oO8〇88bbzf(Context context, String str, VersionPolicy versionPolicy) throws DynamiteModule.LoadingException {
        ModuleLoadResult result = new ModuleLoadResult();

        result.localVersion = versionPolicy.getLocalVersion(context, str);
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = versionPolicy.getRemoteVersion(context, str, true);
            // When both versions are zero, selection keeps whatever value a new result starts
            // with.
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
