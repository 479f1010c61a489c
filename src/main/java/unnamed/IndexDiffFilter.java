package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

/**
 * Tree filter that keeps the paths where the index and the working tree may differ.
 */
public class IndexDiffFilter extends TreeFilter {
	private final Set<String> untrackedPaths = new HashSet<>();
	private final LinkedList<String> dirStack = new LinkedList<>();
	private final LinkedList<String> parentDirs = new LinkedList<>();

	private final int indexTreeIndex;
	private final int workTreeIndex;
	private final boolean honorIgnored;

	private void updateParentDirs(String path) {
		String dir = null;
		while (!dirStack.isEmpty() && !path.startsWith(dirStack.getFirst() + '/'))
			dir = dirStack.removeFirst();
		if (dir != null) {
			while (!parentDirs.isEmpty() && parentDirs.getLast().startsWith(dir + '/'))
				parentDirs.removeLast();
			parentDirs.addLast(dir);
		}
	}

	private WorkingTreeIterator getWorkingTreeIterator(TreeWalk walk) {
		return walk.getTree(workTreeIndex, WorkingTreeIterator.class);
	}

	public Set<String> getUntrackedPaths() {
		return untrackedPaths;
	}

	@Override
	public boolean include(TreeWalk walk)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		final int cnt = walk.getTreeCount();
		final int wm = walk.getRawMode(workTreeIndex);
		final WorkingTreeIterator wIt = getWorkingTreeIterator(walk);
		final String path = walk.getPathString();

		// Let the index entry decide where it can.
		final DirCacheIterator indexEntryIterator = walk.getTree(indexTreeIndex, DirCacheIterator.class);
		if (indexEntryIterator != null) {
			final DirCacheEntry entry = indexEntryIterator.getDirCacheEntry();
			if (entry != null) {
				if (entry.isAssumeValid())
					return false;
				if (entry.getStage() != 0)
					return true;
			}
		}

		// Track working tree folders that may hold only untracked entries.
		if (!walk.isPostOrderTraversal()) {
			if (FileMode.TREE.equals(wm)
					&& (!honorIgnored || !wIt.isEntryIgnored())) {
				updateParentDirs(path);
				dirStack.addFirst(path);
			}

			// A folder present in another tree clears the candidates.
			for (int i = 0; i < cnt; i++) {
				final int t = walk.getRawMode(i);
				if (i != workTreeIndex && t != 0 && FileMode.TREE.equals(t)) {
					dirStack.clear();
					break;
				}
			}
		}

		// Missing from the working tree
		if (wm == 0)
			return true;

		// Not in the index
		int im = walk.getRawMode(indexTreeIndex);
		if (im == 0) {
			if (honorIgnored && wIt.isEntryIgnored()) {
				untrackedPaths.add(wIt.getEntryPathString());
				// This item is not in the index but might be ignored.
				for (int i = 0; i < cnt; i++) {
					if (i == indexTreeIndex || i == workTreeIndex)
						continue;
					final int t = walk.getRawMode(i);
					if (t != 0)
						return true;
				}
				return false;
			}
			return true;
		}
		if (walk.isSubtree()) {
			return true;
		}

		for (int i = 0; i < cnt; i++) {
			if (i!=indexTreeIndex && i!=workTreeIndex && (walk.getRawMode(i) != im || !walk.idEqual(i, indexTreeIndex)))
				return true;
		}
		return wIt.isModified(
				indexEntryIterator == null ? null : indexEntryIterator.getDirCacheEntry(),
				true, walk.getObjectReader());
	}

	/**
	 * Gets the folders seen so far that hold only untracked entries.
	 *
	 * @return A {@link List} of those folders, without their subfolders
	 */
	public List<String> listParentDirs() {
		// Add an extra entry possibly relevant for untracked directory
		final LinkedList<String> dirs = new LinkedList<>(parentDirs);
		if (!dirStack.isEmpty()) {
			final String d = dirStack.getLast();
			while (!dirs.isEmpty() && dirs.getLast().startsWith(d))
				dirs.removeLast();
			dirs.addLast(d);
		}
		return dirs;
	}

	/**
	 * Create a filter for a walk holding an index tree and a working tree,
	 * honoring ignored entries.
	 */
	public IndexDiffFilter(int indexTreeIndex, int workTreeIndex) {
		this(indexTreeIndex, workTreeIndex, true);
	}

	/**
	 * Creates a filter for a walk holding an index tree, a working tree and
	 * any other walked trees.
	 *
	 * @param honorIgnores
	 *            whether ignored working tree entries are treated apart.
	 */
	public IndexDiffFilter(int indexTreeIndex, int workTreeIndex,
			boolean honorIgnores) {
		this.indexTreeIndex = indexTreeIndex;
		this.workTreeIndex = workTreeIndex;
		this.honorIgnored = honorIgnores;
	}

	@Override
	public TreeFilter clone() {
		return this;
	}

	@Override
	public String toString() {
		return "INDEX_DIFF_FILTER";
	}

	@Override
	public boolean shouldBeRecursive() {
		return true;
	}
}
