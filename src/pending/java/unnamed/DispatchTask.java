/*
 * Holds one result (an index, two lists and a prefix) for a TagAliasHandler. When run, it passes
 * that result, together with the context from TagAliasHandler.getAppContext, to the handler's
 * callback.onResult. All fields are fixed at construction, so whatever thread runs the task
 * delivers exactly those values.
 */
package unnamed;

import java.util.List;

public final class DispatchTask implements Runnable {
    public final TagAliasHandler owner;
    public final int index;
    public final List refs;
    public final List objects;
    public final String prefix;

    public DispatchTask(TagAliasHandler handler, int index, List refs, List objects, String prefix) {
        this.owner = handler;
        this.index = index;
        this.refs = refs;
        this.objects = objects;
        this.prefix = prefix;
    }

    public final void run() {
        TagAliasHandler handler = owner;
        handler.callback.onResult(TagAliasHandler.getAppContext(handler), this.index, this.refs, this.objects, this.prefix);


    }
}
