package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Returns the app's {@link ApplicationInfo#sourceDir}, falling back to
 * {@link ApplicationInfo#publicSourceDir} when it is null.
 */
public final class SourceDirProvider extends NativeBridge.NativeInvoke {

    @Override
    public final Object invoke(long slot, String signName, Object ctx) throws Throwable {
        Context context = AppContextHolder.getInstance().getAppContext();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        String sourceDir = info.sourceDir;
        if (sourceDir == null) sourceDir = info.publicSourceDir;
        return sourceDir;
    }
}
