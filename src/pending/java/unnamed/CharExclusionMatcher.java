/*
 * A CharMatcher that matches every character except one fixed character.
 */
package unnamed;

public final class CharExclusionMatcher extends CharMatcher {
    private final char excludedChar;

    public CharExclusionMatcher(char excludedChar, boolean multiple) {
        super(multiple);
        this.excludedChar = excludedChar;
    }

    @Override
    public String toString() {
        // Shows only "*" or "?", depending on isMultiple; the excluded character does not appear.
        return isMultiple() ? "*" : "?";
    }

    @Override
    public final boolean matches(char c) {
        // Matches any char, including surrogate halves, other than the excluded one.
        return c != this.excludedChar;
    }
}
