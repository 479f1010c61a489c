/*
 * Tracks the cached byte ranges of one resource, known by an integer id and a string key, as a
 * sorted set of spans, a list of reserved ranges (holes) and a metadata value. getSpan finds the
 * span covering or following a position. getCachedLength starts from that span and walks its
 * neighbours to measure contiguous data. updateSpan swaps a span for a copy with a new timestamp.
 * removeHole only succeeds for a position earlier accepted by addHole.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Defines the cached content for a single resource.
 */
public final class CachedContent {

  private static final String LOG_TAG = "CachedContent";

  public final int cacheId;
  public final String cacheKey;

  /**
   * Kept in ContentSpan's natural order, which the floor, ceiling and tailSet lookups in getSpan
   * and getCachedLength rely on.
   */
  private final TreeSet<ContentSpan> cachedSpans;
  /**
   * Filled only through addHole, which keeps these ranges pairwise non-intersecting.
   */
  private final ArrayList<Hole> holes;
  private ContentMetadata metadata;

  public CachedContent(int cacheId, String cacheKey) {
    this(cacheId, cacheKey, ContentMetadata.EMPTY);
  }

  public CachedContent(int cacheId, String cacheKey, ContentMetadata metadata) {
    this.cacheId = cacheId;
    this.cacheKey = cacheKey;
    this.metadata = metadata;
    cachedSpans = new TreeSet<>();
    holes = new ArrayList<>();
  }

  public void addSpan(ContentSpan span) {
    cachedSpans.add(span);
  }

  public boolean removeSpan(CacheSpan span) {
    if (cachedSpans.remove(span)) {
      if (span.file != null) {
        // The backing file is deleted only when the span was really in the set; the result of
        // delete is not checked.
        span.file.delete();
      }
      return true;
    }
    return false;
  }

  public TreeSet<ContentSpan> getCachedSpans() {
    return cachedSpans;
  }

