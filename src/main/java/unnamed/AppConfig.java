/*
 * Holds fixed release build constants and, in ApiSettings, one mutable static environment setting.
 */
package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.relax.game.data";

    public static final class ApiSettings {
        public static String environment = "";
    }
}
