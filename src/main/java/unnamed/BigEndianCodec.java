/*
 * Reads and writes fixed-width integers in a byte array at a given offset, most significant byte
 * first. Writers store the lowest byte at the highest index and shift right with >>> for each
 * earlier byte; readers shift left and OR in masked bytes. No bounds are checked, so offset plus
 * the width must lie inside the array or the array access throws.
 */
package unnamed;

/**
 * BigEndianCodec utility class encoding numbers other than byte.
 * Encoding is done big-endian, which means, most significant byte is first.
 */
public final class BigEndianCodec {

    private BigEndianCodec() {
    }

    public static void putInt(byte[] out, int offset, int value) {
        // For 0x12345678 this writes 12 34 56 78 at offset..offset+3; >>>= moves the next byte
        // into the low bits before each cast.
        out[offset + 3] = (byte) value;
        out[offset + 2] = (byte) (value >>>= 8);
        out[offset + 1] = (byte) (value >>>= 8);
        out[offset] = (byte) (value >>>= 8);
    }

    public static int readMedium(byte[] in, int offset) {
        // Masking all three bytes gives an unsigned 24-bit result in 0..0xFFFFFF.
        return ((((in[offset] & 0xFF) << 8) | (in[offset + 1] & 0xFF)) << 8) | (in[offset + 2] & 0xFF);
    }

    public static void putLong(byte[] out, int offset, long value) {
        out[offset + 7] = (byte) value;
        out[offset + 6] = (byte) (value >>>= 8);
        out[offset + 5] = (byte) (value >>>= 8);
        out[offset + 4] = (byte) (value >>>= 8);
        out[offset + 3] = (byte) (value >>>= 8);
        out[offset + 2] = (byte) (value >>>= 8);
        out[offset + 1] = (byte) (value >>>= 8);
        out[offset] = (byte) (value >>>= 8);
    }

    public static void putMedium(byte[] out, int offset, int value) {
        out[offset + 2] = (byte) value;
        out[offset + 1] = (byte) (value >>>= 8);
        // Only the low 24 bits of value are stored; higher bits are dropped.
        out[offset] = (byte) (value >>>= 8);
    }

    public static int readInt(byte[] in, int offset) {
        // The first byte is left unmasked, so its sign extends, but those extra bits are shifted
        // past bit 31 and the result is the correct signed int, e.g. FF FF FF FE reads as -2.
        return ((((((in[offset] << 8) | (in[offset + 1] & 0xFF)) << 8) | (in[offset + 2] & 0xFF)) << 8) | (in[offset + 3] & 0xFF));
    }

    public static long readUnsignedInt(byte[] in, int offset) {
        // The low three bytes fit in an int without touching the sign bit, and casting the top
        // byte to long before <<24 keeps the result in 0..4294967295.
        long i = ((((in[offset + 1] & 0xff) << 8) | (in[offset + 2] & 0xff)) << 8) | (in[offset + 3] & 0xff);
        return ((long) (in[offset] & 0xff) << 24) | i;
    }

    public static long readLong(byte[] in, int offset) {
        // An unmasked first byte makes the result signed; the sign-extended bits are shifted out
        // after seven shifts of 8.
        long result = in[offset];
        result = (result << 8) | (in[offset + 1] & 0xFF);
        result = (result << 8) | (in[offset + 2] & 0xFF);
        result = (result << 8) | (in[offset + 3] & 0xFF);
        result = (result << 8) | (in[offset + 4] & 0xFF);
        result = (result << 8) | (in[offset + 5] & 0xFF);
        result = (result << 8) | (in[offset + 6] & 0xFF);
        result = (result << 8) | (in[offset + 7] & 0xFF);
        return result;
    }

    public static int readUnsignedShort(byte[] in, int offset) {
        return (((in[offset] & 0xFF) << 8) | (in[offset + 1] & 0xFF));
    }

    public static long readUnsignedLong(byte[] in, int offset) {
        long l = readUnsignedInt(in, offset);
        long r = readUnsignedInt(in, offset + 4);
        // The result is the raw 64-bit pattern, so a first byte of 0x80 or above gives a negative
        // long.
        return (l << 32) | r;
    }

    public static void putShort(byte[] out, int offset, int value) {
        out[offset + 1] = (byte) value;
        out[offset] = (byte) (value >>>= 8);
    }

    /**
     * Compares two ints as unsigned values; the sign of the result gives the order.
     */
    public static int compareUnsignedInt(int v1, int v2) {
        // Shifting both values right by one puts them in 0..2^31-1, so the subtraction cannot
        // overflow; -1 versus 1 gives 0x7FFFFFFF minus 0, which is positive, so -1 ranks higher as
        // unsigned.
        int halfCompare = (v1 >>> 1) - (v2 >>> 1);
        if (halfCompare != 0) return halfCompare;
        // Halves are equal here, so only the lowest bit can differ.
        return (v1 & 1) - (v2 & 1);
    }
    /**
     * Compares two longs as unsigned values, returning -1, 0 or 1.
     */
    public static int compareUnsignedLong(long v1, long v2) {
        // The same halving trick as compareUnsignedInt; the sign is then mapped to -1, 0 or 1
        // rather than returning the difference.
        long halfCompare = (v1 >>> 1) - (v2 >>> 1);
        if (halfCompare > 0) {
            return 1;
        } else if (halfCompare < 0) {
            return -1;
        }

        halfCompare = (v1 & 1) - (v2 & 1);
        if (halfCompare > 0) {
            return 1;
        } else if (halfCompare < 0) {
            return -1;
        }
        return 0;
    }
}
