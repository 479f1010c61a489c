/*
 * Builds JGit revision filters that accept a commit only when every sub-filter accepts it. The
 * static factories choose the form: a pair filter for two inputs and an array filter for three or
 * more. When either side of a pair is ALL, that side is dropped, since ALL accepts everything.
 * Both filter classes test their sub-filters in order and stop at the first rejection. Each works
 * out once, in its constructor, whether any sub-filter needs the commit body.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.internal.JGitText;

public abstract class CommitFilters extends RevFilter {
	
	/**
	 * When either side is ALL the other filter is returned unchanged, so and(ALL, f) gives f
	 * itself rather than a wrapper.
	 */
	public static RevFilter and(RevFilter a, RevFilter b) {
		if (a == ALL)
			return b;

		if (b == ALL)
			return a;

		return new CommitFilters.PairAndFilter(a, b);
	}
	
	/**
	 * A length of 0 or 1 throws. Exactly two goes through and(), so ALL is dropped there. Three or
	 * more are copied into a new array, so later writes to s don't reach the filter.
	 */
	public static RevFilter andOf(RevFilter[] s) {
		switch (s.length) {
		case 2:
			return CommitFilters.and(s[0], s[1]);
		case 1:
			throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
		default:
			// Only a length of 0 gets here, since lengths 1 and 2 are handled by the cases above.
			if (s.length < 2)
				throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
			final RevFilter[] subfilters = new RevFilter[s.length];
			System.arraycopy(s, 0, subfilters, 0, s.length);
			return new CommitFilters.ArrayAndFilter(subfilters);
		}
	}
	
	public static RevFilter andOfCollection(
			Collection<RevFilter> list) {
		if (list.size() < 2)
			throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
		final int cnt = list.size();
		final RevFilter[] subfilters = new RevFilter[cnt];
		// The array is already sized to the collection, so toArray fills it in iteration order,
		// and that order becomes the evaluation order.
		list.toArray(subfilters);
		if (cnt == 2)
			return CommitFilters.and(subfilters[0], subfilters[1]);
		return new CommitFilters.ArrayAndFilter(subfilters);
	}

	public static class PairAndFilter extends CommitFilters {
		
		private final RevFilter a;

		private final RevFilter b;

		private final boolean requiresBody;

		public PairAndFilter(final RevFilter one, final RevFilter two) {
			a = one;
			b = two;
			// Cached so that requiresCommitBody doesn't ask both sub-filters on every call.
			requiresBody = a.requiresCommitBody() || b.requiresCommitBody();
		}

		@Override
		public RevFilter clone() {
			return new CommitFilters.PairAndFilter(a.clone(), b.clone());
		}

		@Override
		public String toString() {
			return "(" + a.toString() + " AND " + b.toString() + ")";
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws MissingObjectException,
				IncorrectObjectTypeException, IOException {
			// && skips b whenever a rejects, so putting the cheaper filter first saves work.
			return a.include(walker, cmit) && b.include(walker, cmit);
		}

		@Override
		public boolean requiresCommitBody() {
			return requiresBody;
		}
	}

	public static class ArrayAndFilter extends CommitFilters {
		private final RevFilter[] subfilters;

		private final boolean requiresBody;

		/**
		 * The array is kept as given, not copied; the factories in this class always pass a fresh
		 * array.
		 */
		public ArrayAndFilter(final RevFilter[] list) {
			subfilters = list;
			boolean rb = false;
			// This is true when at least one sub-filter needs the body; an empty array gives
			// false.
			for (final RevFilter f : list)
				rb |= f.requiresCommitBody();
			requiresBody = rb;
		}

		@Override
		public RevFilter clone() {
			// Each sub-filter is cloned, so the copy shares no filter instances with this one.
			final RevFilter[] subfilters;
			subfilters = new RevFilter[this.subfilters.length];
			for (int i = 0; i < subfilters.length; i++)
				subfilters[i] = this.subfilters[i].clone();
			return new CommitFilters.ArrayAndFilter(subfilters);
		}

		@Override
		public String toString() {
			final StringBuilder r = new StringBuilder();
			r.append("(");
			// For example, three filters a, b and c render as "(a AND b AND c)".
			for (int i = 0; i < subfilters.length; i++) {
				if (i > 0)
					r.append(" AND ");
				r.append(subfilters[i].toString());
			}
			r.append(")");
			return r.toString();
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws MissingObjectException,
				IncorrectObjectTypeException, IOException {
			// Returns false at the first rejection; an empty array would accept every commit.
			for (final RevFilter f : subfilters) {
				if (!f.include(walker, cmit))
					return false;
			}
			return true;
		}

		@Override
		public boolean requiresCommitBody() {
			return requiresBody;
		}
	}
}
