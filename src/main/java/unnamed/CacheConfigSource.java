/*
 * Where a ByteArrayLruCache reads its size limit from: the reader's options, as jgit's DfsReader
 * gives them (its getOptions is package-private).
 */
package unnamed;

import org.eclipse.jgit.internal.storage.dfs.DfsReaderOptions;

public interface CacheConfigSource {
    DfsReaderOptions getConfig();
}
