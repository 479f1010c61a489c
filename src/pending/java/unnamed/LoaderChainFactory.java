/*
 * Builds a ChainedLoader over the loaders, passing the varargs array on as received.
 */
package unnamed;

public final class LoaderChainFactory implements LoaderFactory {
    @Override
    public Loader2 create(Loader2... loaders) {
        return new ChainedLoader(loaders);
    }
}
