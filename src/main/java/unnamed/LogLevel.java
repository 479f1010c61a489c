/*
 * Integer log levels spaced ten apart, from TRACE at 0 up to ERROR at 40, so a larger value means
 * a more severe level. NAME is a fixed logger name built from two strings joined by a slash.
 */
package unnamed;

public class LogLevel {
    public static final String NAME = "NA" + "/" + "SubstituteLogger";

    /**
     * Designates finer-grained informational events than the DEBUG.
     */
    public static final int TRACE = 00;

    /**
     * Designates fine-grained informational events that are most useful to debug an
     * application.
     */
    public static final int DEBUG = 10;

    /**
     * Designates informational messages that highlight the progress of the
     * application at a coarse-grained level.
     */
    public static final int INFO = 20;

    /**
     * Designates potentially harmful situations
     */
    public static final int WARN = 30;

    /**
     * Designates error events that might still allow the application to continue
     * running.
     */
    public static final int ERROR = 40;
}
