package unnamed;

/** Elements are equivalent when their indices match and the delegate equivalence holds for them. */
public final class SequenceEquivalence<S extends CountSource>
        extends Equivalence2<IndexedDelegate<S>> {
    private final Equivalence2<? super S> delegate;

    public SequenceEquivalence(Equivalence2<? super S> delegate) {
        this.delegate = delegate;
    }

    @Override public boolean areEquivalent(
            IndexedDelegate<S> a, int i, IndexedDelegate<S> b, int j) {
        return a.indices[i] == b.indices[j]
                && delegate.areEquivalent(a.inner, i, b.inner, j);
    }

    @Override public int hashAt(IndexedDelegate<S> a, int i) {
        return a.indices[i];
    }
}
