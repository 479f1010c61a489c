/*
 * Merges a list of pre-receive hooks into one hook that runs each of them in list order on the
 * same receive pack and commands. combine drops PreReceiveHook.NULL entries and returns NULL when
 * none remain or the lone hook itself when one remains, so a composite exists only for two or
 * more.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.PreReceiveHook;
import org.eclipse.jgit.transport.ReceivePack;

public class CompositeHook implements PreReceiveHook {
    private final PreReceiveHook[] hooks;
    private final int count;

    private CompositeHook(PreReceiveHook[] PreReceiveHooks, int count) {
        this.hooks = PreReceiveHooks;
        this.count = count;
    }

    public static PreReceiveHook combine(List<? extends PreReceiveHook> PreReceiveHooks) {
        // Sized for the whole list; only the first validHookCount slots are filled, which is why
        // count, not the array length, bounds the loop in onPreReceive.
        PreReceiveHook[] hooks = new PreReceiveHook[PreReceiveHooks.size()];
        int validHookCount = 0;

        for (PreReceiveHook preReceiveHook : PreReceiveHooks) {
            if (preReceiveHook != PreReceiveHook.NULL) {
                hooks[validHookCount] = preReceiveHook;
                validHookCount++;
            }
        }

        switch(validHookCount) {
            case 0:
                return PreReceiveHook.NULL;
            case 1:
                return hooks[0];
            default:
                return new CompositeHook(hooks, validHookCount);
        }
    }

    @Override
    public void onPreReceive(ReceivePack rp, Collection<ReceiveCommand> commands) {
        for(int i = 0; i < this.count; ++i) {
            this.hooks[i].onPreReceive(rp, commands);
        }

    }
}
