/*
 * Callback that receives a ReceivePack and the commands it received; NO_OP is a shared instance
 * that does nothing with either.
 */
package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;

public interface ReceiveCommandsHook {
   ReceiveCommandsHook NO_OP = (handle, commands) -> {
   };

   void onReceiveCommands(ReceivePack handle, Collection<ReceiveCommand> commands);
}
