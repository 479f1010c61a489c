/*
 * A BaseCommand carrying two integer settings, dispatch environment and dispatch area, that
 * round-trip through a MessageBundle under fixed keys; the base class's fields are read and
 * written first.
 */
package unnamed;

public final class DispatchSettings extends BaseCommand {
    private int dispatchEnvironment;
    private int dispatchArea;

    public DispatchSettings() {
        super(2016);
        // -1 marks values never read from a bundle, so calling writeToBundle before readFromBundle
        // sends -1.
        this.dispatchEnvironment = -1;
        this.dispatchArea = -1;
    }

    public final int getDispatchEnvironment() {
        return this.dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return this.dispatchArea;
    }

    @Override
    public final void readFromBundle(MessageBundle bundle) {
        super.readFromBundle(bundle);
        // A bundle missing these keys yields 1, not the -1 of a fresh instance.
        this.dispatchEnvironment = bundle.getInt("key_dispatch_environment", 1);
        this.dispatchArea = bundle.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void writeToBundle(MessageBundle bundle) {
        super.writeToBundle(bundle);
        bundle.putInt("key_dispatch_environment", this.dispatchEnvironment);
        bundle.putInt("key_dispatch_area", this.dispatchArea);
    }
}
