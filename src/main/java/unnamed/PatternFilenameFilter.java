/*
 * Filters directory listings by testing each file name against a regular expression; the directory
 * argument is ignored.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;
import com.google.common.base.Preconditions;

@Beta
@GwtIncompatible
public final class PatternFilenameFilter implements FilenameFilter {
    private final Pattern pattern;
    public PatternFilenameFilter(String patternStr) {
        this(Pattern.compile(patternStr));
    }
    public PatternFilenameFilter(Pattern pattern) {
        this.pattern = Preconditions.checkNotNull(pattern);
    }
    @Override
    public boolean accept(File dir, String fileName) {
        // matches() requires the whole name to fit the pattern, so "txt" does not accept "a.txt".
        return pattern.matcher(fileName).matches();
    }
}