  /**
   * Removes the first hole starting exactly at position, and throws IllegalStateException when
   * none does.
   */
  public void removeHole(long position) {
    for (int i = 0; i < holes.size(); ++i) {
      if (holes.get(i).position == position) {
        holes.remove(i);
        return;
      }
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && CachedContent.class == o.getClass()) {
      CachedContent other = (CachedContent) o;
      return cacheId == other.cacheId
          && cacheKey.equals(other.cacheKey)
          && cachedSpans.equals(other.cachedSpans)
          && metadata.equals(other.metadata);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Spans are left out of the hash, so adding or removing spans never changes it, while equals
    // still compares them.
    int result = cacheId;
    result = 31 * result + cacheKey.hashCode();
    result = 31 * result + metadata.hashCode();
    return result;
  }

  public ContentSpan updateSpan(
      ContentSpan contentSpan, long lastTouchTimestamp, boolean updateFile) {
    // Removes the old span before adding the replacement; the check fails if the span was not
    // present.
    Assertions.checkState(cachedSpans.remove(contentSpan));
    File file = Assertions.checkNotNull(contentSpan.file);
    if (updateFile) {
      File directory = Assertions.checkNotNull(file.getParentFile());
      long position = contentSpan.position;
      File newFile = ContentSpan.getCacheFile(directory, cacheId, position, lastTouchTimestamp);
      if (file.renameTo(newFile)) {
        file = newFile;
      } else {
        Logger.warn(LOG_TAG, "Failed to rename " + file + " to " + newFile);
      }
    }
    ContentSpan newCacheSpan = contentSpan.copyWithUpdatedLastTouchTimestamp(file, lastTouchTimestamp);
    cachedSpans.add(newCacheSpan);
    return newCacheSpan;
  }

  public boolean addHole(long position, long length) {
    for (int i = 0; i < holes.size(); ++i) {
      // Any overlap rejects the request with false and leaves the list unchanged.
      if (holes.get(i).intersects(position, length)) {
        return false;
      }
    }
    holes.add(new Hole(position, length));
    return true;
  }

  /**
   * Example: spans [90,120) and [120,200), position 100, length 50. The current end starts at 120.
   * The next span begins at 120, not beyond it, so the end becomes 200, which is at least 150. The
   * result is min(100, 50) = 50.
   */
  public long getCachedLength(long position, long length)  {
    Assertions.checkArgument(position >= 0);
    Assertions.checkArgument(length >= 0);
    ContentSpan span = getSpan(position, length);
    if (!span.isCached()) {
      long spanLength = span.isOpenEnded() ? Long.MAX_VALUE : span.length;
      // Returns a negative value: minus the smaller of the span length and length, where an
      // open-ended span counts as Long.MAX_VALUE.
      return -Math.min(spanLength, length);
    }
    long queryEndPosition = position + length;
    if (queryEndPosition < 0) {
      // position + length past Long.MAX_VALUE wraps negative, so the end is clamped.
      queryEndPosition = Long.MAX_VALUE; // Overflowed.
    }
    long currentEndPosition = span.position + span.length;
    if (currentEndPosition < queryEndPosition) {
      for (ContentSpan next : cachedSpans.tailSet(span, false)) {
        // A gap between spans ends the contiguous run.
        if (next.position > currentEndPosition) {
          break;
        }
        currentEndPosition = Math.max(currentEndPosition, next.position + next.length);
        if (currentEndPosition >= queryEndPosition) {
          break;
        }
      }
    }
    return Math.min(currentEndPosition - position, length);
  }

  public boolean isEmpty() {
    return cachedSpans.isEmpty();
  }

  public boolean applyMutations(ContentMutation mutations) {
    ContentMetadata oldMetadata = metadata;
    metadata = oldMetadata.copyWithMutations(mutations);
    // The field is replaced either way; the result only tells whether the mutations changed it.
    return !metadata.equals(oldMetadata);
  }

  public ContentMetadata getMetadata() {
    return metadata;
  }

  public ContentSpan getSpan(long position, long length) {
    ContentSpan lookupSpan = ContentSpan.createLookup(cacheKey, position);
    ContentSpan floorSpan = cachedSpans.floor(lookupSpan);
    // The floor span is returned only if it ends past position, so a span [0,10) does not cover
    // position 10.
    if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
      return floorSpan;
    }
    ContentSpan ceilSpan = cachedSpans.ceiling(lookupSpan);
    if (ceilSpan != null) {
      // Example: spans [0,10) and [30,40), position 15. The floor ends at 10 and the ceiling
      // starts at 30, giving a hole 15 long. With length 5 the hole is min(15, 5) = 5. With no
      // later span the requested length, even -1, is kept.
      long holeLength = ceilSpan.position - position;
      if (length == -1) {
        length = holeLength;
      } else {
        length = Math.min(holeLength, length);
      }
    }
    return ContentSpan.createHole(cacheKey, position, length);
  }

  public boolean isHoleCovered(long position, long length) {
    for (int i = 0; i < holes.size(); ++i) {
      if (holes.get(i).containsRange(position, length)) {
        return true;
      }
    }
    return false;
  }

  public boolean hasNoHoles() {
    return holes.isEmpty();
  }

  public static final class Hole {

    public final long position;
    public final long length;

    public Hole(long position, long equivalenceLength) {
      this.position = position;
      this.length = equivalenceLength;
    }

    public boolean containsRange(long position, long length) {
      // A hole length of -1 runs to the end, so any start at or after position is contained. A
      // query length of -1 is never inside a bounded hole.
      if (this.length == -1) {
        return position >= this.position;
      }
      if (length != -1 && this.position <= position && position + length <= this.position + this.length) {
        return true;
      }
      return false;
    }

    public boolean intersects(long position, long length) {
      if (this.position <= position) {
        // Example: a hole at 100, length 50, meets position 120 because 150 > 120. It misses
        // position 60, length 40, because 100 is not above 100. A length of -1 on either side is
        // unbounded.
        return this.length == -1 || this.position + this.length > position;
      }
      return length == -1 || position + length > this.position;
    }
  }
}
