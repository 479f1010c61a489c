/*
 * Wraps another CommitWalkerBase on the same repository and hands out its commits in order,
 * passing over any whose flags include the bit with value 4.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public final class FilteredCommitWalk extends CommitWalkerBase {

    private final CommitWalkerBase delegate;

    public FilteredCommitWalk(CommitWalkerBase delegate) {
        super(delegate.repository);
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        // Delegated unchanged, so the count is not reduced by the commits this wrapper skips.
        return delegate.getCount();
    }

    @Override
    public RevCommit nextCommit() throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // Loops until it reaches an unflagged commit or the delegate's null end, so a run of
        // flagged commits is consumed in a single call.
        for(;;) {
            RevCommit commit = delegate.nextCommit();
            if(commit == null) return null;
            // skip commits that carry flag bit 4
            if((commit.flags & 4) == 0)
                return commit;
        }
    }
}
