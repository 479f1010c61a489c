/*
 * Base class whose toString returns the delegate's text; subclasses supply delegate().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ForwardingObject {

    @Override
    public String toString() {
        return delegate().toString();
    }

    public abstract Object delegate();
}
