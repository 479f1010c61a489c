/*
 * Compile-time constants for a release, non-debug build of the ad source module.
 */
package unnamed;

public final class BuildConfig4 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String SOURCE_PACKAGE = "com.talratra.guang.adsource.gdtsource";
    public static final int VERSION_CODE = 30932;
    public static final String VERSION_NAME = "3.9.3.2";
}
