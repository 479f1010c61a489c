/*
 * Constant build values for the release build: debugging off, version name 1.0 with code 1, no
 * product flavor.
 */
package unnamed;

public final class AppBuildConfig {

    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String APPLICATION_ID = "me.weishu.freereflection";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
}
