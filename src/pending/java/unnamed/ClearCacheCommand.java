/*
 * Command with code 9 whose execute and rollback do only what BaseCommand does, and whose toString
 * returns a fixed label.
 */
package unnamed;

public final class ClearCacheCommand extends BaseCommand {
    public ClearCacheCommand() {
        super(9);
    }

    @Override
    public final void execute(MessageBundle data) {
        super.execute(data);
    }

    @Override
    public final void rollback(MessageBundle data) {
        super.rollback(data);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
