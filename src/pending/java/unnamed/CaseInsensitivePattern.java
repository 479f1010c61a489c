package unnamed;

import org.eclipse.jgit.lib.Constants;

/** Caches a case insensitive pattern for fast searching. */
public class CaseInsensitivePattern {
    private final String pattern;

    private final byte[] foldedPattern;

    /**
     * Construct a pre-compiled pattern.
     *
     * @param patternText
     *            the text to match against. Matching is done with only case
     *            differences ignored.
     */
    public CaseInsensitivePattern(final String patternText) {
        if (patternText.length() == 0)
            throw new IllegalArgumentException(JGitText.get().emptyPattern);
        pattern = patternText;

        final byte[] b = Constants.encode(patternText);
        foldedPattern = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            foldedPattern[i] = fold(b[i]);
    }

    private static final byte fold(final byte c) {
        return (byte) CharFolder.foldChar((char) (c & 0xff));
    }

    private static final boolean differs(final byte b, final byte pc) {
        return b != pc && b != fold(pc);
    }

    @Override
    public String toString() {
        return getPattern();
    }

    /**
     * Locate the first occurrence of the pattern in the input string.
     *
     * @param txtb
     *            input text to search. The text is treated as being in the
     *            UTF-8 character encoding.
     * @return offset of the first occurrence of the pattern in {@code txtb},
     *         falling somewhere between {@code txtb.start} and
     *         {@code txtb.end} (inclusive). If there is no match -1 is
     *         returned.
     */
    public int indexOf(final ByteRange txtb) {
        final byte[] pat = foldedPattern;
        final int patn = pat.length;
        final byte first = pat[0];
        final byte[] txt = txtb.bytes;
        int txti = txtb.start;
        final int maxtxti = txtb.end - patn;

        SCAN: while (txti <= maxtxti) {
            if (differs(first, txt[txti])) {
                // skip ahead to the next position holding the first pattern byte
                while (++txti <= maxtxti && differs(first, txt[txti])) {
                }
                if (txti > maxtxti)
                    break SCAN;
            }

            int si = 1;
            int ti = txti + 1;
            while (si < patn) {
                if (differs(pat[si], txt[ti])) {
                    ++txti;
                    continue SCAN;
                }
                ++si;
                ++ti;
            }
            return txti;
        }
        return -1;
    }

    /** @return original pattern text, in its original case. */
    public String getPattern() {
        return pattern;
    }
}
