package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.pack.CachedPack;

public interface RefResolver {

  class ResolvedRef {
    private final String name;
    private final String target;
    private final long timestamp;

    public ResolvedRef(String name, String target, long timestamp) {
      this.name = name;
      this.target = target;
      this.timestamp = timestamp;
    }

    public String getName() {
      return this.name;
    }

    public String getTarget() {
      return this.target;
    }

    public long getTimestamp() {
      return timestamp;
    }
  }

  @Nullable
  ResolvedRef resolve(CachedPack include, Collection<String> prerequisites) throws IOException;
}
