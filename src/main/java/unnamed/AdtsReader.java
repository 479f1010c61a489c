/*
 * A three-state machine (find sync, read header, read sample) cuts audio frames out of incoming
 * buffers and hands them to a TrackOutput. createTracks must run before consume. consume keeps
 * dispatching on state until the buffer is empty, and because state and bytesRead persist, a
 * header or frame split across buffers resumes on the next call. The first valid header fixes the
 * track Format and the frame duration. Timestamps come from packetStarted and advance by one frame
 * duration per sample.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous audio byte stream and extracts individual frames.
 */
public final class AdtsReader implements ElementaryStreamReader
{

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    private static final int HEADER_SIZE = 4;

    @Nullable
    private final String language;

    private final ParsableByteArray headerScratch;
    private final MpegAudioUtil.Header adtsInfo;

    private String formatId;
    private TrackOutput trackOutput;

    private int state;
    private boolean lastByteWasSyncPrefix;
    private boolean formatSet;

    // Used when reading the samples.
    private long timeUs;
    private int frameSize;
    private int bytesRead;
    private long frameDurationUs;

    public AdtsReader()
    {
        this(null);
    }


    public AdtsReader(@Nullable String language)
    {
        state = STATE_FINDING_SYNC;
        headerScratch = new ParsableByteArray(HEADER_SIZE);
        // Byte 0 is set to 0xFF once, because findSync has already passed the 0xFF sync byte
        // before it stops, so only the second header byte needs copying in.
        headerScratch.getData()[0] = (byte) 0xFF;
        adtsInfo = new MpegAudioUtil.Header();
        this.language = language;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator)
    {
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        // Track type 1 is audio.
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags)
    {
        timeUs = pesTimeUs;
    }

    @Override
    public void seek()
    {
        // Drops any partial header or frame. Clearing lastByteWasSyncPrefix stops an 0xFF read
        // before the seek from pairing with a byte read after it.
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByteWasSyncPrefix = false;
    }

    @Override
    public void consume(ParsableByteArray data)
    {
        Assertions.checkNotNull(trackOutput); // Asserts that createTracks has been called.
        // Every handler either moves the buffer position forward or changes state, and partial
        // progress stays in bytesRead for the next consume call.
        while (data.bytesLeft() > 0)
        {
            switch (state)
            {
                case STATE_FINDING_SYNC:
                    findSync(data);
                    break;
                case STATE_READING_HEADER:
                    readHeader(data);
                    break;
                case STATE_READING_SAMPLE:
                    readSamples(data);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void packetFinished()
    {
        // Do nothing.
    }

    /**
     * Attempts to locate the start of the next frame sync word.
     *
     *
     * @param pesBuffer The buffer to search in. Contains bytes from the input stream, starting
     *     at {@link ParsableByteArray#getPosition()}.
     */
    private void findSync(ParsableByteArray pesBuffer)
    {
        final byte[] adtsData = pesBuffer.getData();
        final int startOffset = pesBuffer.getPosition();
        final int endOffset = pesBuffer.limit();
        for
        (int i = startOffset; i < endOffset; i++)
        {
            boolean byteIsFF = (adtsData[i] & 0xFF) == 0xFF;
            boolean startedParsing = false;
            if (lastByteWasSyncPrefix)
            {
                if ((adtsData[i] & 0xE0) == 0xE0)
                {
                    startedParsing = true;
                }
            }
            // This flag outlives the call, so an 0xFF at the end of one buffer can pair with a
            // matching first byte of the next buffer.
            lastByteWasSyncPrefix = byteIsFF;

            if (startedParsing)
            {
                // Found a sync word; read the rest of the header.
                pesBuffer.setPosition(i + 1);
                // Reset lastByteWasSyncPrefix after jumping the expected positions.
                lastByteWasSyncPrefix = false;
                headerScratch.getData()[1] = adtsData[i];
                // headerScratch now holds the first two header bytes.
                // We need to read another 2 bytes.
                bytesRead = 2;
                state = STATE_READING_HEADER;
                return;
            }
        }

        // No sync word was found, so the whole buffer counts as consumed and only
        // lastByteWasSyncPrefix carries the last byte forward.
        pesBuffer.setPosition(endOffset);
    }

    @RequiresNonNull("output")
    private void readSamples(ParsableByteArray pesBuffer)
    {
        // bytesRead already counts the 4 header bytes, so only frameSize minus the bytes read so
        // far comes from the payload. For example, with frameSize 400, bytesRead 4 and 100 bytes
        // left, it reads 100 and returns with bytesRead at 104.
        final int bytesToRead = Math.min(pesBuffer.bytesLeft(), frameSize - bytesRead);
        trackOutput.sampleData(pesBuffer, bytesToRead);
        bytesRead += bytesToRead;
        if (bytesRead < frameSize)
        {
            return;
        }
        trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
        // Later frames from the same PES packet get timestamps one frame duration apart until
        // packetStarted sets timeUs again.
        timeUs += frameDurationUs;
        bytesRead = 0;
        state = STATE_FINDING_SYNC;
    }

    @RequiresNonNull("output")
    private void readHeader(ParsableByteArray pesBuffer)
    {
        // Takes whatever part of the 4-byte header is still missing. After findSync bytesRead is
        // 2, so with only 1 byte left it reads 1 and finishes on the next consume.
        final int bytesToRead = Math.min(pesBuffer.bytesLeft(), HEADER_SIZE - bytesRead);
        pesBuffer.readBytes(headerScratch.getData(), bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        if (bytesRead < HEADER_SIZE)
        {
            return;
        }
        // Since we have 4 bytes available we can now try to parse the header.
        headerScratch.setPosition(0);
        if (!adtsInfo.setForHeaderData(headerScratch.readInt()))
        {
            bytesRead = 0;
            state = STATE_FINDING_SYNC;
            return;
        }
        frameSize = adtsInfo.frameSize;

        if (!formatSet)
        {
            // Worked once, from the first valid header. The long literal keeps the multiply from
            // overflowing int, and the division truncates: 1024 samples at 44100 Hz gives
            // 1024000000 / 44100 = 23219 µs.
            frameDurationUs = 1000000L * adtsInfo.samplesPerFrame / adtsInfo.sampleRate;
            final Format format =
                    new Format.Builder()
                            .setId(formatId)
                            .setChannelCount(adtsInfo.channels)
                            .setMaxInputSize(4096)
                            .setSampleMimeType(adtsInfo.mimeType)
                            .setSampleRate(adtsInfo.sampleRate)
                            .setLanguage(language)
                            .build();
            trackOutput.format(format);
            formatSet = true;
        }

        // Write the header to the output.
        headerScratch.setPosition(0);
        trackOutput.sampleData(headerScratch, HEADER_SIZE);
        state = STATE_READING_SAMPLE;
    }


}
