package unnamed;

/**
 * Matches strings that end with the part of the pattern after its leading asterisk.
 */
public class LeadingAsteriskMatcher extends AbstractMatcher {

    /**
     * Creates the matcher.
     * @param pattern the pattern to match
     * @param escape the escape character
     * @param ignoreCase whether case is ignored
     */
    public LeadingAsteriskMatcher(final String pattern, final Character escape, final boolean ignoreCase) {
        super(pattern, escape, ignoreCase, true);
        if (this.pattern.charAt(0) != '*') {
            throw new IllegalArgumentException("Pattern must have leading asterisk: " + pattern);
        }
    }

    /**
     * Matches a region.
     *
     * @param str the string to match
     * @param strStartIndex the index to begin matching at
     * @param strEndIndex the index to finish matching at
     * @return true if the string region matches
     */
    @Override
    public boolean matchRegion(final String str, final int strStartIndex, final int strEndIndex) {
        final String pattern = this.pattern;
        int patternIdx = pattern.length() - 1;

        if (patternIdx == 0) {
            return true;
        }

        final int strLength = strEndIndex - strStartIndex;
        if (patternIdx > strLength) {
            return false;
        }
        int strIdx = strEndIndex - 1;
        while (patternIdx > 0) {
            if (pattern.charAt(patternIdx) != str.charAt(strIdx)) {
                return false;
            }
            patternIdx--;
            strIdx--;
        }
        return true;
    }

}
