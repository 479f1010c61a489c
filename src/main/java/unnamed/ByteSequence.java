package unnamed;

/**
 * A byte sequence held as a raw array, compared byte by byte against other raw text.
 */
public final class ByteSequence {
    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
