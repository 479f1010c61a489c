/*
 * Exposes a mutable set of pack-writing counters through read-only getters. RepoCounters holds
 * public fields that callers fill, and RepoStatsView and PackInfo return those values and
 * references without copying them, so later writes show through. Per-slot pack counters sit in a
 * five-element array: slots 1 to 4 are created up front and slot 0 stays null. getPack and
 * getPackMap wrap slots in new PackInfo objects on each call. Throughput, a byte total and a
 * summary built on JGit's pack-writer statistics message are computed on demand from the live
 * counters.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.lib.ObjectId;

public class RepoStatsView {
  /**
   * Wraps one PackCounters object by reference, so updates to it after construction are visible
   * through these getters.
   */
  public static class PackInfo {
    /**
     * Plain mutable counters for one slot of the packs array; every field starts at zero.
     */
    public static class PackCounters {
      public long offsetBytes;

      public long bitmapCount;

      public long deltaCount;

      public long indexBytes;

      public long objectCount;

      public long compressedBytes;
    }

    private PackCounters stats;

    public PackInfo(PackCounters stats) {
      this.stats = stats;
    }

    public long getOffsetBytes() {
      return this.stats.offsetBytes;
    }

    public long getBitmapCount() {
      return this.stats.bitmapCount;
    }

    public long getDeltaCount() {
      return this.stats.deltaCount;
    }

    public long getIndexBytes() {
      return this.stats.indexBytes;
    }

    public long getObjectCount() {
      return this.stats.objectCount;
    }

    public long getCompressedBytes() {
      return this.stats.compressedBytes;
    }
  }

  public static class RepoCounters {
    public List<CachedPack> entries;

    public long keptBytes;

    public PackInfo.PackCounters[] packs;

    public int packCount;

    public long packBytes;

    public long looseBytes;

    public int looseCount;

    public long freedBytes;

    public long reusedBytes;

    public long deltaBytes;

    public long reachableBytes;

    public long durationMs;

    public long ownedBytes;

    public long hiddenBytes;

    public long unusedBytes;

    public long totalBytes;

    public long dataBytes;

    public long skippedBytes;

    public int trailerCount;

    public long indexBytes;

    public long rewrittenBytes;

    public long copiedBytes;

    public long tmpBytes;

    public long redundantCount;

    public long garbageBytes;

    public long missingCount;

    /**
     * These ObjectId sets, like entries, stay null until a caller assigns them, and their getters
     * hand back the same references.
     */
    public Set<ObjectId> prunedIds;

    public Set<ObjectId> looseIds;

    public Set<ObjectId> unreachableIds;

    public Set<ObjectId> expiredIds;

    /**
     * Slot 0 is left null, so getPack(0) wraps null and its getters throw NullPointerException.
     * Indices 1 to 4 are usable, and any index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException in getPack.
     */
    public RepoCounters() {
      packs = new PackInfo.PackCounters[5];
      packs[1] = new PackInfo.PackCounters();
      packs[2] = new PackInfo.PackCounters();
      packs[3] = new PackInfo.PackCounters();
      packs[4] = new PackInfo.PackCounters();
    }
  }

  /**
   * Held by reference; nothing in this view writes to it.
   */
  private RepoCounters stats;

  public RepoStatsView(RepoCounters stats) {
    this.stats = stats;
  }

  public List<CachedPack> getEntries() {
    return this.stats.entries;
  }

  public long getKeptBytes() {
    return this.stats.keptBytes;
  }

  /**
   * Builds a fresh PackInfo on each call, so two calls give distinct wrappers over the same
   * counters.
   */
  public PackInfo getPack(int index) {
    return new PackInfo(this.stats.packs[index]);
  }

  public int getPackCount() {
    return this.stats.packCount;
  }

  public long getPackBytes() {
    return this.stats.packBytes;
  }

  public long getLooseBytes() {
    return this.stats.looseBytes;
  }

  public int getLooseCount() {
    return this.stats.looseCount;
  }

  public long getFreedBytes() {
    return this.stats.freedBytes;
  }

  public long getReusedBytes() {
    return this.stats.reusedBytes;
  }

  public long getDeltaBytes() {
    return this.stats.deltaBytes;
  }

  public long getReachableBytes() {
    return this.stats.reachableBytes;
  }

  public long getDurationMs() {
    return this.stats.durationMs;
  }

  public long getOwnedBytes() {
    return this.stats.ownedBytes;
  }

  public long getHiddenBytes() {
    return this.stats.hiddenBytes;
  }

  public long getUnusedBytes() {
    return this.stats.unusedBytes;
  }

  public long getTotalBytes() {
    return this.stats.totalBytes;
  }

  public long getDataBytes() {
    return this.stats.dataBytes;
  }

  public long getSkippedBytes() {
    return this.stats.skippedBytes;
  }

  public int getTrailerCount() {
    return this.stats.trailerCount;
  }

  public long getIndexBytes() {
    return this.stats.indexBytes;
  }

  public long getRewrittenBytes() {
    return this.stats.rewrittenBytes;
  }

  public long getCopiedBytes() {
    return this.stats.copiedBytes;
  }

  public long getTmpBytes() {
    return this.stats.tmpBytes;
  }

  public long getRedundantCount() {
    return this.stats.redundantCount;
  }

  public long getGarbageBytes() {
    return this.stats.garbageBytes;
  }

  public long getMissingCount() {
    return this.stats.missingCount;
  }

  public Set<ObjectId> getPrunedIds() {
    return this.stats.prunedIds;
  }

  public Set<ObjectId> getLooseIds() {
    return this.stats.looseIds;
  }

  public Set<ObjectId> getUnreachableIds() {
    return this.stats.unreachableIds;
  }

  public Set<ObjectId> getExpiredIds() {
    return this.stats.expiredIds;
  }

  /**
   * Divides dataBytes by unusedBytes counted in thousands: 5000 and 2000 give 5000 / 2.0 = 2500.0.
   * Because the divisor is a double, zero unusedBytes yields Infinity, or NaN when dataBytes is
   * also zero, instead of throwing.
   */
  public double getThroughput() {
    return this.getDataBytes() / (this.getUnusedBytes() / 1000D);
  }

  /**
   * Fills JGit's localized packWriterStatistics pattern with four counters in argument order:
   * missingCount, ownedBytes, redundantCount, keptBytes.
   */
  public String formatSummary() {
    return MessageFormat.format(
      JGitText.get().packWriterStatistics,
      this.stats.missingCount,
      this.stats.ownedBytes,
      this.stats.redundantCount,
      this.stats.keptBytes
    );
  }

  /**
   * Keys 1 to 4 map to the matching array slots; slot 0 is left out, so no entry wraps a null
   * counter. HashMap ignores insertion order.
   */
  public Map<Integer, PackInfo> getPackMap() {
    HashMap<Integer, PackInfo> packs = new HashMap<Integer, PackInfo>();
    packs.put(3, new PackInfo(this.stats.packs[3]));
    packs.put(1, new PackInfo(this.stats.packs[1]));
    packs.put(4, new PackInfo(this.stats.packs[4]));
    packs.put(2, new PackInfo(this.stats.packs[2]));
    return packs;
  }

  /**
   * Depends only on packCount, not on the packs array, whose slots 1 to 4 are always non-null.
   */
  public boolean hasPacks() {
    return this.getPackCount() > 0;
  }

  /**
   * Sums five byte counters: pack 100, index 10, loose 20, delta 5 and unused 15 give 150.
   * keptBytes, dataBytes and the other byte fields are left out, and long addition wraps silently
   * on overflow.
   */
  public long getAllBytes() {
    return (
      this.stats.packBytes +
      this.stats.indexBytes +
      this.stats.looseBytes +
      this.stats.deltaBytes +
      this.stats.unusedBytes
    );
  }
}
