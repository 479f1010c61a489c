/*
 * A subtitle output buffer (ExoPlayer's) that, on release, hands itself back to the owner given at
 * construction.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

public final class PendingTask extends SubtitleOutputBuffer {
  private final DecoderOutputBuffer.Owner<SubtitleOutputBuffer> owner;

  public PendingTask(DecoderOutputBuffer.Owner<SubtitleOutputBuffer> owner) {
    this.owner = owner;
  }

  @Override
  public final void release() {
    owner.releaseOutputBuffer(this);
  }
}
