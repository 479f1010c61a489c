/*
 * Reduces multimaps by mutation: the right-hand Multimap is merged into the left one, and that
 * same left instance is returned.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.function.BinaryOperator;

/**
 * A {@link BinaryOperator} that merges the second multimap into the first one and returns the
 * first one.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MergingOperator implements BinaryOperator {

    // The operator holds no state, so one shared instance serves every reduction.
    public static final MergingOperator INSTANCE = new MergingOperator();

    @Override
    public final Object apply(Object accumulator, Object multimapToMerge) {
        // The casts throw ClassCastException if either argument is not a Multimap.
        Multimap merged = (Multimap) accumulator;
        merged.putAll((Multimap) multimapToMerge);
        return merged;
    }
}
