/*
 * Compile-time build constants for this SDK; as static final primitives and strings, they are
 * inlined into the classes that read them.
 */
package unnamed;

public final class SdkBuildInfo {

    public static final String VERSION_NAME = "3.10.0.2";
    public static final int VERSION_CODE = 31002;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String STATISTICS_PACKAGE = "com.talratra.guang.statistics";
}
