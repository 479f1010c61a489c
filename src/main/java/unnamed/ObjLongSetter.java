/*
 * Adapts StatsAccumulator to ObjLongConsumer; accept casts its object, throwing ClassCastException for
 * any other type.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjLongConsumer;

public final class ObjLongSetter implements ObjLongConsumer {

    public static final ObjLongSetter INSTANCE = new ObjLongSetter();

    @Override
    public final void accept(Object o, long encValue) {
        ((StatsAccumulator)o).add(encValue);
    }
}
