/*
 * Constants identifying a release build with debugging off, fixed at compile time.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ju.lang.payment";
  public static final String BUILD_TYPE = "release";
}
