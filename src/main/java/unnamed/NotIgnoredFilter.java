package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

public class NotIgnoredFilter extends TreeFilter {
	private final int treeIndex;

	public NotIgnoredFilter(int treeIdx) {
		this.treeIndex = treeIdx;
	}
	@Override
	public String toString() {
		return "NotIgnored(" + treeIndex + ")";
	}
	@Override
	public boolean include(TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException, IOException {
		WorkingTreeIterator wti = walker.getTree(treeIndex,
				WorkingTreeIterator.class);
		return wti == null || !wti.isEntryIgnored();
	}
	@Override
	public TreeFilter clone() {
		return this;
	}

	@Override
	public boolean shouldBeRecursive() {
		return false;
	}
}
