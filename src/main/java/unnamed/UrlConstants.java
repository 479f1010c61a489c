/*
 * Builds three path constants when the class loads, joining a device-derived base prefix with
 * decoded segments; the prefix is read once and then fixed.
 */
package unnamed;

public class UrlConstants {
    private static final String basePrefix = DeviceInfoHelper.getMacStatus();

    public static final String CONFIG_PATH = basePrefix + StringDecoder.decode("") + StringDecoder.decode("");
    public static final String DATA_PATH = basePrefix + StringDecoder.decode("") + StringDecoder.decode("");
    public static final String CACHE_PATH = basePrefix + StringDecoder.decode("") + StringDecoder.decode("");
}
