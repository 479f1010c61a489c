/*
 * Static factories for the logger types, each bound to a Repository and one or two PrintStreams.
 * Most of them simply call a constructor. The two plugin factories first ask ObjectLookup whether
 * to filter. If it does, they use the logger that ObjectLookup builds, and they fall back to a
 * plain PluginLogger when filtering is off or ObjectLookup returns null.
 */
package unnamed;

import java.io.PrintStream;
import java.text.MessageFormat;

public class LoggerFactory {
    public static SimpleLogger createLogger(Repository repository, PrintStream errorStream) {
        return new SimpleLogger(repository, errorStream);
    }

    public static DualStreamLogger createDualLogger(Repository repository, PrintStream errorStream, PrintStream rawStream) {
        return new DualStreamLogger(repository, errorStream, rawStream);
    }

    public static ReportLogger createReporter(Repository repository, PrintStream errorStream) {
        return new ReportLogger(repository, errorStream);
    }

    public static PluginLogger createPluginLogger(Repository repository, PrintStream errorStream) {
        // When the filtered logger has notices enabled, pluginNoticeFormat is formatted with the
        // repository as argument {0}. The result is printed once, to errorStream, or to System.out
        // when errorStream is null.
        if (ObjectLookup.getInstance().shouldFilter()) {
            PluginLogger errLogger = ObjectLookup.getInstance().createFilter(repository, errorStream);
            if (errLogger != null) {
                if (errLogger.isNoticeEnabled()) {
                    PrintStream output = errorStream == null ? System.out : errorStream;
                    output.println(MessageFormat.format(SettingsHolder.getInstance().pluginNoticeFormat, repository));
                }

                return errLogger;
            }
        }

        return new PluginLogger(repository, errorStream);
    }

    public static SimpleLogger createLoggerWithErrors(Repository repository, PrintStream errorStream, PrintStream errorStream2) {
        return new SimpleLogger(repository, errorStream, errorStream2);
    }

    public static ReportLogger createDualReporter(Repository repository, PrintStream errorStream, PrintStream errorStream2) {
        return new ReportLogger(repository, errorStream, errorStream2);
    }

    public static DualStreamLogger createPrinter(Repository repository, PrintStream errorStream) {
        return new DualStreamLogger(repository, errorStream);
    }

    /**
     * Follows the same flow as createPluginLogger but passes both streams on. The notice still
     * goes only to errorStream, or to System.out when that is null.
     */
    public static PluginLogger createPluginDualLogger(Repository repository, PrintStream errorStream, PrintStream errorStream2) {
        if (ObjectLookup.getInstance().shouldFilter()) {
            PluginLogger errLogger = ObjectLookup.getInstance().createFilterWithErr(repository, errorStream, errorStream2);
            if (errLogger != null) {
                if (errLogger.isNoticeEnabled()) {
                    PrintStream output = errorStream == null ? System.out : errorStream;
                    output.println(MessageFormat.format(SettingsHolder.getInstance().pluginNoticeFormat, repository));
                }

                return errLogger;
            }
        }

        return new PluginLogger(repository, errorStream, errorStream2);
    }
}
