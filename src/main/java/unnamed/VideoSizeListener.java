/*
 * Receives a new video width and height, the Format, and a MediaFormat that may be null.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface VideoSizeListener {

  void onVideoSizeChanged(long width, long height, Format format, @Nullable MediaFormat mediaFormat);
}
