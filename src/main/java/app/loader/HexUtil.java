/*
 * Turns a string of hex digit pairs into bytes.
 */
package app.loader;

/**
 * 十六进制字符串转字节数组的工具类。
 */
public final class HexUtil {
    /**
     * 把十六进制字符串转换成字节数组。
     *
     * @param text 十六进制字符串。
     * @return 对应的字节数组。
     */
    public static byte[] hexToBytes(String text) {
        int length = text.length();
        byte[] result = new byte[length / 2];
        for (int offset = 0; offset < length; offset += 2) {
            // Each pair forms one byte, high digit shifted left 4 bits. For "0aff", 0 and 10 give
            // 10, and 15*16 + 15 = 255 gives byte -1. An odd-length string throws
            // StringIndexOutOfBoundsException on its last pair.
            result[offset / 2] = (byte) ((Character.digit(text.charAt(offset), 16) << 4)
                    + Character.digit(text.charAt(offset + 1), 16));
        }
        return result;
    }
}
