/*
 * Finds the bounds of a byte range without leading or trailing CR, LF, tab and space, returning
 * indices instead of copying bytes.
 */
package unnamed;

/**
 * 字节修剪器：查找去除首尾空白字节后的边界。
 */
public class ByteTrimmer {
    private ByteTrimmer() {}

    private static final boolean[] WHITESPACE = new boolean[0xFF+1];
    static {
        WHITESPACE['\r'] = true;
        WHITESPACE['\n'] = true;
        WHITESPACE['\t'] = true;
        WHITESPACE[' '] = true;
    }

    public static boolean isWhitespace(byte value) {
        // Masking with 0xff maps negative bytes to 128 to 255, which keeps the index inside the
        // 256-entry table.
        return WHITESPACE[value & 0xff];
    }

    public static int findTrimEnd(byte[] byteArr, int begInc, int endExcl) {
        int trimEndAr = endExcl - 1;
        while (begInc <= trimEndAr && isWhitespace(byteArr[trimEndAr])) {
            --trimEndAr;
        }
        // Returns an exclusive end. For "ab  " with range 0 to 4 it steps 3, 2, stops at 1 and
        // returns 2. An all-whitespace range returns begInc, and findTrimStart then returns
        // endExclusive.
        return ++trimEndAr;
    }

    public static int findTrimStart(byte[] bytes, int start, int endExclusive) {
        int index = start;
        while (index < endExclusive && isWhitespace(bytes[index])) {
            ++index;
        }
        return index;
    }
}
