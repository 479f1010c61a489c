/*
 * Command built with 6 passed to BaseCommand. Its execute and rollback only delegate to the base
 * class, and toString returns a fixed name.
 */
package unnamed;

public final class OnPublishCommand extends BaseCommand {
    public OnPublishCommand() {
        super(6);
    }

    @Override
    public final void onExecute(MessageBundle data) {
        super.onExecute(data);
    }

    @Override
    public final void onRollback(MessageBundle data) {
        super.onRollback(data);
    }

    @Override
    public final String toString() {
        return "OnPublishCommand";
    }
}
