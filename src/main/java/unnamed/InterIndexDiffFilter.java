/*
 * A TreeFilter that compares tree 0 of a TreeWalk with every other tree to decide whether each
 * entry is included. Assume-valid flags are consulted only when both trees are DirCacheIterators
 * that have entries; otherwise raw mode and object id decide. A single instance serves all walks.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;

import org.eclipse.jgit.dircache.DirCacheIterator;

import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Includes an entry when its file mode or object id in any other tree differs from tree 0.
 * An entry flagged as assume-valid in both tree 0 and a compared tree is excluded.
 */
public final class InterIndexDiffFilter extends TreeFilter {
    private static final int DEFAULT_INDEX = 0;
    public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

    @Override
    public boolean include(TreeWalk walker) {

        int trees = walker.getTreeCount();

        // With only one tree there is nothing to compare, so every entry is included.
        if (trees == 1) {
            return true;
        }

        final int index = DEFAULT_INDEX;
        // The mode of tree 0 is read once and compared with each other tree's raw mode.
        int h0 = walker.getRawMode(index);
        for (int i = 1; i < trees; i++) {
            DirCacheIterator p1m = walker.getTree(index, DirCacheIterator.class);
            DirCacheIterator ith = walker.getTree(i, DirCacheIterator.class);

            if (p1m != null && ith != null) {
                DirCacheEntry indexCacheEntryInfo = p1m.getDirCacheEntry();
                DirCacheEntry iCacheEntryInfo = ith.getDirCacheEntry();

                if (indexCacheEntryInfo != null && iCacheEntryInfo != null) {
                    // Differing assume-valid flags count as a change. When both flags are set, the
                    // entry is excluded at once, without checking the remaining trees.
                    if (indexCacheEntryInfo.isAssumeValid() != iCacheEntryInfo.isAssumeValid()) {
                        return true;
                    } else if (indexCacheEntryInfo.isAssumeValid()) {
                        return false;
                    }
                }
            }

            // Any mode or id difference from tree 0 includes the entry. The method returns false
            // only after every tree has matched.
            if (h0 != walker.getRawMode(i)
                || !walker.idEqual(i, index)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public TreeFilter clone() {
        // The filter holds no state, so the shared instance is returned instead of a copy.
        return this;
    }

    @Override
    public String toString() {
        return "INTERINDEX_DIFF";
    }

    @Override
    public boolean shouldBeRecursive() {
        // Reports that this filter does not need the walk to be recursive.
        return false;
    }
}
