/*
 * isLoggable stamps the current time with the pattern, or with epoch milliseconds if the pattern
 * is rejected. It appends the stamp, a space and the message as one line to the log file and
 * returns whether the write succeeded.
 */
package unnamed;

import com.blankj.utilcode.util.FileIOUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes log lines, stamped with the given date pattern, to the SDK's log file. */
public class TagBuilder {
    private final String pattern;

    public TagBuilder(String pattern) {
        this.pattern = pattern;
    }

    public boolean isLoggable(String msg) {
        String stamp;
        try {
            stamp = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        } catch (IllegalArgumentException e) {
            stamp = String.valueOf(System.currentTimeMillis());
        }
        return FileIOUtils.writeFileFromString(RomPaths.StoragePaths.logDir, stamp + " " + msg + "\n", true);
    }
}
