package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitFilterGroup extends CommitFilter {
    public static CommitFilter createOr(CommitFilter first, CommitFilter second) {
        CommitFilter all = CommitFilter.ALL;
        return ((first == all) || (second == all)) ?
                all : new BinaryOrFilter(first, second);

    }

    public static CommitFilter createOrArray(final CommitFilter[] filters) {
        if (filters.length == 2)
            return createOr(filters[0], filters[1]);

        if (filters.length < 2) {
            SettingsHolder settings = SettingsHolder.getInstance();
            throw new IllegalArgumentException(settings.message);
        }

        final CommitFilter[] subFilters = new CommitFilter[filters.length];
        System.arraycopy(filters, 0, subFilters, 0, filters.length);
        return new MultiOrFilter(subFilters);
    }

    public static CommitFilter createOrCollection(
            final Collection<CommitFilter> filters) {
        if (filters.size() < 2) {
            SettingsHolder settings = SettingsHolder.getInstance();
            throw new IllegalArgumentException(settings.message);
        }
        final int count = filters.size();
        final CommitFilter[] subFilters = new CommitFilter[count];
        filters.toArray(subFilters);
        if (count == 2)
            return createOr(subFilters[0], subFilters[1]);
        return new MultiOrFilter(subFilters);
    }

    public static class BinaryOrFilter extends CommitFilterGroup {
        private final CommitFilter first, second;

        private final boolean requiresBody;

        public BinaryOrFilter(CommitFilter one, CommitFilter two) {
            first = one;
            second = two;
            requiresBody = first.requiresBody() || second.requiresBody();
        }

        @Override
        public CommitFilter clone() {
            return new BinaryOrFilter(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " OR " + second.toString() + ")";
        }

        @Override
        public boolean include(CommitWalker walker, RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return first.include(walker, cmit) || second.include(walker, cmit);
        }

        @Override
        public boolean requiresBody() {
            return requiresBody;
        }
    }

    public static class MultiOrFilter extends CommitFilterGroup {
        private final CommitFilter[] filters;

        private final boolean requiresBody;


		public MultiOrFilter(final CommitFilter[] list) {
            filters = list;
            boolean b = false;
            for (final CommitFilter f : list)
                b |= f.requiresBody();
            requiresBody = b;
        }

        @Override
        public CommitFilter clone() {
            final CommitFilter[] s = new CommitFilter[filters.length];
            for (int k = 0; k < s.length; k++)
                s[k] = filters[k].clone();
            return new MultiOrFilter(s);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < filters.length; i++) {
                if (i > 0)
                    r.append(" OR ");
                r.append(filters[i].toString());
            }
            r.append(")");
			return r.toString();
		}

		@Override
		public boolean include(final CommitWalker walker, final RevCommit cmit)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
            for (final CommitFilter f : filters) {
                if (f.include(walker, cmit)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean requiresBody() {
            return requiresBody;
        }
    }
}
