/*
 * Settles a clash between two refs by always keeping the second. It is shared as one stateless
 * instance.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;

public final class RefMerger implements BinaryOperator<Ref> {
   public static final RefMerger INSTANCE = new RefMerger();

   @Override
   public final Ref apply(Ref first, Ref second) {
      return second;
   }
}
