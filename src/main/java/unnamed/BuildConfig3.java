/*
 * Compile-time constants describing a release, non-debug build and its application id.
 */
package unnamed;

public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.yugu.active";
}
