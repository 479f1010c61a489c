/*
 * Immutable value object carrying an EventBus source, an error, and a key-value pair, all set once
 * in the constructor.
 */
package unnamed;
import org.greenrobot.eventbus.EventBus;

public final class OutcomeHolder {

    public final EventBus source;
    public final Throwable error;

    public final Object key;
    public final Object value;

    public OutcomeHolder(EventBus source, Throwable error, Object key, Object value) {
        super();
        this.source = source;
        this.error = error;
        this.key = key;
        this.value = value;
    }
}
