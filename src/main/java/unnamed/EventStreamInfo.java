/*
 * Stores one event stream's scheme, value and timescale with arrays of presentation times and
 * EventMessage objects, all as given.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStreamInfo {

  public final String schemeIdUri;
  public final String value;
  public final long timescale;
  public final long[] presentationTimesUs;
  public final EventMessage[] events;

  public EventStreamInfo(
      String schemeIdUri,
      String value,
      long timescale,
      long[] presentationTimesUs,
      EventMessage[] events) {
    this.schemeIdUri = schemeIdUri;
    this.value = value;
    this.timescale = timescale;
    this.presentationTimesUs = presentationTimesUs;
    this.events = events;
  }

  /**
   * Builds scheme then slash then value, so "urn:x" and "1" give "urn:x/1"; a null field appears
   * as "null". The builder is presized to that exact length.
   */
  public String getKey() {
    String str = schemeIdUri;
    String str2 = value;
    StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(str2).length());
    stringBuilder.append(str);
    stringBuilder.append("/");
    stringBuilder.append(str2);
    return stringBuilder.toString();
  }
}
