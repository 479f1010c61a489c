/*
 * Loads a set of download and playback settings once per process from a properties file in the
 * app's assets and exposes them as final fields. getInstance goes through a holder class, so the
 * private constructor runs on first use. The constructor needs an application context from
 * FileDownloadHelper, reads the file, then parses each value. A missing or unreadable file leaves
 * every setting at its default, while a present boolean setting with an unrecognised value throws.
 * Numbers are floored at zero, and the retry count is clamped by clampRetries.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig2 {

    private static final String settingKey1 = StringDecoder.decode("");
    private static final String settingKey2 = StringDecoder.decode("");
    private static final String settingKey3 = StringDecoder.decode("");
    private static final String settingKey4 = StringDecoder.decode("");
    private static final String settingKey5 = StringDecoder.decode("");
    private static final String settingKey6 = StringDecoder.decode("");
    private static final String settingKey7 = StringDecoder.decode("");
    private static final String settingKey8 = StringDecoder.decode("");
    private static final String settingKey9 = StringDecoder.decode("");
    private static final String settingKey10 = StringDecoder.decode("");

    public final boolean cacheEnabled;
    public final boolean prefetchEnabled;
    public final int bufferSize;
    public final long retryDelayMillis;
    public final int maxRetries;
    public final boolean verboseLogging;
    public final boolean encryptionEnabled;
    public final boolean offlineMode;

    private AppConfig2() {
        Context context = FileDownloadHelper.getAppContext();
        // Without a context there is no asset manager, so the app context must be registered with
        // FileDownloadHelper before the first getInstance call.
        if (context == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Kept only to report how long loading took in the debug log.
        long startTime = System.currentTimeMillis();
        Properties properties = new Properties();

        // Leer configuración desde assets
        InputStream inputStream = null;
        String cachingEnabled = null;
        String prefetching = null;
        String bufferSizeStr = null;
        String retryDelayStr = null;
        String maxRetriesStr = null;
        String verboseLoggingStr = null;
        String encryptionEnabledStr = null;
        String offlineModeStr = null;

        try {
            inputStream = context.getAssets().open(StringDecoder.decode(""));
            if (inputStream != null) {
                properties.load(inputStream);
                cachingEnabled = properties.getProperty(StringDecoder.decode(""));
                prefetching = properties.getProperty(StringDecoder.decode(""));
                bufferSizeStr = properties.getProperty(StringDecoder.decode(""));
                retryDelayStr = properties.getProperty(StringDecoder.decode(""));
                maxRetriesStr = properties.getProperty(StringDecoder.decode(""));
                verboseLoggingStr = properties.getProperty(StringDecoder.decode(""));
                encryptionEnabledStr = properties.getProperty(StringDecoder.decode(""));
                offlineModeStr = properties.getProperty(StringDecoder.decode(""));
            }
        } catch (IOException e) {
            // A missing file is logged only when debug output is on, and other read errors print a
            // trace. In both cases the strings stay null and the defaults below apply.
            if (e instanceof FileNotFoundException) {
                if (DebugFlags.enabled) {
                    DebugFlags.log(AppConfig2.class, StringDecoder.decode(""));
                }
            } else {
                e.printStackTrace();
            }
        } finally {
            // Closed here so the stream is released whether load succeeded or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Parsear y asignar valores según configuración
        if (cachingEnabled != null) {
            // Only two spellings are accepted, and the flag is true only for one of them. Any
            // other text throws IllegalStateException, which aborts construction of the whole
            // singleton.
            if (cachingEnabled.equals(StringDecoder.decode("")) || cachingEnabled.equals(StringDecoder.decode(""))) {
                this.cacheEnabled = cachingEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } else {
            // An absent key leaves the feature off.
            this.cacheEnabled = false;
        }

        if (prefetching != null) {
            if (prefetching.equals(StringDecoder.decode("")) || prefetching.equals(StringDecoder.decode(""))) {
                this.prefetchEnabled = prefetching.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } else {
            this.prefetchEnabled = false;
        }

        if (bufferSizeStr != null) {
            // Integer.valueOf throws NumberFormatException on non-numeric text. Negative values
            // become 0, so "-5" gives 0, and an absent key gives 65536.
            this.bufferSize = Math.max(0, Integer.valueOf(bufferSizeStr));
        } else {
            this.bufferSize = 65536;
        }

        if (retryDelayStr != null) {
            // Same rule for the delay: "-100" gives 0, and an absent key gives 2000 milliseconds.
            this.retryDelayMillis = Math.max(0L, Long.valueOf(retryDelayStr));
        } else {
            this.retryDelayMillis = 2000L;
        }

        if (maxRetriesStr != null) {
            // A parsed value is clamped to 1..12, so "20" gives 12, and an absent key gives 3.
            this.maxRetries = clampRetries(Integer.valueOf(maxRetriesStr));
        } else {
            this.maxRetries = 3;
        }

        if (verboseLoggingStr != null) {
            // Same two-value check as the caching flag, repeated for logging, encryption and
            // offline mode.
            if (verboseLoggingStr.equals(StringDecoder.decode("")) || verboseLoggingStr.equals(StringDecoder.decode(""))) {
                this.verboseLogging = verboseLoggingStr.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } else {
            this.verboseLogging = false;
        }

        if (encryptionEnabledStr != null) {
            if (encryptionEnabledStr.equals(StringDecoder.decode("")) || encryptionEnabledStr.equals(StringDecoder.decode(""))) {
                this.encryptionEnabled = encryptionEnabledStr.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } else {
            this.encryptionEnabled = false;
        }

        if (offlineModeStr != null) {
            if (offlineModeStr.equals(StringDecoder.decode("")) || offlineModeStr.equals(StringDecoder.decode(""))) {
                this.offlineMode = offlineModeStr.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } else {
            this.offlineMode = false;
        }

        // Logging de debug (si está activo)
        if (DebugFlags.enabled) {
            DebugFlags.log(AppConfig2.class,
                    StringDecoder.decode(""),
                    System.currentTimeMillis() - startTime,
                    StringDecoder.decode(""), this.cacheEnabled,
                    StringDecoder.decode(""), this.prefetchEnabled,
                    StringDecoder.decode(""), this.bufferSize,
                    StringDecoder.decode(""), this.retryDelayMillis,
                    StringDecoder.decode(""), this.maxRetries,
                    StringDecoder.decode(""), this.verboseLogging,
                    StringDecoder.decode(""), this.encryptionEnabled,
                    StringDecoder.decode(""), this.offlineMode);
        }
    }

    // Limita el valor al rango 1..12, avisando si estaba fuera
    public static int clampRetries(int retries) {
        Integer min = 1;
        Integer max = 12;
        // Worked cases: 20 warns and returns 12, 0 or -3 warns and returns 1, and 5 is returned
        // unchanged. Each warning is given the input and the bound it was clamped to.
        if (retries > 12) {
            DebugFlags.warn(AppConfig2.class,
                    StringDecoder.decode(""),
                    retries, max, max);
            return 12;
        }
        if (retries < 1) {
            DebugFlags.warn(AppConfig2.class,
                    StringDecoder.decode(""),
                    retries, min, min);
            return 1;
        }
        return retries;
    }

    // Singleton con inicialización diferida
    public static class InstanceHolder {
        /**
         * The JVM runs the constructor once, when InstanceHolder is first initialised. If it
         * throws, that first call fails with ExceptionInInitializerError and later calls with
         * NoClassDefFoundError, so loading is not retried within the process.
         */
        private static final AppConfig2 INSTANCE = new AppConfig2();
        public static AppConfig2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entry point for callers; the first call triggers loading of the configuration.
     */
    public static AppConfig2 getInstance() {
        return InstanceHolder.getInstance();
    }
}
