/*
 * A raw BinaryOperator that casts both arguments to Ref and returns the second, discarding the
 * first.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;

public final class RefMergeOperator2 implements BinaryOperator {
    public static final RefMergeOperator2 INSTANCE = new RefMergeOperator2();

    @Override
    public final Object apply(Object first, Object second) {
        // A non-Ref argument fails here with ClassCastException.
        Ref newRef = (Ref) first;
        Ref oldRef = (Ref) second;
        return oldRef;
    }
}
