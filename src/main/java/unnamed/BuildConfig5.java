/*
 * Compile-time constants: debug off, release build type, library package name.
 */
package unnamed;

public final class BuildConfig5 {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.github.dhaval2404.colorpicker";
}
