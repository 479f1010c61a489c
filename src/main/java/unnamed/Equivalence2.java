/*
 * Abstract equality test and hash for the elements at given indexes of sequences of type S.
 */
package unnamed;

public abstract class Equivalence2<S> {
    public abstract boolean areEquivalent(S a, int i, S b, int j);

    public abstract int hashAt(S a, int i);
}
