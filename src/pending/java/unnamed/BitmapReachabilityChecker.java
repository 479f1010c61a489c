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
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

public class BitmapReachabilityChecker implements xl1 {
    private final dm1 repository;

    public BitmapReachabilityChecker(dm1 walk) throws IOException {
        this.repository = walk;

        if (walk.〇obbzf().Oobbzf() == null) {
            throw new AssertionError("Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> O8〇oO8〇88bbzf(Collection<RevCommit> candidates, Stream<RevCommit> pending)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {

        List<RevCommit> remaining = new ArrayList<RevCommit>(candidates);

        repository.OO〇800Oo8bbzf();
        repository.〇00〇bbzf(RevSort.TOPO);
        eh1 index = repository.〇obbzf().Oobbzf();
        ReachabilityFilter filter = new ReachabilityFilter(index);
        repository.oObbzf(filter);

        Iterator<RevCommit> i = pending.iterator();
        while (i.hasNext()) {
            repository.O〇〇8〇bbzf(i.next());

            // Walk from this start and drop every candidate the walk has reached
            while (repository.OO0Obbzf() != null) {
                remaining.removeIf(filter::isVisited);

                if (remaining.isEmpty()) {
                    return Optional.empty();
                }
            }
            repository.OO〇800Oo8bbzf();
        }

        return Optional.of(remaining.get(0));
    }

    public static class ReachabilityFilter extends um1 {
        private final eh1 bitmapIndex;
        private final eh1.u3007Ooobbzf visitedSet;

        public ReachabilityFilter(eh1 index) {
            this.bitmapIndex = index;
            this.visitedSet = index.〇Ooobbzf();
        }

        private static final void markParentsSeen(RevCommit c) {
            for (RevCommit parent : c.getParents()) {
                parent.add(am1.〇Ooobbzf);
            }
        }

        @Override
        public final um1 clone() {
            throw new UnsupportedOperationException();
        }

        public boolean isVisited(RevCommit c) {
            return visitedSet.〇oObbzf(c);
        }

        @Override
        public final boolean 〇Ooobbzf(dm1 walker, RevCommit c) {
            if (visitedSet.〇oObbzf(c)) {
                markParentsSeen(c);
                return false;
            }

            eh1.O8u3007oO8u300788bbzf mark = this.bitmapIndex.O8〇oO8〇88bbzf(c);
            if (mark != null) {
                this.visitedSet.〇o0〇o0bbzf(mark);
                markParentsSeen(c);
                return true;
            }

            this.visitedSet.〇8〇〇00bbzf(c, 1);
            return true;
        }

        @Override
        public final boolean 〇o0〇o0bbzf() {
            return false;
        }

    }
}
