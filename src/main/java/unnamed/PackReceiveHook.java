/*
 * Declares a hook that takes a receive context, a set of object IDs and a progress monitor,
 * together with ReceiveContext, a mutable holder for a JGit Repository, a forced flag, the receive
 * commands, a RevWalk and a PackParser.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;

public interface PackReceiveHook {
   /**
    * Implementations may throw IOException to report a failure while handling the objects.
    */
   void onReceive(ReceiveContext context, Set<ObjectId> objectIds, ProgressMonitor monitor) throws IOException;

   /**
    * Holder with no checks: fields stay null or false until their setters run, and getters return
    * the stored references.
    */
   public static class ReceiveContext {
      private Repository session;
      private boolean forced;
      private List<ReceiveCommand> commands;
      private RevWalk listener;
      private PackParser parser;

      public List<ReceiveCommand> getCommands() {
         return this.commands;
      }

      public void setForced(boolean forced) {
         this.forced = forced;
      }

      public void setListener(RevWalk listener) {
         this.listener = listener;
      }

      public Repository getSession() {
         return this.session;
      }

      public void setCommands(List<ReceiveCommand> commands) {
         this.commands = commands;
      }

      public PackParser getParser() {
         return this.parser;
      }

      public RevWalk getListener() {
         return this.listener;
      }

      public boolean isForced() {
         return this.forced;
      }

      public void setParser(PackParser parser) {
         this.parser = parser;
      }

      public void setSession(Repository session) {
         this.session = session;
      }
   }
}
