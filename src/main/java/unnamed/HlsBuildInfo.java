package unnamed;

/**
 * Defines build time constants for the HLS library.
 */
public final class HlsBuildInfo {

  /**
   * Whether the library was compiled in debug mode.
   */
  public static final boolean DEBUG = false;

  /**
   * The gradle build type with which the library was compiled.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The package name of the library.
   */
  public static final String LIBRARY_PACKAGE = "com.google.android.exoplayer2.source.hls";

}
