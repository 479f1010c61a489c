package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.revwalk.ReachabilityChecker;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

public class BitmapReachabilityChecker implements ReachabilityChecker {
    private final RevWalk repository;

    public BitmapReachabilityChecker(RevWalk walk) throws IOException {
        this.repository = walk;

        if (walk.getObjectReader().getBitmapIndex() == null) {
            throw new AssertionError("Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> areAllReachable(Collection<RevCommit> candidates, Stream<RevCommit> pending)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {

        List<RevCommit> remaining = new ArrayList<RevCommit>(candidates);

        repository.reset();
        repository.sort(RevSort.TOPO);
        BitmapIndex index = repository.getObjectReader().getBitmapIndex();
        ReachabilityFilter filter = new ReachabilityFilter(index);
        repository.setRevFilter(filter);

        Iterator<RevCommit> i = pending.iterator();
        while (i.hasNext()) {
            repository.markStart(i.next());

            // Walk from this start and drop every candidate the walk has reached
            while (repository.next() != null) {
                remaining.removeIf(filter::isVisited);

                if (remaining.isEmpty()) {
                    return Optional.empty();
                }
            }
            repository.reset();
        }

        return Optional.of(remaining.get(0));
    }

    public static class ReachabilityFilter extends RevFilter {
        private final BitmapIndex bitmapIndex;
        private final BitmapIndex.BitmapBuilder visitedSet;

        public ReachabilityFilter(BitmapIndex index) {
            this.bitmapIndex = index;
            this.visitedSet = index.newBitmapBuilder();
        }

        private static final void markParentsSeen(RevCommit c) {
            for (RevCommit parent : c.getParents()) {
                parent.add(RevFlag.SEEN);
            }
        }

        @Override
        public final RevFilter clone() {
            throw new UnsupportedOperationException();
        }

        public boolean isVisited(RevCommit c) {
            return visitedSet.contains(c);
        }

        @Override
        public final boolean include(RevWalk walker, RevCommit c) {
            if (visitedSet.contains(c)) {
                markParentsSeen(c);
                return false;
            }

            BitmapIndex.Bitmap mark = this.bitmapIndex.getBitmap(c);
            if (mark != null) {
                this.visitedSet.or(mark);
                markParentsSeen(c);
                return true;
            }

            this.visitedSet.addObject(c, 1);
            return true;
        }

        @Override
        public final boolean requiresCommitBody() {
            return false;
        }

    }
}
