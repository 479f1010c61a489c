/*
 * Supplies a primary and a fallback ConfigLoader; either call may fail with IOException.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.attributes.AttributesNode;

public interface StreamSource3 {
    AttributesNode openStream() throws IOException;
    AttributesNode openFallbackStream() throws IOException;
}
