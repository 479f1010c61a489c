package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * A logging event interface exposing the {@link Level}, {@link Marker} and other
 * elements of a logging task.
 */
public interface LogEvent {

  Object[] getArguments();

  Throwable getThrowable();

  String getMessage();

  String getFormat();

  Level getLevel();

  Marker getMarker();

  long getTimestamp();

  String getLoggerName();
}
