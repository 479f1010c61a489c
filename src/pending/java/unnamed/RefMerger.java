package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger implements BinaryOperator<Ref> {
   public static final RefMerger INSTANCE = new RefMerger();

   @Override
   public final Ref apply(Ref first, Ref second) {
      UploadPack.〇o〇bbzf(first, second);
      return second;
   }
}
