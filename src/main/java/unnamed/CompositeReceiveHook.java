package unnamed;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;

public class CompositeReceiveHook implements PushHook {
    private final PushHook[] hooks;

    /**
     * Number of filled slots in hooks, since NOOP entries leave unused null slots at the array's
     * end.
     */
    private final int cnt;

    private CompositeReceiveHook(final PushHook[] all, int n) {
        hooks = all;
        cnt = n;
    }

    /**
     * Combines hooks into one, dropping every NOOP entry. No hooks left gives NOOP, and one hook
     * is returned unwrapped. With [a, NOOP, b], i ends at 2, so the composite holds a and b.
     */
    public static PushHook combine(List<? extends PushHook> list) {
        PushHook[] n = new PushHook[list.size()];
        int i = 0;
        for (PushHook hook : list) {
            if (hook != PushHook.NOOP)
                n[i++] = hook;
        }
        switch (i) {
            case 0:
                return PushHook.NOOP;
            case 1:
                return n[0];
            default:
                return new CompositeReceiveHook(n, i);
        }
    }

    @Override
    public void onReceive(ReceivePack rp,
                                       Collection<ReceiveCommand> commands) {
        // Runs hooks in list order over the same commands. An exception from one hook stops the
        // hooks after it.
        for (int i = 0; i < cnt; i++)
            hooks[i].onReceive(rp, commands);
    }
}
