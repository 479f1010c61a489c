/*
 * A sample stream that holds no samples: it is always ready, has no errors to report, skips
 * nothing, and every read marks the buffer the same way.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.FormatHolder;

public final class EmptySampleStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    // Always reports end of stream.
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Applies flag 4 to the buffer through O〇80Oo0Obbzf before returning the fixed value -4,
        // regardless of readFlags.
        buffer.setFlags(4);
        return -4;
    }
}
