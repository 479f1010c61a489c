package unnamed;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

/**
 * Logger factory that hands out {@link NOPLogger#NOP_LOGGER} for every name.
 */
public class NopLoggerFactory implements ILoggerFactory {

    /**
     * Always return a reference to {@link NOPLogger#NOP_LOGGER}.
     */
    @Override
    public Logger getLogger(String s) {
        return NOPLogger.NOP_LOGGER;
    }
}
