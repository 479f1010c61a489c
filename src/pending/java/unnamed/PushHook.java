package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface PushHook {
    public static final PushHook NOOP = (handle, commands) -> {};

    public void onReceive(ProtocolHandle handle, Collection<ReceiveCommand> commands);
}
