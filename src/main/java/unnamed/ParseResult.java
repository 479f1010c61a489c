/*
 * Scans an integer from s between pos (inclusive) and limit (exclusive), either as decimal with an
 * optional sign or as unsigned hexadecimal, and returns the value with the index of the first
 * character not consumed. Parsing stops quietly at the first non-digit, so callers can resume
 * scanning from getEnd(). Null means no digit was found or the value left its allowed range.
 */
package unnamed;

public class ParseResult{
    /**
     * Held as a long so hex results up to FFFFFFFF fit; getValue narrows it to int, so that input
     * reads back as -1.
     */
    private long value;
    private int end;

    public ParseResult(long value, int end){
        this.value = value;
        this.end = end;
    }

    public int getEnd(){
        return end;
    }

    public int getValue(){
        return (int) value;
    }
    public static ParseResult parseDecimal(String s, int pos, int limit,
                                           boolean isSigned){
        if (pos >= limit) {
            return null;
        }
        long value = 0;
        boolean isNeg = false;
        if (isSigned) {
            // Only one sign character is accepted: "+-5" stops after '+' and yields null.
            char sign = s.charAt(pos);
            if (sign == '-') {
                isNeg = true;
                pos++;
            } else if (sign == '+') {
                pos++;
            }
        }
        int start = pos;
        for ( ; pos < limit; ++pos) {
            char digit = s.charAt(pos);
            if (digit >= '0' && digit <= '9') {
                // Reject values outside the int range
                if (isNeg) {
                    value *= 10L;
                    // Negative numbers are built by subtracting each digit, so the bound checked
                    // is Integer.MIN_VALUE: "-2147483648" parses, "-2147483649" returns null.
                    value -= digit - '0';
                    if (value < Integer.MIN_VALUE) {
                        return null;
                    }
                } else {
                    value *= 10L;
                    value += digit - '0';
                    if (value > Integer.MAX_VALUE) {
                        return null;
                    }
                }
            } else {
                break;
            }
        }
        // Reached when the first character after any sign is not a digit, e.g. a lone "-".
        if (pos == start) {
            return null;
        }
        ParseResult result = new ParseResult(value, pos);
        return result;
    }

    public static ParseResult parseHex(String s, int pos, int limit) {
        if (pos >= limit) {
            return null;
        }
        long value = 0;
        int start = pos;
        for ( ; pos < limit; ++pos) {
            final char ch = s.charAt(pos);
            if (ch >= '0' && ch <= '9') {
                value *= 16L;
                value += ch - '0';
            } else if (ch >= 'A' && ch <= 'F') {
                value *= 16L;
                value += ch - 'A' + 10;
            } else if (ch >= 'a' && ch <= 'f') {
                value *= 16L;
                value += ch - 'a' + 10;
            } else {
                break;
            }
            // Reject values above the unsigned 32-bit maximum
            if (value > 4294967295L) {
                return null;
            }
        }
        if (pos == start) {
            return null;
        }
        ParseResult result = new ParseResult(value, pos);
        return result;
    }
}
