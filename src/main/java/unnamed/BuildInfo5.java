/*
 * Compile-time constants for a release build: debug off, build type and application id.
 */
package unnamed;

/**
 * <p>Details about the current build.
 * <p>Includes build configuration fields present at compile time.
 *
 */

public final class BuildInfo5 {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "com.ju.lang.audit";
}
