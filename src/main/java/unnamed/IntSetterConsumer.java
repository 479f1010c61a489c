/*
 * A shared ObjIntConsumer that casts its object to StatsAccumulator and passes the int to add; any other
 * object type throws ClassCastException.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjIntConsumer;

public final class IntSetterConsumer implements ObjIntConsumer {

    public static final IntSetterConsumer INSTANCE = new IntSetterConsumer();

    @Override
    public final void accept(Object value, int increment) {
        ((StatsAccumulator) value).add(increment);
    }
}
