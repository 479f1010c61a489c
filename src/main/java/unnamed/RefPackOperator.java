/*
 * Merges two refs by always keeping the second, shared as one stateless instance for reductions or
 * map merges.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;

final public class RefPackOperator implements BinaryOperator<Ref> {

    public static final RefPackOperator INSTANCE = new RefPackOperator();

    @Override
    public final Ref apply(Ref first, Ref second) {
        return second;
    }

}
