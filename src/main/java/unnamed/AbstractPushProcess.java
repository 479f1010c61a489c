/*
 * Adapts a pack push that streams objects directly to the pack-session interface. writePack calls
 * the inherited start() and then the subclass's pushObjects, and sendPack routes through
 * writePack. Subclasses supply only pushObjects, and isSideband always reports false.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public abstract class AbstractPushProcess extends AbstractRefTransport implements PackPushSession {
	@Override
	public final void writePack(ProgressMonitor monitor, Collection<Ref> refs, Set<ObjectId> prereqs, OutputStream sideband) throws TransportException {
		start();
		pushObjects(monitor, refs, prereqs);
	}
	@Override
	public final void sendPack(ProgressMonitor monitor, Collection<Ref> refs, Set<ObjectId> prereqs) throws TransportException {
		// writePack never reads its sideband stream, so null is passed here.
		writePack(monitor, refs, prereqs, null);
	}
	@Override
	public boolean isSideband() {
		return false;
	}
	public abstract void pushObjects(ProgressMonitor monitor, Collection<Ref> refs, Set<ObjectId> prereqs) throws TransportException;
}
