package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;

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
  ResolvedRef resolve(BundleInclude include, Collection<String> prerequisites) throws IOException;
}
