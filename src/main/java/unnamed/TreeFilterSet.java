/*
 * Evaluates up to 32 TreeFilters against the current TreeWalk entry in one pass. The result is an
 * int mask with bit i set when filter i includes the entry.
 */
package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class TreeFilterSet {
    private final TreeFilter[] filters;

    public TreeFilterSet(TreeFilter[] filters) {
        // The limit of 32 matches the number of bits in the int mask built below.
        if (filters.length > 32) {
            throw new IllegalArgumentException(MessageFormat.format(JGitText.get().tooManyFilters, 32, filters.length));
        }
        this.filters = new TreeFilter[filters.length];
        // Copied so that nulling a filter below leaves the caller's array unchanged.
        System.arraycopy(filters, 0, this.filters, 0, filters.length);
    }

    public int computeMatchMask(TreeWalk walker) throws MissingObjectException,
            IncorrectObjectTypeException,
            IOException {
        int mask = 0;

        for (int i = 0; i < filters.length; i++) {
            TreeFilter tf = filters[i];
            if (tf != null) {
                try {
                    if (tf.include(walker)) {
                        mask |= 1 << i;
                    }
                } catch (StopWalkException ex) {
                    // A filter that throws StopWalkException is nulled and skipped on later calls,
                    // so its bit stays 0. Example: with filters [a, b] where only a includes the
                    // entry, the mask is 1.
                    filters[i] = null;
                }
            }
        }

        return mask;
    }
}
