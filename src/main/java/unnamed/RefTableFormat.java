/*
 * Constants for a byte format (header magic, header and trailer lengths, type bytes, size limits)
 * plus two static helpers: a bitwise complement and a check that a buffer region begins with the
 * four-byte header magic.
 */
package unnamed;

public class RefTableFormat {

    public static final int VALUE_ONE = 1;
    public static final byte TYPE_LOWER_R = 114;
    public static final int VALUE_MASK = 7;
    public static final int VALUE_THREE = 3;
    public static final int DATA_PRESENT = 1;
    public static final int MAX_24_BIT = 16777215;
    public static final int DATA_NONE = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_NONE = 0;
    public static final int MAX_16_BIT = 65535;
    public static final int HEADER_LENGTH = 24;
    public static final byte TYPE_O = 111;
    public static final byte VERSION = 1;
    public static final int TRAILER_LENGTH = 68;
    public static final byte TYPE_UPPER_R = 82;
    public static final byte TYPE_G = 103;
    public static final byte TYPE_I = 105;

    public static final byte[] HEADER_MAGIC = new byte[] {'R', 'E', 'F', 'T'};

    private RefTableFormat() {
        // Only static utilities
    }

    /**
     * Returns -a - 1, which in two's complement equals ~a; for example 5 maps to -6 and -1 maps to
     * 0, and applying it twice gives back a.
     */
    public static long complement(long a) {
	return -a - 1;
    }

    /**
     * Reads buf from ptr up to end (exclusive); returns false when fewer than four bytes remain,
     * so a short region never causes an out-of-range read.
     */
    public static boolean startsWithMagic(byte[] buf, int ptr, int end) {
        if (end - ptr < HEADER_MAGIC.length)
            return false;
        for (int i = 0; i < HEADER_MAGIC.length; i++, ptr++) {
            if (buf[ptr] != HEADER_MAGIC[i])
                return false;
        }
        return true;
    }
}
