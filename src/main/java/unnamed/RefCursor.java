package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;

/**
 * Cursor over references.
 */
public abstract class RefCursor implements AutoCloseable {
	public abstract boolean isClean() throws IOException;

	/**
	 * Get the reference matching the current record.
	 *
	 * @return reference for the current record.
	 */
	public abstract Ref getRef();

	/** Close the cursor. */
	@Override
	public abstract void close();

	/** Whether this cursor represents an unborn reference. */
	public boolean isUnborn() {
		Ref ref = getRef();
		return ref.getStorage() == Ref.Storage.NEW && ref.getObjectId() == null;
	}
}
