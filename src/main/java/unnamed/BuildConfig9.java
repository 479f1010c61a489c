/*
 * Fixed compile-time constants describing a release, non-debug application build.
 */
package unnamed;

public final class BuildConfig9 {
    public static final String APPLICATION_ID = "com.ju.lang.wifi";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
