/*
 * Parses DTS audio frame headers held in byte arrays or a ByteBuffer, branching on the first byte
 * to handle four layouts: the one starting with 127 needs no byte swapping, the ones starting with
 * -2 or -1 are little-endian, and the ones starting with -1 or 31 pack 14-bit words into 16-bit
 * units. getFrameSize and getSamplesPerFrame read fixed bit fields directly at byte offsets that
 * depend on the layout. createFormat instead goes through createBitReader to get a normalized bit
 * stream, then decodes channel count, sample rate and bitrate into an ExoPlayer Format. isSyncWord
 * lets a caller find where a header begins before calling the others. The direct readers index up
 * to byte 9, so shorter input throws.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class DtsUtil {
    public static final int DEFAULT_BITRATE = 192000;
    public static final int MAX_INPUT_SIZE = 2250000;
    private static final byte SYNC_BYTE_7F = Byte.MAX_VALUE;
    private static final int SYNC_WORDS_SET = 536864768;
    private static final byte SYNC_BYTE_1F = 31;
    private static final byte SYNC_BYTE_FE = -2;
    private static final byte SYNC_BYTE_FF = -1;
    private static final int SYNC_WORD_CORE = 2147385345;
    private static final int SYNC_WORD_2 = -25230976;
    private static final int SYNC_WORD_3 = -14745368;
    private static final int[] CHANNEL_COUNT_TABLE = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * -1 marks 4-bit codes that have no sample rate; createFormat passes that value through
     * unchanged.
     */
    private static final int[] SAMPLE_RATE_TABLE = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Indexed by a 5-bit code; codes 29 to 31 lie past the end, and createFormat maps them to -1.
     */
    private static final int[] BIT_RATE_TABLE = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    private DtsUtil() {
    }

    /**
     * Joins a 14-bit field spread over three bytes at offsets chosen by the layout, then adds one,
     * so a field of zero yields 1. For the 14-bit layouts (first byte -1 or 31) the count is
     * scaled by 16/14 with integer division, multiplying first: a field of 1023 gives 1024, then
     * 1024 * 16 / 14 = 1170.
     */
    public static int getFrameSize(byte[] data) {
        int syncWordr;
        boolean uses14BitWords = false;
        switch(data[0]) {
            case -2:
                syncWordr = (data[4] & 3) << 12 | (data[7] & 255) << 4 | (data[6] & 240) >> 4;
                break;
            case -1:
                syncWordr = (data[7] & 3) << 12 | (data[6] & 255) << 4 | (data[9] & 60) >> 2;
                uses14BitWords = true;
                break;
            case '\u001f':
                syncWordr = (data[6] & 3) << 12 | (data[7] & 255) << 4 | (data[8] & 60) >> 2;
                uses14BitWords = true;
                break;
            default:
                syncWordr = (data[5] & 3) << 12 | (data[6] & 255) << 4 | (data[7] & 240) >> 4;
        }

        ++syncWordr;

        if (uses14BitWords) {
            syncWordr = syncWordr * 16 / 14;
        }

        return syncWordr;
    }

    /**
     * Joins a 7-bit block count (one bit plus six in the 16-bit layouts, three plus four in the
     * 14-bit ones) and returns (count + 1) * 32, so results range from 32 to 4096; a field of 15
     * gives 512.
     */
    public static int getSamplesPerFrame(byte[] data) {
        int blockCount;
        switch(data[0]) {
            case -2:
                blockCount = (data[5] & 1) << 6 | (data[4] & 252) >> 2;
                break;
            case -1:
                blockCount = (data[4] & 7) << 4 | (data[7] & 60) >> 2;
                break;
            case '\u001f':
                blockCount = (data[5] & 7) << 4 | (data[6] & 60) >> 2;
                break;
            default:
                blockCount = (data[4] & 1) << 6 | (data[5] & 252) >> 2;
        }

        return (blockCount + 1) * 32;
    }

    /**
     * True for the two layouts starting with -2 or -1, whose bytes createBitReader swaps in pairs.
     */
    private static boolean isLittleEndian(byte[] frameHeader) {
        return frameHeader[0] == -2 || frameHeader[0] == -1;
    }

    public static Format createFormat(byte[] frame, @Nullable String trackId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        ParsableBitArray frameHeader = createBitReader(frame);
        // The first 60 bits hold nothing this method uses; the fields below are read in stream
        // order.
        frameHeader.skipBits(60);
        int baseChannelCount = CHANNEL_COUNT_TABLE[frameHeader.readBits(6)];
        int sampleRate = SAMPLE_RATE_TABLE[frameHeader.readBits(4)];
        int rawBitrate = frameHeader.readBits(5);
        // Index 3, for example, gives 192 * 1000 / 2 = 96000.
        int bitrate = rawBitrate >= BIT_RATE_TABLE.length ? -1 : BIT_RATE_TABLE[rawBitrate] * 1000 / 2;
        frameHeader.skipBits(10);
        // A nonzero 2-bit field adds one channel to the table count; index 9 gives 5, plus one
        // makes 6.
        int channelCount = baseChannelCount + (frameHeader.readBits(2) > 0 ? 1 : 0);
        // Values go to Format.Builder in this order: trackId, the DTS MIME type, bitrate, channel
        // count, sample rate, DRM data and language.
        return (new Format.Builder()).setId(trackId).setSampleMimeType("audio/vnd.dts").setAverageBitrate(bitrate).setChannelCount(channelCount).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
    }

    /**
     * The 127 layout is wrapped without copying; any other header is copied first, so swapping and
     * repacking never change the caller's array.
     */
    private static ParsableBitArray createBitReader(byte[] frameHeader) {
        if (frameHeader[0] == 127) {
            return new ParsableBitArray(frameHeader);
        } else {
            byte[] data = Arrays.copyOf(frameHeader, frameHeader.length);
            if (isLittleEndian(data)) {
                // Swaps each byte pair; with an odd length the last byte stays in place.
                for(int i = 0; i < data.length - 1; i += 2) {
                    byte temp = data[i];
                    data[i] = data[i + 1];
                    data[i + 1] = temp;
                }
            }

            ParsableBitArray bitReader = new ParsableBitArray(data);
            if (data[0] == 31) {
                // Repack 14-bit words (stored in 16-bit containers) into a contiguous bit stream
                ParsableBitArray bitstreamReader16 = new ParsableBitArray(data);
                int offset14Bits;
                // Each pass drops the 2 container bits of a 16-bit unit and keeps its 14 data
                // bits; a trailing remainder shorter than 16 bits is ignored.
                while(bitstreamReader16.bitsLeft() >= 16) {
                    bitstreamReader16.skipBits(2);
                    offset14Bits = bitstreamReader16.readBits(14);
                    bitReader.putInt(offset14Bits, 14);
                }
            }

            bitReader.reset(data);
            return bitReader;
        }
    }

    /**
     * Computes the same value as getSamplesPerFrame, (block count + 1) * 32, at the same offsets
     * relative to the buffer's position. Absolute get calls leave the position unchanged, so the
     * caller can still read the header afterwards.
     */
    public static int getFrameSizeFromBuffer(ByteBuffer buffer) {
        int position = buffer.position();
        int blockCount;
        switch(buffer.get(position)) {
            case -2:
                blockCount = (buffer.get(position + 5) & 1) << 6 | (buffer.get(position + 4) & 252) >> 2;
                break;
            case -1:
                blockCount = (buffer.get(position + 4) & 7) << 4 | (buffer.get(position + 7) & 60) >> 2;
                break;
            case '\u001f':
                blockCount = (buffer.get(position + 5) & 7) << 4 | (buffer.get(position + 6) & 60) >> 2;
                break;
            default:
                blockCount = (buffer.get(position + 4) & 1) << 6 | (buffer.get(position + 5) & 252) >> 2;
        }

        return (blockCount + 1) * 32;
    }

    /**
     * Matches the four literal values also held by SYNC_WORD_CORE, SYNC_WORD_2, SYNC_WORDS_SET and
     * SYNC_WORD_3.
     */
    public static boolean isSyncWord(int syncWord) {
        return syncWord == 2147385345 || syncWord == -25230976 || syncWord == 536864768 || syncWord == -14745368;
    }
}
