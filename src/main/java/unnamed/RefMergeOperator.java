package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;

/** Merges two refs that share a key by keeping the second one. */
public final class RefMergeOperator implements BinaryOperator {
    public static final RefMergeOperator instance = new RefMergeOperator();

    @Override
    public final Object apply(Object first, Object second) {
        Ref existing = (Ref) first;
        Ref replacement = (Ref) second;
        return replacement;
    }
}
