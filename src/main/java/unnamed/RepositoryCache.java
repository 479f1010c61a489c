/*
 * Keeps one process-wide LRU map from a file path to a NetscapeCookieFile for that path, created
 * on first request and reused afterwards. getInstance builds the singleton from the first
 * HttpConfig it sees, and getCachedRepo fills misses under a class-wide lock.
 */
package unnamed;

import java.nio.file.Path;

import org.eclipse.jgit.internal.transport.http.NetscapeCookieFile;
import org.eclipse.jgit.transport.HttpConfig;
import org.eclipse.jgit.util.LRUMap;

public class RepositoryCache {
   private static RepositoryCache instance;
   private final LRUMap<Path, NetscapeCookieFile> cache;

   private RepositoryCache(HttpConfig httpConfig) {
      // The cookie-file cache limit serves as both the initial capacity and the LRU bound.
      this.cache = new LRUMap<>(httpConfig.getCookieFileCacheLimit(), httpConfig.getCookieFileCacheLimit());
   }

   /**
    * The config only matters on the first call; later calls get the existing instance whatever
    * they pass.
    */
   public static RepositoryCache getInstance(HttpConfig httpConfig) {
      RepositoryCache current = instance;
      if (current == null) {
         current = new RepositoryCache(httpConfig);
         instance = current;
      }
      return current;
   }

   public NetscapeCookieFile getCachedRepo(Path repoFilePath) {
      if (!this.cache.containsKey(repoFilePath)) {
         synchronized(RepositoryCache.class) {
            // Re-checking inside the lock keeps two threads that missed together from both
            // creating a file for one path.
            if (!this.cache.containsKey(repoFilePath)) {
               this.cache.put(repoFilePath, new NetscapeCookieFile(repoFilePath));
            }
         }
      }
      return this.cache.get(repoFilePath);
   }
}
