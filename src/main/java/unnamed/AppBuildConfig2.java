/*
 * Build-time flags for a release build with debugging off, plus its application id.
 */
package unnamed;

public final class AppBuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.example.app";
}
