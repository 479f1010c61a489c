// Stand-in for the anti-fraud SDK's native-library loader's error: the library is in no APK for the
// device's ABIs.
package app.loader;

import java.util.Arrays;

public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String libFileName, String[] wantedAbis, String[] foundAbis) {
        super(libFileName + " " + Arrays.toString(wantedAbis) + " " + Arrays.toString(foundAbis));
    }
}
