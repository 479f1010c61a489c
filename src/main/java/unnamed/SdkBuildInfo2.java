/*
 * Compile-time constants for a bundled SDK library: its package, build tag, source hash, version
 * strings and code, release build type with debugging off, and the UTDID_SEC_KEY name.
 */
package unnamed;

public final class SdkBuildInfo2 {
    public static final String BUILD_TAG = "h.a.3.7.9";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GIT_HASH = "fb04ffb-clean";
    public static final String LIBRARY_PACKAGE = "com.alipay.sdk";
    public static final String SDK_VERSION = "15.7.9";
    public static final String UTDID_SEC_KEY = "utdidSec";
    public static final int VERSION_CODE = 1;
    public static final String VERSION = "15.7.9";
}
