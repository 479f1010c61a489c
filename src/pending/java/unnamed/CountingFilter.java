/*
 * A BundleInclude wrapping a single NodeContext. Size and count come from the delegate's
 * PackRepository on every call, an object matches only when its PackRef points to this same
 * delegate, and writeTo hands off to the delegate.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class CountingFilter extends BundleInclude {
    private final NodeContext delegate;
    public CountingFilter(NodeContext pack) {
        this.delegate = pack;
    }

    public NodeContext getDelegate() {
        return delegate;
    }

    @Override
    public long getSize() throws IOException {
        return getStats().getSize();
    }

    @Override
    public long getCount() throws IOException {
        return getStats().getCount();
    }

    @Override
    public boolean matches(ObjectToPack objectToPack, ObjectIdStatus objectIdRef) {
        // Compares by reference, not equals. A ref that is not a PackRef throws
        // ClassCastException.
        return ((PackRef) objectIdRef).node == delegate;
    }

    public void writeTo(DataSink sink, CacheConfigSource configSource) throws IOException {
        delegate.writeTo(sink, configSource);
    }

    /**
     * Nothing is cached, so each call gets the repository again from the delegate.
     */
    public PackRepository getStats() {
        return delegate.getPackRepository();
    }
}
