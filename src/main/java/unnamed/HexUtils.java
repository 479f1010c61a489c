/*
 * Converts between byte arrays and lowercase hexadecimal text, two characters per byte, high
 * nibble first.
 */
package unnamed;

import java.text.MessageFormat;
import org.eclipse.jgit.internal.JGitText;

public final class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static byte[] hexToBytes(String str) {
        // The input must have an even length, because an odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException. Uppercase digits are accepted, since Character.digit
        // reads both cases.
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(str.charAt(i), 16);
            int low = Character.digit(str.charAt(i + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException(
                        MessageFormat.format(JGitText.get().invalidHexString, str));
            }
            // Example: "a3" gives high 10 and low 3, so (10 << 4) + 3 = 163, which is stored as
            // the byte -93.
            data[i / 2] = (byte) ((high << 4) + low);
        }
        return data;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns -93 back into 163, which splits into the digits a and 3.
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0xf];
        }
        return new String(chars);
    }

}
