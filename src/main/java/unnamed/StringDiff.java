/*
 * Builds a compact assertion message for two strings. It finds their common prefix and suffix,
 * wraps the differing middle of each in brackets, and keeps at most contextLength shared
 * characters on each side, using "..." where text is cut. For null or equal inputs, it formats the
 * raw texts instead.
 */
package unnamed;

import junit.framework.Assert;

public class StringDiff {

    private static final String ELLIPSIS = "...";
    private static final String OPEN_BRACKET = "[";
    private static final String CLOSE_BRACKET = "]";

    private int prefixLength;
    private int suffixLength;
    private int contextLength;
    private String oldText;
    private String newText;


    public StringDiff(int contextLength, String oldText, String newText) {
        this.contextLength = contextLength;
        this.oldText = oldText;
        this.newText = newText;
    }

    private boolean isIdentical() {
        return oldText.equals(newText);
    }

    private void computePrefix() {
        prefixLength = 0;

        // This loop counts how many leading characters match. It stops at the shorter length, so a
        // string that is a prefix of the other stays within range.
        for (int commonLength = Math.min(oldText.length(), newText.length());
             prefixLength < commonLength && oldText.charAt(prefixLength) == newText.charAt(prefixLength);
             prefixLength++) ;
    }

    private String bracketMiddle(String str) {
        String middle = OPEN_BRACKET + str.substring(prefixLength, str.length() - suffixLength + 1) + CLOSE_BRACKET;

        return (prefixLength > 0 ? prefixContext() + middle : middle)
                + (suffixLength > 0 ? suffixContext() : "");
    }

    private void computeSuffix() {
        int oldI = oldText.length() - 1;
        int newI = newText.length() - 1;

        // Matching from the end stops before the shared prefix, so the prefix and suffix never
        // overlap.
        for (; newI >= prefixLength && oldI >= prefixLength && oldText.charAt(oldI) == newText.charAt(newI); oldI--, newI--) ;
        // suffixLength is one more than the shared tail because oldI points at the last
        // mismatching index. This is why the other methods add 1 back, and in diff it is never
        // less than 1. Example: "abcXde" against "abcYde" gives prefix 3, oldI 3 and suffixLength
        // 3. With contextLength 20, the old text is rendered as "abc[X]de".
        suffixLength = oldText.length() - oldI;
    }

    private String prefixContext() {
        return (prefixLength > contextLength ? ELLIPSIS : "") + oldText.substring(Math.max(0, prefixLength - contextLength), prefixLength);
    }

    private String suffixContext() {
        int limit = Math.min(oldText.length() - suffixLength + 1 + contextLength, oldText.length());

        // Suffix context is read from oldText for both outputs, since the suffix is shared. The
        // ellipsis appears when more than contextLength suffix characters remain.
        return oldText.substring(oldText.length() - suffixLength + 1, limit)
                + (oldText.length() - suffixLength + 1 < oldText.length() - contextLength ? ELLIPSIS : "");
    }

    public String diff(String expectedMessage) {
        if (oldText == null || newText == null || isIdentical()) {
            return Assert.format(expectedMessage, oldText, newText);
        } else {

            // The prefix must be computed first, because computeSuffix and every context method
            // read prefixLength.
            computePrefix();
            computeSuffix();

            String actualS = bracketMiddle(oldText);
            String expectedS = bracketMiddle(newText);

            return Assert.format(expectedMessage, actualS, expectedS);
        }

    }
}
