package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class NotTreeFilter extends TreeFilter {
	/** Create a filter that negates its input. */
	public static TreeFilter create(final TreeFilter filter) {
		return new NotTreeFilter(filter);
	}

	private final TreeFilter filter;

	private NotTreeFilter(TreeFilter one) {
		filter = one;
	}

	@Override
	public TreeFilter clone() {
		final TreeFilter n = filter.clone();
		return n == filter ? this : new NotTreeFilter(n);
	}

	@Override
	public String toString() {
		return "NOT " + filter.toString();
	}

	@Override
	public int matchFilter(TreeWalk walker) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		// Swap 0 and 1; any other result becomes -1.
		switch (filter.matchFilter(walker)) {
		case 0:
			return 1;
		case 1:
			return 0;
		default:
			return -1;
		}
	}

	@Override
	public boolean include(TreeWalk walker) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		return matchFilter(walker) == 0;
	}

	/**
	 * Get the inner filter that is being negated.
	 * 
	 * @return the inner filter that is being negated.
	 */
	public TreeFilter getFilter() {
		return filter;
	}

	@Override
	public boolean shouldBeRecursive() {
		return filter.shouldBeRecursive();
	}
}
