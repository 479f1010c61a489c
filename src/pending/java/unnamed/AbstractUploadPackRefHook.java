package unnamed;

import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public abstract class AbstractUploadPackRefHook implements PackHook2 {

    @Override
    public void beforeUpload(UploadPack up) throws ServiceMayNotContinueException {
        up.〇0o0o〇8O〇bbzf(getRefs(up.〇o08obbzf(), up.〇80obbzf()));
    }

    @Override
    public void onReceive(ProtocolHandle rp) throws ServiceMayNotContinueException {
        rp.setRefsAndHaves(getRefs(rp.getRepository(), rp.getRevWalk()), getHaves(rp.getRepository(), rp.getRevWalk()));
    }

    public Set<ObjectId> getHaves(Repository repo, RevWalk walk) throws ServiceMayNotContinueException {
        return null;
    }

    public abstract Map<String, Ref> getRefs(Repository repo, RevWalk walk) throws ServiceMayNotContinueException;
}
