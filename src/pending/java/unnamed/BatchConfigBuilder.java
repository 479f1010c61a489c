/*
 * Gathers settings for a batch of DownloadTask objects and pushes them onto every task at once.
 * Setters store values in boxed fields where null means not set, so applyConfig copies only the
 * options that were given and leaves the rest of each task untouched. Tasks come from one of four
 * setItems methods, which also set the ownsItems flag passed to the launch call. Items must be set
 * before applyConfig or execute, since both loop over the array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BatchConfigBuilder
{
    private AbstractEventSource context;
    private String label;
    private Boolean verbose;
    private Boolean retained;
    private Integer limit;
    private Boolean cached;
    private Integer priority;
    private Integer threshold;
    private DownloadTask[] items;
    private List<DownloadTask.Handler> children;
    private Object payload;
    private boolean ownsItems;

    /**
     * A null event source is rejected at once with IllegalArgumentException. Every task later
     * receives this source unconditionally.
     */
    public BatchConfigBuilder(final AbstractEventSource context) {
        if (context == null) {
            throw new IllegalArgumentException(Messages.lookup(""));
        }
        this.context = context;
    }

    /**
     * Handlers build up in call order and duplicates are kept. Each one is added to every task
     * during applyConfig.
     */
    public BatchConfigBuilder addChild(final DownloadTask.Handler handler) {
        if (this.children == null) {
            this.children = new ArrayList<DownloadTask.Handler>();
        }
        this.children.add(handler);
        return this;
    }

    public BatchConfigBuilder setLimit(final int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Keeps the given array itself rather than a copy, so later changes to that array are seen by
     * applyConfig.
     */
    public BatchConfigBuilder setItemsArray(final DownloadTask... items) {
        this.ownsItems = false;
        this.items = items;
        return this;
    }

    public BatchConfigBuilder setCached(final boolean cached) {
        this.cached = cached;
        return this;
    }

    public BatchConfigBuilder setRetained(final boolean retained) {
        this.retained = retained;
        return this;
    }

    public BatchConfigBuilder setVerbose(final boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public void applyConfig()
    {
        // For each task, the event source is set first, then each set option, then the children in
        // insertion order, then label and verbose. Last of all, the task's handle is applied.
        for (final DownloadTask task : this.items) {
            task.setEventSource(this.context);
            if (this.priority != null) {
                task.setPriority(this.priority);
            }
            if (this.cached != null) {
                task.setCached(this.cached);
            }
            if (this.retained != null) {
                task.setRetained(this.retained);
            }
            if (this.limit != null) {
                task.setLimit(this.limit);
            }
            if (this.threshold != null) {
                task.setThreshold(this.threshold);
            }
            if (this.payload != null) {
                task.setPayload(this.payload);
            }
            if (this.children != null) {
                for (final DownloadTask.Handler handler : this.children) {
                    task.addChild(handler);
                }
            }
            if (this.label != null) {
                task.setLabel(this.label, true);
            }
            if (this.verbose != null) {
                task.setVerbose(this.verbose);
            }
            task.getHandle().apply();
        }
        // Launch runs once, after every task has been configured. It gets the context and the
        // ownership flag from the last setItems call.
        ProcessInitializer.getInstance().launch(this.context, this.ownsItems);
    }

    public BatchConfigBuilder setPayload(final Object payload) {
        this.payload = payload;
        return this;
    }

    public BatchConfigBuilder setLabel(final String label) {
        this.label = label;
        return this;
    }

    public BatchConfigBuilder setThreshold(final int threshold) {
        this.threshold = threshold;
        return this;
    }

    /**
     * Copies the list into a new array, so later changes to the list don't affect this batch.
     */
    public BatchConfigBuilder setItemsListOwned(final List<DownloadTask> list) {
        this.ownsItems = true;
        this.items = new DownloadTask[list.size()];
        list.toArray(this.items);
        return this;
    }

    /**
     * Goes through setLimit, so it overrides any earlier limit; whichever limit call comes last
     * wins.
     */
    public BatchConfigBuilder setUnlimited() {
        this.setLimit(-1);
        return this;
    }

    public BatchConfigBuilder setLimitNone() {
        return this.setLimit(0);
    }

    public BatchConfigBuilder setItemsArrayOwned(final DownloadTask... items) {
        this.ownsItems = true;
        this.items = items;
        return this;
    }

    public BatchConfigBuilder setItemsList(final List<DownloadTask> list) {
        this.ownsItems = false;
        this.items = new DownloadTask[list.size()];
        list.toArray(this.items);
        return this;
    }

    // Resets every task before applying the configuration again
    public void execute() {
        final DownloadTask[] items;
        final int length = (items = this.items).length;
        int i = 0;
        while (i < length) {
            final DownloadTask task = items[i];
            task.reset();
            ++i;
        }
        this.applyConfig();
    }

    public BatchConfigBuilder setPriority(final int priority) {
        this.priority = priority;
        return this;
    }
}
