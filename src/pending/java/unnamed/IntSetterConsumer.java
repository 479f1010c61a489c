/*
 * A shared ObjIntConsumer that casts its object to LongSetter and passes the int to set; any other
 * object type throws ClassCastException.
 */
package unnamed;

import java.util.function.ObjIntConsumer;

public final class IntSetterConsumer implements ObjIntConsumer {

    public static final IntSetterConsumer INSTANCE = new IntSetterConsumer();

    @Override
    public final void accept(Object value, int increment) {
        ((LongSetter) value).set(increment);
    }
}
