/*
 * Compile-time flags and labels: debugging off, release build type, analytics package name.
 */
package unnamed;

public final class AppConstants2 {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String ANALYTICS_PACKAGE = "com.sensorsdata.analytics.advert";
}
