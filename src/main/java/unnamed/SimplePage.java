/*
 * A loader set whose channel name is the cache id passed to the constructor, returned unchanged.
 */
package unnamed;

/**
 * 以缓存 id 命名的并行加载通道
 */
public class SimplePage extends AbstractLoaderSet {

    private final String cacheId;

    public SimplePage(String cacheId) {
        this.cacheId = cacheId;
    }

    @Override
    public String getChannelName() {
        return cacheId;
    }
}
