package unnamed;

import org.eclipse.jgit.internal.JGitText;

import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Selects an entry based on the included state of its component filters.
 * <p>
 * This class tests if any one of its components includes an entry.
 * <p>
 * If either side of a two-filter group is {@code ALL} then {@code ALL} itself
 * is returned instead of a new OR group.
 */
public abstract class OrTreeFilter extends TreeFilter {
    /**
	 * Create a filter from a collection.
	 * <p>
	 * A collection of exactly two filters is handled by {@link #or(TreeFilter, TreeFilter)}.
	 *
	 * @param list List of filters. There must be at least two of them.
	 * @return the filter instance.
	 */
    public static TreeFilter fromCollection(final Collection<TreeFilter> list) {
		if (list.size() < 2)
			throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
		final int cnt = list.size();
		final TreeFilter[] subfilters = new TreeFilter[cnt];
		list.toArray(subfilters);
		return cnt == 2 ? OrTreeFilter.or(subfilters[0], subfilters[1])
				: new OrTreeFilter.ArrayOrFilter(subfilters);
	}

    /**
	 * Create a filter for two subfilters.
	 * <p>
	 * If {@code a} or {@code b} is {@code ALL} then {@code ALL} is returned
	 * instead of creating a new OR grouping around them.
	 *
	 * @param a
	 *            first term of the OR expression. Must not be null.
	 * @param b
	 *            second term of the OR expression. Must not be null.
	 * @return a filter for {@code a OR b}.
	 */
    public static TreeFilter or(final TreeFilter a, final TreeFilter b) {
		if (a == TreeFilter.ALL || b == TreeFilter.ALL)
			return TreeFilter.ALL;
		return new OrTreeFilter.PairOrFilter(a, b);
	}

    /**
	 * Create a filter from a list of filters.
	 * <p>
	 * If {@code subfilters.length} is 2 this calls
	 * {@code or(a, b)} to obtain a pair filter instead of an
	 * array-driven loop.
	 *
	 * @param subfilters
	 *            list of filters to select from. There must be at least two
	 *            elements in the array. None of the elements can be null.
	 * @return a filter for the list of subfilters.
	 */
    public static TreeFilter fromArray(final TreeFilter[] subfilters) {
		if (subfilters.length == 2)
			return OrTreeFilter.or(subfilters[0], subfilters[1]);
		if (subfilters.length < 2)
			throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
		final TreeFilter[] new_filters = new TreeFilter[subfilters.length];
		System.arraycopy(subfilters, 0, new_filters, 0, subfilters.length);
		return new OrTreeFilter.ArrayOrFilter(new_filters);
	}

    /** Implementation of a simple <code>left OR right</code> filter. */
    public static class PairOrFilter extends OrTreeFilter {
        private final TreeFilter left, right;

        public PairOrFilter(final TreeFilter one, final TreeFilter two) {
            left = one;
            right = two;
        }

        @Override
        public TreeFilter clone() {
            return new OrTreeFilter.PairOrFilter(left.clone(), right.clone());
        }

        @Override
        public String toString() {
            return "(" + left.toString() + " OR " + right.toString() + ")";
        }

        @Override
        public int matchFilter(final TreeWalk walker) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            int rst = left.matchFilter(walker);
            if (rst == 0)
                return 0;
            final int bst = right.matchFilter(walker);
            if (bst == 0)
                return 0;

            if (rst != -1 && bst != -1)
                rst = 1;
            else
                rst = -1;
            return rst;
        }

        @Override
        public boolean include(final TreeWalk walker) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            return matchFilter(walker) <= 0;
        }

        @Override
        public boolean shouldBeRecursive() {
            return left.shouldBeRecursive() || right.shouldBeRecursive();
        }
    }

    /** OR filter over an array of subfilters. */
    public static class ArrayOrFilter extends OrTreeFilter {
        private final TreeFilter[] subfilters;

        /**
         * @param list
         *            list of filters. The array is used as given, without copying.
         */
        public ArrayOrFilter(final TreeFilter[] list) {
            subfilters = list;
        }

        @Override
        public TreeFilter clone() {
            final int cnt = subfilters.length;
            final TreeFilter[] n = new TreeFilter[cnt];
            for (int i = 0; i < cnt; i++)
                n[i] = subfilters[i].clone();
            return new OrTreeFilter.ArrayOrFilter(n);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < subfilters.length; i++) {
                if (i > 0)
                    r.append(" OR ");
                r.append(subfilters[i].toString());
            }
            return r.append(")").toString();
        }

        @Override
        public int matchFilter(final TreeWalk walker) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            int rst = 1;
            for (final TreeFilter s : subfilters) {
                final int sst = s.matchFilter(walker);
                if (sst == 0)
                    return 0;
                else if (sst == -1)
                    rst = -1;
            }
            return rst;
        }

        @Override
        public boolean include(final TreeWalk walker) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            return matchFilter(walker) <= 0;
        }

        @Override
        public boolean shouldBeRecursive() {
            for (final TreeFilter f : subfilters)
                if (f.shouldBeRecursive())
                    return true;
            return false;
        }
    }
}
