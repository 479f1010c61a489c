/*
 * Builds a decoder from two integers read from the first initialization buffer and wraps each
 * decoded result in a StaticCueSubtitle.
 */
package unnamed;

import java.util.List;

public final class DvbSubtitleDecoder extends BaseDecoder {

    private final u300708O0u3007bbzf decoder;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");

        // Only the first buffer is read; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        BitReader temp = new BitReader(initializationData.get(0));
        int index = temp.readInt();
        int ancillaryIndex = temp.readInt();
        decoder = new u300708O0u3007bbzf(index, ancillaryIndex);
    }

    @Override
    public DecoderOutput decode(byte[] input, int size, boolean reset) {
        if (reset)  {
            decoder.〇8〇0bbzf();
        }

        return new StaticCueSubtitle(decoder.〇Ooobbzf(input, size));
    }
}
