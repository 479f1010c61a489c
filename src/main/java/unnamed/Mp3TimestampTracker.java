/*
 * Derives MPEG audio timestamps by counting decoded samples: the first frame's buffer time becomes
 * the base, and each later frame gets that base plus the duration of the samples counted before
 * it. Counts accumulate across calls, so buffers must arrive in stream order, and reset must run
 * before reuse.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

/**
 * Tracks the number of samples in an MP3 stream to derive sample timestamps.
 */
public final class Mp3TimestampTracker {
    private static final String TAG = "C2Mp3TimestampTracker";

    /** The number of samples in the header frame that should be applied as encoder delay padding. */
    private static final long ENCODER_DELAY = 529;

    private long numSamples;
    private long firstTimestampUs;
    private boolean foundInvalidHeader;

    /** Returns the duration in microseconds of the samples counted so far. */
    private long getDurationUs(Format format) {
        // Integer division truncates; e.g. 623 samples at 44100 Hz gives 623000000 / 44100 = 14126
        // µs.
        return numSamples * 1000000L / format.sampleRate;
    }

    /**
     * Returns the timestamp in microseconds that the current sample should have.
     *
     * <p>If the header of the frame is invalid, the buffer's own timestamp is returned from then on.
     */
    public long getSampleTimestampUs(Format format, DecoderInputBuffer buffer) {
        if (foundInvalidHeader) {
            return buffer.timeUs;
        }
        ByteBuffer data = Assertions.checkNotNull(buffer.data);
        int header = 0;
        // Packs bytes 0..3 big-endian with absolute gets, so the buffer position is untouched;
        // masking with 0xFF stops sign extension, so 0x12 0x34 0x56 0x78 yields 0x12345678.
        for (int i = 0; i < 4; i++) {
            header <<= 8;
            header |= data.get(i) & 0xFF;
        }
        int frameCount = MpegAudioUtil.parseMpegAudioFrameSampleCount(header);
        if (frameCount == -1) {
            // Stays set until reset, so every later buffer returns its own timeUs.
            foundInvalidHeader = true;
            LogUtil2.warn(TAG, "MPEG audio header is invalid.");
            return buffer.timeUs;
        }

        if (numSamples == 0) {
            firstTimestampUs = buffer.timeUs;
            // The first frame's samples, minus the encoder delay, start the count.
            numSamples = frameCount - ENCODER_DELAY;
            return firstTimestampUs;
        }

        // Duration is read before adding this frame, so the result marks the frame's start: with
        // 1152-sample frames the first call leaves 623, the second returns base + 14126 µs and
        // raises the count to 1775.
        long sampleTimeUs = getDurationUs(format);
        numSamples += frameCount;
        return firstTimestampUs + sampleTimeUs;
    }

    /** Resets the tracker with zeros. */
    public void reset() {
        numSamples = 0;
        firstTimestampUs = 0;
        foundInvalidHeader = false;
    }
}
