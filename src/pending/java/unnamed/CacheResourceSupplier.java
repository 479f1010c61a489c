/*
 * Resource opener for ShardedCache that returns the same wrapped channel on each get, calling
 * NodeContext.prepare on it first.
 */
package unnamed;

import java.io.IOException;

public final class CacheResourceSupplier implements ShardedCache.ResourceOpener {
    public final SeekableReadChannel resource;

    public CacheResourceSupplier(SeekableReadChannel resource) {
        this.resource = resource;
    }

    @Override
    public final SeekableReadChannel get() throws IOException {
        SeekableReadChannel remote = this.resource;
        NodeContext.prepare(remote);
        return remote;
    }
}
