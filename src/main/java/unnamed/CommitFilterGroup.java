/*
 * Combines JGit commit filters with a short-circuit OR, so a commit passes if any child filter
 * passes it. The static factories check the count and reject fewer than two filters. They return a
 * two-field filter for exactly two and an array-backed filter for more. Each combined filter works
 * out once, in its constructor, whether any child needs the commit body. Cloning copies every
 * child, so a clone never shares child filter instances with its source.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

public abstract class CommitFilterGroup extends RevFilter {
    /**
     * Compared by identity, so only the shared RevFilter.ALL instance short-circuits: OR with a
     * filter that keeps every commit keeps every commit, and no wrapper is built.
     */
    public static RevFilter createOr(RevFilter first, RevFilter second) {
        RevFilter all = RevFilter.ALL;
        return ((first == all) || (second == all)) ?
                all : new BinaryOrFilter(first, second);

    }

    public static RevFilter createOrArray(final RevFilter[] filters) {
        // Exactly two filters are checked before the size guard so that pair also gets the
        // RevFilter.ALL shortcut; arrays of three or more are wrapped without that check.
        if (filters.length == 2)
            return createOr(filters[0], filters[1]);

        if (filters.length < 2) {
            JGitText settings = JGitText.get();
            throw new IllegalArgumentException(settings.atLeastTwoFiltersNeeded);
        }

        // The filter keeps a private copy of the references, so later writes to the caller's array
        // do not change which filters are evaluated.
        final RevFilter[] subFilters = new RevFilter[filters.length];
        System.arraycopy(filters, 0, subFilters, 0, filters.length);
        return new MultiOrFilter(subFilters);
    }

    public static RevFilter createOrCollection(
            final Collection<RevFilter> filters) {
        if (filters.size() < 2) {
            JGitText settings = JGitText.get();
            throw new IllegalArgumentException(settings.atLeastTwoFiltersNeeded);
        }
        final int count = filters.size();
        final RevFilter[] subFilters = new RevFilter[count];
        // An array of exactly the right size is filled in the collection's iteration order, which
        // becomes the evaluation order.
        filters.toArray(subFilters);
        if (count == 2)
            return createOr(subFilters[0], subFilters[1]);
        return new MultiOrFilter(subFilters);
    }

    public static class BinaryOrFilter extends CommitFilterGroup {
        private final RevFilter first, second;

        private final boolean requiresBody;

        public BinaryOrFilter(RevFilter one, RevFilter two) {
            first = one;
            second = two;
            // Computed once because the two children never change after construction.
            requiresBody = first.requiresCommitBody() || second.requiresCommitBody();
        }

        @Override
        public RevFilter clone() {
            return new BinaryOrFilter(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " OR " + second.toString() + ")";
        }

        @Override
        public boolean include(RevWalk walker, RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // The second filter runs only when the first rejects the commit; an exception from the
            // first propagates and skips the second.
            return first.include(walker, cmit) || second.include(walker, cmit);
        }

        @Override
        public boolean requiresCommitBody() {
            return requiresBody;
        }
    }

    public static class MultiOrFilter extends CommitFilterGroup {
        private final RevFilter[] filters;

        private final boolean requiresBody;


		/**
		 * The passed array is kept as is, not copied; the factories always pass a fresh array, and
		 * a direct caller must not modify it afterwards.
		 */
		public MultiOrFilter(final RevFilter[] list) {
            filters = list;
            boolean b = false;
            // One child needing the commit body is enough to make the whole group need it.
            for (final RevFilter f : list)
                b |= f.requiresCommitBody();
            requiresBody = b;
        }

        @Override
        public RevFilter clone() {
            final RevFilter[] s = new RevFilter[filters.length];
            for (int k = 0; k < s.length; k++)
                s[k] = filters[k].clone();
            return new MultiOrFilter(s);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            // For children A, B and C this builds "(A OR B OR C)", with the separator only between
            // entries.
            for (int i = 0; i < filters.length; i++) {
                if (i > 0)
                    r.append(" OR ");
                r.append(filters[i].toString());
            }
            r.append(")");
			return r.toString();
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
            // Children are tried in array order and the loop stops at the first one that includes
            // the commit.
            for (final RevFilter f : filters) {
                if (f.include(walker, cmit)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean requiresCommitBody() {
            return requiresBody;
        }
    }
}
