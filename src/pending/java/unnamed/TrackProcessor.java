/*
 * Passes each Track given to the shared Mapper instance through a static Mp4Extractor call, then
 * returns that same Track object as the mapped value.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

/** A {@link Mapper} that hands a {@link Track} to {@link Mp4Extractor} and returns the same track. */
public final class TrackProcessor implements Mapper {

  public static final TrackProcessor INSTANCE = new TrackProcessor();

  @Override
  public Object apply(Object object) {
    Track track = (Track) object;
    Mp4Extractor.o0o8〇bbzf(track);
    return track;
  }
}
