/*
 * CountSource that pairs an inner source with an index array; count comes from inner alone.
 */
package unnamed;

public final class IndexedDelegate<S extends CountSource> extends CountSource {
    public final S inner;
    public final int[] indices;

    public IndexedDelegate(S inner, int[] indices){
        this.inner = inner;
        this.indices = indices;
    }

    @Override
    public int count() {
        return inner.count();
    }
}
