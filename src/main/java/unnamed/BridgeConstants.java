/*
 * Fixed build settings: a namespace string, a debug switch off, and release version values.
 */
package unnamed;

public final class BridgeConstants {
  public static final String NAMESPACE = "wendu.dsbridge";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
