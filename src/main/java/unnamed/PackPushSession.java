/*
 * Adds the operations of a pack push to RefRepository: writing a pack for given refs and object
 * ids to a stream or sending it, setting the remote URL, and reporting sideband and dry-run modes.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.PackLock;

public interface PackPushSession extends RefRepository {
   void writePack(ProgressMonitor monitor, Collection<Ref> refs, Set<ObjectId> objectIds, OutputStream out) throws TransportException;

   void setRemoteUrl(String url);

   boolean isSideband();

   boolean isDryRun();

   void sendPack(ProgressMonitor monitor, Collection<Ref> refs, Set<ObjectId> objectIds) throws TransportException;

   Collection<PackLock> getRemoteRefs();
}
