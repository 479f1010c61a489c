package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;

public interface PackReceiveHook {
   void onReceive(ReceiveContext context, Set<ObjectId> objectIds, hi1 monitor) throws IOException;

   public static class ReceiveContext {
      private pi1 session;
      private boolean forced;
      private List<ReceiveCommand> commands;
      private dm1 listener;
      private PackParser parser;

      public List<ReceiveCommand> getCommands() {
         return this.commands;
      }

      public void setForced(boolean forced) {
         this.forced = forced;
      }

      public void setListener(dm1 listener) {
         this.listener = listener;
      }

      public pi1 getSession() {
         return this.session;
      }

      public void setCommands(List<ReceiveCommand> commands) {
         this.commands = commands;
      }

      public PackParser getParser() {
         return this.parser;
      }

      public dm1 getListener() {
         return this.listener;
      }

      public boolean isForced() {
         return this.forced;
      }

      public void setParser(PackParser parser) {
         this.parser = parser;
      }

      public void setSession(pi1 session) {
         this.session = session;
      }
   }
}
