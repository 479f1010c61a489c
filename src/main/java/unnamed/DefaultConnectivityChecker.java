package unnamed;

import java.io.IOException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdSubclassMap;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.transport.ReceiveCommand;

/** Checks that the objects needed by the received commands are present. */
public final class DefaultConnectivityChecker implements PackReceiveHook {
    private void verifyReachableObjects(
        ReceiveContext context, ObjectWalk walker, ProgressMonitor progressMonitor)
        throws IOException {
      ObjectIdSubclassMap<ObjectId> pending = context.getParser().getNewObjectIds();
      RevObject next;
      while ((next = walker.nextObject()) != null) {
        progressMonitor.update(1);
        if (next.has(RevFlag.UNINTERESTING)) {
          continue;
        } else if (context.isForced()) {
          if (!pending.contains(next)) throw new MissingObjectException(next, next.getType());
        } else if (next instanceof RevBlob) {
          if (!context.getSession().getObjectDatabase().has(next))
            throw new MissingObjectException(next, "blob");
        }
      }

      if (context.isForced()) {
        for (ObjectId preReceiveTip : context.getParser().getBaseObjectIds()) {
          next = walker.parseAny(preReceiveTip);
          if (!next.has(RevFlag.UNINTERESTING)) {
            throw new MissingObjectException(next, next.getType());
          }
        }
      }
    }

    private void verifyCommits(
        ReceiveContext context, ObjectWalk walker, ProgressMonitor progressMonitor)
        throws IOException {
      ObjectIdSubclassMap<ObjectId> all = context.getParser().getNewObjectIds();
      RevObject commit;
      while ((commit = walker.next()) != null) {
        progressMonitor.update(1);
        if (context.isForced()) {
          if (!commit.has(RevFlag.UNINTERESTING) && !all.contains(commit))
            throw new MissingObjectException(commit, "commit");
        }
      }
    }

    private boolean prepareWalk(
        ReceiveContext context,
        ObjectWalk walker,
        Set<ObjectId> parseHaves,
        ProgressMonitor progress)
        throws IOException {
      boolean atLeastOneTipPeeled =
          context.isForced() && !context.getParser().getBaseObjectIds().isEmpty();

      if (context.isForced()) {
        walker.sort(RevSort.TOPO);
        if (!context.getParser().getBaseObjectIds().isEmpty())
          walker.sort(RevSort.BOUNDARY, true);
      }

      boolean hasIntereting = false;
      for (ReceiveCommand check : context.getCommands()) {
        if (check.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
          if (check.getType() == ReceiveCommand.Type.DELETE) continue;
          else if (parseHaves.contains(check.getNewId())) continue;

          walker.markStart(walker.parseAny(check.getNewId()));
          progress.update(1);
          hasIntereting = true;
        }
      }

      if (hasIntereting) {
        RevObject obj;
        for (ObjectId parseHave : parseHaves) {
          obj = walker.parseAny(parseHave);
          walker.markUninteresting(obj);
          progress.update(1);

          if (atLeastOneTipPeeled) {
            obj = walker.peel(obj);
            if (obj instanceof RevCommit) obj = ((RevCommit) obj).getTree();
            if (obj instanceof RevTree) walker.markUninteresting(obj);
          }
        }
        return true;
      }
      return false;
    }

    @Override
    public void onReceive(
        ReceiveContext context, Set<ObjectId> parseHaves, ProgressMonitor progress)
        throws MissingObjectException, IOException {
      progress.beginTask(
          JGitText.get().countingObjects, 0);
      try (ObjectWalk walker = new ObjectWalk(context.getSession())) {
        if (prepareWalk(context, walker, parseHaves, progress)) {
          verifyCommits(context, walker, progress);
          verifyReachableObjects(context, walker, progress);
        }
      } finally {
        progress.endTask();
      }
    }
}
