/*
 * Compile-time constants for build type, debug flag, SDK version name, default version code, an
 * empty value and a package name.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class BuildInfo3 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SDK_VERSION_NAME = "1.0";
    public static final int DEFAULT_VERSION_CODE = 1;
    public static final String EMPTY_VALUE = "";
    public static final String MIUI_DEVICE_ID_PACKAGE = "com.miui.deviceid";
}
