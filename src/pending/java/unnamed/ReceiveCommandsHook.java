package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface ReceiveCommandsHook {
   ReceiveCommandsHook NO_OP = (handle, commands) -> {
   };

   void onReceiveCommands(ProtocolHandle handle, Collection<ReceiveCommand> commands);
}
