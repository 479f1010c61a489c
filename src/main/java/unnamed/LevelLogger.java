/*
 * Extends Logger6 with one entry point that takes the level as an int, plus the level constants.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.Marker;

public interface LevelLogger extends Logger {

    /**
     * Levels rise with severity in steps of ten.
     */
    int LEVEL_TRACE = 0;
    int LEVEL_DEBUG = 10;
    int LEVEL_INFO = 20;
    int LEVEL_WARN = 30;
    int LEVEL_ERROR = 40;


    void log(Marker marker, String callerFQCN, int level, String msg, Object arg[], Throwable t);

}
