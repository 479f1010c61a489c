/*
 * Maps between WAVE format-type codes and the integer PCM encoding values used elsewhere, and
 * holds the chunk tag and format-type constants. toPcmEncoding reports an unsupported type by
 * returning 0, while getWavFormatForPcm throws instead, so the two directions treat unknown input
 * differently.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * Utility methods for WAV container format.
 */
public final class WavFormatUtil {

    /**
     * 'WAVE'
     */
    public static final int FORM_TYPE_TAG = 0x57415645;

    /**
     * ' fmt '
     */
    public static final int FORMAT_TAG = 0x666d7420;

    /**
     * 'data'
     */
    public static final int DATA_TAG = 0x64617461;

    /**
     * 'RIFF'
     */
    public static final int CONTAINER_TAG = 0x52494646;

    /**
     * WAVE format type for uncompressed integer PCM audio data.
     */
    public static final int ENCODING_PCM = 0x0001;

    /**
     * WAVE format type for uncompressed IEEE floating-point PCM audio data.
     */
    public static final int ENCODING_IEEE_FLOAT = 0x0003;

    /**
     * WAVE format type for A-Law companded PCM audio data.
     */
    public static final int ENCODING_ALAW = 0x0006;

    /**
     * WAVE format type for μ-Law companded PCM audio data.
     */
    public static final int ENCODING_MULAW = 0x0007;

    /**
     * WAVE format type for IMA ADPCM compressed PCM audio data.
     */
    public static final int ENCODING_IMA_ADPCM = 0x0011;

    /**
     * WAVE format type for extensible format PCM audio data.
     */
    public static final int ENCODING_EXTENSIBLE = 0xfffe;

    private WavFormatUtil() {
        // prevent instantiation
    }

    /**
     * Converts a WAVE format type to a PCM encoding value.
     *
     * @param formatType A WAVE format type.
     * @param bitsPerSample The number of bits per sample.
     * @return The PCM encoding value, or 0 if the format type is not supported.
     */
    public static int toPcmEncoding(int formatType, int bitsPerSample) {
        // Integer PCM and extensible types both defer to Util.getPcmEncoding with the bit
        // depth; A-Law, μ-Law, IMA ADPCM and any other code fall to the default and give 0.
        switch (formatType) {
            case ENCODING_PCM:
            case ENCODING_EXTENSIBLE:
                return Util.getPcmEncoding(bitsPerSample);
            case ENCODING_IEEE_FLOAT:
                // Float is accepted only at 32 bits: formatType 3 with 32 gives 4, while 3 with 64
                // gives 0.
                return bitsPerSample == 32 ? 4 : 0;
            default:
                return 0;
        }
    }

    /**
     * Converts a PCM audio encoding to WAVE format type value.
     *
     * @return WAVE format type value.
     * @throws IllegalArgumentException If the encoding is not supported.
     */
    public static int getWavFormatForPcm(int pcmEncoding) {
        // Encodings 2, 3, 0x20000000 and 0x30000000 all map to ENCODING_PCM, so the bit depth
        // cannot be recovered from the result; 4 maps to float, reversing the 32-bit float case of
        // toPcmEncoding.
        switch (pcmEncoding) {
            case 2:
            case 3:
            case 0x20000000:
            case 0x30000000:
                return ENCODING_PCM;
            case 4:
                return ENCODING_IEEE_FLOAT;
            default:
                // Thrown without a message, and also for 0, the value toPcmEncoding returns for
                // unsupported input.
                throw new IllegalArgumentException();
        }
    }

}
