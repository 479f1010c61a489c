/*
 * Gets or creates SLF4J markers and answers logging checks by type name.
 */
package unnamed;

import org.slf4j.Marker;

public interface MarkerFilter {

   Marker getMarker(String name);

   Marker createMarker(String name);

   boolean isLoggable(String type);

   boolean isEnabled(String type);
}
