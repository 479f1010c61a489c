package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * A filter that returns the opposite of another filter.
 */
public class NegatedRevFilter extends RevFilter {
	private final RevFilter filter;

	private NegatedRevFilter(final RevFilter one) {
		filter = one;
	}

	@Override
	public boolean include(final RevWalk walker, final RevCommit cmit)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		return !filter.include(walker, cmit);
	}

	@Override
	public boolean requiresCommitBody() {
		return filter.requiresCommitBody();
	}

	@Override
	public RevFilter clone() {
		return new NegatedRevFilter(filter.clone());
	}

	// Negating a negation yields the original filter.
	@Override
	public RevFilter negate() {
		return filter;
	}

	@Override
	public String toString() {
		return "NOT " + filter.toString();
	}

	/**
	 * Create a filter that negates an existing filter.
	 *
	 * @param other
	 *            the filter to negate.
	 * @return a filter that does the reverse of <code>other</code>.
	 */
	public static RevFilter negate(final RevFilter other) {
		return new NegatedRevFilter(other);
	}
}
