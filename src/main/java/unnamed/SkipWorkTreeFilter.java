package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;

import org.eclipse.jgit.dircache.DirCacheIterator;

import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Matches only entries which are not marked skip worktree in the tree at the
 * specified index. Entries without index information are included.
 */
public class SkipWorkTreeFilter extends TreeFilter {
    private final int treeIndex;

    /**
     * Create a new filter for a specific iterator entry.
     *
     * @param treeIndex the position of the iterator to apply the match to.
     */
    public SkipWorkTreeFilter(final int treeIndex) {
        this.treeIndex = treeIndex;
    }

    @Override
    public String toString() {
        return "SkipWorkTree(" + treeIndex + ")";
    }

    @Override
    public boolean include(final TreeWalk walker) {
        final DirCacheIterator indexEntry = walker.getTree(treeIndex,
                DirCacheIterator.class);
        if (indexEntry == null)
            return true;
        DirCacheEntry info = indexEntry.getDirCacheEntry();
        return info == null || !info.isSkipWorkTree();
    }

    @Override
    public boolean shouldBeRecursive() {
        return false;
    }

    @Override
    public TreeFilter clone() {
        return this;
    }
}
