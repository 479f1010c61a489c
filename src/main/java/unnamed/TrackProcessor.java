/*
 * Mp4Extractor's identity track lambda: the shared Function instance returns the Track it is given
 * as the mapped value.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

/** A {@link Function} that returns the same {@link Track} it is given. */
public final class TrackProcessor implements Function {

  public static final TrackProcessor INSTANCE = new TrackProcessor();

  @Override
  public Object apply(Object object) {
    Track track = (Track) object;
    return track;
  }
}
