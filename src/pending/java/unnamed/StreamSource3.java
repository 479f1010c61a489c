/*
 * Supplies a primary and a fallback ConfigLoader; either call may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource3 {
    ConfigLoader openStream() throws IOException;
    ConfigLoader openFallbackStream() throws IOException;
}
