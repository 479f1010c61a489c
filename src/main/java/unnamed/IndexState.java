/*
 * Holds a 1-based index in a char, which stores 1 to 65535 unsigned, and an enabled flag. New
 * states and copies from null reset to index 1, disabled.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class IndexState {
    public char index;
    public boolean enabled;
    public IndexState() {
        reset();
    }

    private void reset() {
        index = 1;
        enabled = false;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public void copyFrom(@Nullable IndexState toCopy) {
        if (null == toCopy) {
            reset();
            return;
        }
        this.enabled = toCopy.enabled;
        this.index = toCopy.index;
    }

    public void setIndex(@IntRange(from = 1, to = 65535) int index) {
        // Out-of-range values fall back to 1 instead of wrapping. For example, 0 or 70000 give 1,
        // while 300 stays 300.
        if (index < 1 || index > 65535) {
            this.index = 1;
            return;
        }
        this.index = (char) index;
    }
}
