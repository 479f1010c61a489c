/*
 * Checks whether the bytes at the input position form a FLAC frame header that agrees with the
 * stream's FlacStreamMetadata, and pulls out the frame's first sample number. peekFrameHeader buffers
 * up to 16 bytes and restores the position. It then hands them to isValidFrameHeader, which splits
 * the start word into keys and runs the match helpers in stream order over one shared ParsableByteArray.
 * The decoded sample number comes back through a SampleNumberHolder. peekSampleNumber decodes only
 * that field and throws ParserException when it is malformed.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class FlacFrameHeaderParser {
    private FlacFrameHeaderParser() {
    }

    /**
     * Fails for key result -1 or a size above maxBlockSize. Keys 6 and 7 consume extra bytes, so
     * this must run after the sample number is read.
     */
    private static boolean matchesBlockSize(ParsableByteArray data, FlacStreamMetadata flacStreamMetadata, int blockSizeKey) {
        int i = decodeBlockSize(data, blockSizeKey);
        return i != -1 && i <= flacStreamMetadata.maxBlockSizeSamples;
    }

    /**
     * Key 0 accepts any stream; any other key must equal bitsPerSample exactly.
     */
    private static boolean matchesBitsPerSample(int bitsPerSampleKey, FlacStreamMetadata flacStreamMetadata) {
        if (bitsPerSampleKey == 0 || bitsPerSampleKey == flacStreamMetadata.bitsPerSampleLookupKey) {
            return true;
        }
        return false;
    }

    /**
     * Fixed keys are shifts, so key 3 gives 576 << 1 = 1152 and key 10 gives 256 << 2 = 1024. Keys
     * 6 and 7 read a value stored as size minus one, so a stored 255 means 256. Key 0 gives -1.
     */
    public static int decodeBlockSize(ParsableByteArray data, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * With fixed block size the value is a frame index, so frame 3 with maxBlockSize 4096 becomes
     * sample 12288. A malformed coded value returns false and leaves the holder unchanged.
     */
    private static boolean readSampleNumber(ParsableByteArray data, FlacStreamMetadata flacStreamMetadata, boolean isBlockSizeVariable, SampleNumberHolder sampleNumberHolder) {
        long l;
        try {
            l = data.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        sampleNumberHolder.sampleNumber = !isBlockSizeVariable ? l * flacStreamMetadata.maxBlockSizeSamples : l;
        return true;
    }

    /**
     * Keys 0 to 7 hold channels minus one, so key 1 means 2 channels. Keys 8 to 10 need a stereo
     * stream, and 11 to 15 are rejected.
     */
    private static boolean matchesChannelAssignment(int channelAssignmentKey, FlacStreamMetadata flacStreamMetadata) {
        if (channelAssignmentKey <= 7) {
            return channelAssignmentKey == flacStreamMetadata.channels - 1;
        } else {
            if (channelAssignmentKey <= 10) {
                return flacStreamMetadata.channels == 2;
            } else {
                return false;
            }
        }
    }

    /**
     * Must be the last check, since the CRC byte follows every optional field.
     */
    private static boolean checkFrameCrc(ParsableByteArray data, int frameStartPosition) {
        int frameCrc = data.readUnsignedByte();
        int frameEndPosition = data.getPosition();
        return frameCrc == Util.crc8(data.getData(), frameStartPosition, frameEndPosition - 1, 0);
    }

    public static boolean isValidFrameHeader(ParsableByteArray data, FlacStreamMetadata flacStreamMetadata, int frameStartMarker, SampleNumberHolder sampleNumberHolder) {
        int frameStartPosition = data.getPosition();
        long tmp = data.readUnsignedInt();
        // The top 16 bits of the first four bytes must equal frameStartMarker, and the marker's
        // low bit flags variable block size.
        long frameStartCode = (tmp >>> 16);
        if (frameStartCode != frameStartMarker) {
            return false;
        }
        boolean isBlockSizeVariable = (frameStartCode & 1) == 1;
        // From high to low, the low 16 bits hold the block size key, sample rate key and channel
        // key (4 bits each), then a 3-bit sample size key and a reserved bit that must be 0.
        int blockSizeKey = (int) ((tmp >> 12) & 0xF);
        int sampleRateKey = (int) ((tmp >> 8) & 0xF);
        int channelAssignmentKey = (int) ((tmp >> 4) & 0xF);
        int bitsPerSampleKey = (int) ((tmp >> 1) & 0x7);
        boolean reservedBit = (tmp & 0x1) == 1;
        // The && order matches byte order: sample number, optional block size bytes, optional
        // sample rate bytes, then CRC. Short-circuiting stops reading at the first mismatch.
        return ((matchesChannelAssignment(channelAssignmentKey, flacStreamMetadata))
                && (matchesBitsPerSample(bitsPerSampleKey, flacStreamMetadata))
                && (!reservedBit)
                && (readSampleNumber(data, flacStreamMetadata, isBlockSizeVariable, sampleNumberHolder))
                && (matchesBlockSize(data, flacStreamMetadata, blockSizeKey))
                && (matchesSampleRate(data, flacStreamMetadata, sampleRateKey))
                && (checkFrameCrc(data, frameStartPosition)));
    }

    /**
     * Key 12 reads kHz, so 44 means 44000. Key 13 reads Hz, and key 14 reads tens of Hz, so 4410
     * means 44100.
     */
    private static boolean matchesSampleRate(ParsableByteArray data, FlacStreamMetadata flacStreamMetadata, int sampleRateKey) {
        int expectedSampleRate = flacStreamMetadata.sampleRate;
        if (sampleRateKey == 0) {
            return true;
        } else if (sampleRateKey <= 11) {
            return sampleRateKey == flacStreamMetadata.sampleRateLookupKey;
        } else if (sampleRateKey == 12) {
            return data.readUnsignedByte() * 1000 == expectedSampleRate;
        } else if (sampleRateKey <= 14) {
            int frameSampleRate = data.readUnsignedShort();
            if (sampleRateKey == 14) {
                frameSampleRate *= 10;
            }
            return frameSampleRate == expectedSampleRate;
        } else {
            return false;
        }
    }

    /**
     * Both outcomes skip back to where peeking began, so the caller reads from the frame start
     * either way.
     */
    public static boolean peekFrameHeader(ExtractorInput input, FlacStreamMetadata flacStreamMetadata, int frameStartMarker, SampleNumberHolder sampleNumberHolder) throws IOException {
        final long frameStartPosition = input.getPeekPosition();

        byte[] frameStartBytes = new byte[2];
        input.peekFully(frameStartBytes, 0, 2);
        int frameStartCode = ((frameStartBytes[0] & 0xFF) << 8) | (frameStartBytes[1] & 0xFF);
        if (frameStartCode != frameStartMarker) {
            input.resetPeekPosition();
            input.skipFully((int) (frameStartPosition - input.getPosition()));
            return false;
        }

        // 16 bytes fit the largest header: 2 start bytes, 2 key bytes, up to 7 sample number
        // bytes, 2 block size bytes, 2 sample rate bytes and 1 CRC byte.
        ParsableByteArray data = new ParsableByteArray(16);
        System.arraycopy(frameStartBytes, 0, data.getData(), 0, 2);
        data.reset(ExtractorUtil.peekToLength(input, data.getData(), 2, 14));

        input.resetPeekPosition();
        input.skipFully((int) (frameStartPosition - input.getPosition()));
        return isValidFrameHeader(data, flacStreamMetadata, frameStartMarker, sampleNumberHolder);
    }

    /**
     * Unlike peekFrameHeader, the skips here are not undone; only the peek position is reset.
     */
    public static long peekSampleNumber(ExtractorInput input, FlacStreamMetadata flacStreamMetadata) throws IOException {
        input.resetPeekPosition();
        input.skipFully(1);
        byte[] blockSizeAndSampleRateByte = new byte[1];
        input.peekFully(blockSizeAndSampleRateByte, 0, 1);
        boolean isBlockSizeVariable = (blockSizeAndSampleRateByte[0] & 0x1) == 0x1;

        input.skipFully(2);
        // A variable block size allows a 7-byte coded sample number, against 6 for a frame index.
        int length = isBlockSizeVariable ? 7 : 6;
        ParsableByteArray sampleNumberData = new ParsableByteArray(length);
        sampleNumberData.reset(ExtractorUtil.peekToLength(input, sampleNumberData.getData(), 0, length));
        input.resetPeekPosition();

        SampleNumberHolder sampleNumberHolder = new SampleNumberHolder();
        if (!readSampleNumber(sampleNumberData, flacStreamMetadata, isBlockSizeVariable, sampleNumberHolder)) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        return sampleNumberHolder.sampleNumber;
    }

    /**
     * Mutable out-parameter that lets the boolean checks also return the decoded sample number.
     */
    public static final class SampleNumberHolder {
        public long sampleNumber;

        public SampleNumberHolder() {
        }
    }
}
