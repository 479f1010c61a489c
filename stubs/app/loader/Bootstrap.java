// Stand-in for the anti-fraud SDK's native-library loader: the step that copies the library out of
// the APK.
package app.loader;

import android.content.Context;

import java.io.File;

public final class Bootstrap {
    private Bootstrap() {
    }

    public interface Listener {
        void extractLibrary(Context context, String[] abis, String libFileName, File extractTo, Dispatcher logger);
    }
}
