/*
 * Build-time constants for a release, non-debug build with this application id.
 */
package unnamed;

public final class BuildConfig11 {
    public static final String APPLICATION_ID = "com.robinhood.ticker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
