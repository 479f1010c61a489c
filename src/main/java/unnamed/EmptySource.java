/*
 * A log cursor that is always exhausted: next() returns false at once, the accessors report no ref
 * name, no entry and update index zero, and close does nothing.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import org.eclipse.jgit.lib.ReflogEntry;

public class EmptySource extends LogCursor {
    @Override
    public String getRefName() {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public ReflogEntry getReflogEntry() {
        return null;
    }

    @Override
    public long getUpdateIndex() {
        return 0L;
    }

    @Override
    public boolean next() throws IOException {
        return false;
    }
}
