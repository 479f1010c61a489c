/*
 * Callback contract that receives a JGit ReceivePack together with its ReceiveCommand collection;
 * NOOP ignores both.
 */
package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;

public interface PushHook {
    /**
     * Shared lambda that does nothing, for callers that need a non-null hook.
     */
    public static final PushHook NOOP = (handle, commands) -> {};

    public void onReceive(ReceivePack handle, Collection<ReceiveCommand> commands);
}
