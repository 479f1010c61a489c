/*
 * Supplies one ref map to both JGit upload and receive services. Before an upload, the map from
 * getRefs becomes the advertised refs. On receive, the same map is advertised together with the
 * set from getHaves. Subclasses implement getRefs, and getHaves returns null unless overridden.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public abstract class AbstractUploadPackRefHook implements PackHook2 {

    @Override
    public void beforeUpload(UploadPack up) throws ServiceMayNotContinueException {
        up.setAdvertisedRefs(getRefs(up.getRepository(), up.getRevWalk()));
    }

    @Override
    public void onReceive(ReceivePack rp) throws IOException {
        // getRefs and getHaves are each called once per receive, with the receive pack's own
        // repository and walk.
        rp.setAdvertisedRefs(getRefs(rp.getRepository(), rp.getRevWalk()), getHaves(rp.getRepository(), rp.getRevWalk()));
    }

    public Set<ObjectId> getHaves(Repository repo, RevWalk walk) throws ServiceMayNotContinueException {
        return null;
    }

    public abstract Map<String, Ref> getRefs(Repository repo, RevWalk walk) throws ServiceMayNotContinueException;
}
