/*
 * Loads a Git pack index into memory and answers lookups from it. The constructor reads, in stream
 * order, the 256-entry fanout table, every bucket's object ids, all CRCs, all 32-bit offsets, any
 * 64-bit offsets and the 20-byte checksum. Objects are grouped into buckets by the first byte of
 * their id, and each id is kept as five ints. findOffset, findCrc and collectPrefixMatches
 * binary-search one bucket, while getObjectId, getIndexedOffset and EntryIterator reach objects by
 * position through the cumulative fanout counts.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexReader extends PackIndex {
    /**
     * A 32-bit offset with this bit set holds an index into largeOffsets, not an offset.
     */
    private static final long LARGE_OFFSET_FLAG = 0x80000000L;

    private static final int FANOUT_SIZE = 256;

    private static final int[] EMPTY_INTS = new int[0];

    private static final byte[] EMPTY_BYTES = new byte[0];

    public int[][] objectIds;

    public byte[][] offsets;

    public byte[] largeOffsets;

    private final long[] fanout;

    private byte[][] crcs;
    private long objectCount;

    public PackIndexReader(final InputStream dataStream)
            throws IOException {
        // Fanout entry k is the count of objects whose first id byte is at most k, stored as a
        // big-endian 4-byte value, so fanout[255] is the total.
        byte[] population = new byte[FANOUT_SIZE << 2];
        IoUtils.readFully(dataStream, population, 0, population.length);
        int idx = 0;

        fanout = new long[FANOUT_SIZE];
        for (int k = 0; k < fanout.length; k++) {
            fanout[k] = BigEndianCodec.readUnsignedInt(population, idx);
            idx += 4;
        }
        objectCount = fanout[FANOUT_SIZE - 1];
        objectIds = new int[FANOUT_SIZE][];
        offsets = new byte[FANOUT_SIZE][];
        crcs = new byte[FANOUT_SIZE][];
        for (int i = 0; i < FANOUT_SIZE; i++) {
            final long bucketCnt;
            if (i == 0) {
                bucketCnt = fanout[i];
            } else {
                // Bucket size is the difference of consecutive counts, e.g. fanout[4]=7 and
                // fanout[5]=10 give bucket 5 three objects.
                bucketCnt = fanout[i] - fanout[i - 1];
            }

            if (bucketCnt == 0) {
                crcs[i] = offsets[i] = EMPTY_BYTES;
                objectIds[i] = EMPTY_INTS;
                continue;
            }

            // A decreasing fanout gives a negative size and is reported as a corrupt index.
            if (bucketCnt < 0) {
                throw new IOException(MessageFormat.format(JGitText.get().indexFileCorruptedNegativeBucketCount,
                        Long.valueOf(bucketCnt)));
            }

            // 20 bytes per object id
            final long idBuf = (bucketCnt * 20L);
            // Rejects buckets whose id bytes would not fit an int-sized array with 8 bytes to
            // spare.
            if (idBuf > Integer.MAX_VALUE - 8) {
                throw new IOException(SettingsHolder.getInstance().largeBucketMessage);
            }
            final byte[] raw = new byte[(int) idBuf];
            final int[] idBuffer = new int[raw.length >>> 2];
            IoUtils.readFully(dataStream, raw, 0, raw.length);
            for (int k = 0; k < idBuffer.length; k++) {
                idBuffer[k] = BigEndianCodec.readInt(raw, k << 2);
            }
            objectIds[i] = idBuffer;
            // Sized now but filled later, because the stream holds all ids before any CRC and all
            // CRCs before any offset.
            offsets[i] = new byte[(int) (bucketCnt * 4)];
            crcs[i] = new byte[(int) (bucketCnt * 4)];
        }
        for (int i = 0; i < FANOUT_SIZE; i++) {
            IoUtils.readFully(dataStream, crcs[i], 0, crcs[i].length);
        }
        int largeOffsetCount = 0;
        for (int i = 0; i < FANOUT_SIZE; i++) {
            IoUtils.readFully(dataStream, offsets[i], 0, offsets[i].length);
            for (int k = 0; k < offsets[i].length; k += 4) {
                // A negative first byte means the big-endian value has its top bit set, so this
                // object needs an 8-byte entry in the large-offset table.
                if (offsets[i][k] < 0) {
                    largeOffsetCount++;
                }
            }
        }
        if (largeOffsetCount > 0) {
            largeOffsets = new byte[largeOffsetCount * 8];
            IoUtils.readFully(dataStream, largeOffsets, 0, largeOffsets.length);
        } else {
            largeOffsets = EMPTY_BYTES;
        }
        checksum = new byte[20];
        IoUtils.readFully(dataStream, checksum, 0, checksum.length);
    }

    /**
     * Example: offset32 0x80000002 clears the flag to index 2 and reads the 8 bytes at
     * largeOffsets[16].
     */
    private long offsetAt(int bucket, int index) {
        final long offset32 = BigEndianCodec.readUnsignedInt(offsets[bucket],
                index << 2);
        return (offset32 & LARGE_OFFSET_FLAG) != 0
                ? BigEndianCodec.readUnsignedLong(largeOffsets,
                (int) (offset32 & ~LARGE_OFFSET_FLAG) * 8)
                : offset32;
    }

    private int indexInBucket(long objectIndex, int bucket) {
        return (int) (objectIndex - (bucket > 0 ? fanout[bucket - 1] : 0));
    }

    /**
     * Searches for nth + 1 because fanout holds counts. With fanout 2, 2, 5, nth 1 looks for 2,
     * and a hit on empty bucket 1 walks left to bucket 0. nth 3 looks for 4, misses, and insertion
     * point 2 is its bucket, at index 3 - 2 = 1.
     */
    private int bucketFor(long objectIndex) {
        int i = Arrays.binarySearch(fanout, objectIndex + 1);
        if (i >= 0) {
            long base = fanout[i];
            while (i > 0 && base == fanout[i - 1]) {
                --i;
            }
        } else {
            i = - (i + 1);
        }
        return i;
    }

    private int findInBucket(final AbbreviatedKey key, final int bucket) {
        final int[] data = objectIds[bucket];
        int max;
        {
            // The entry count comes from offsets at 4 bytes per object, since the id array holds 5
            // ints per object.
            final int offsetLen = offsets[bucket].length;
            if (offsetLen == 0) {
                return -1;
            }
            max = offsetLen >>> 2;
        }
        int low = 0;
        // Binary search over the half-open range [low, max); -1 means no exact match.
        do {
            final int mi = (low + max) >>> 1;
            final int cmp = key.compareTo(data, (mi << 2) + mi);
            if (cmp < 0) {
                max = mi;
            } else if (cmp == 0) {
                return mi;
            } else {
                low = mi + 1;
            }
        } while (low < max);
        return -1;
    }

    @Override
    public long findOffset(final AbbreviatedKey objectId) {
        // Ids are sorted, so only the bucket for the first id byte can hold a match.
        final int b = objectId.getFirstByte();
        final int i = findInBucket(objectId, b);
        if (i == -1) {
            return -1;
        }
        return offsetAt(b, i);
    }

    @Override
    public ObjectId getObjectId(long nth) {
        final int levelOne = bucketFor(nth);
        final int levelTwo = indexInBucket(nth, levelOne);
        return ObjectId.fromRaw(objectIds[levelOne], (levelTwo << 2) + levelTwo);
    }

    @Override
    public void collectPrefixMatches(Set<ObjectId> matches, final AbbreviatedObjectId objectId, final int max) throws IOException {
        final int[] data = objectIds[objectId.getFirstByte()];
        int low = 0;
        int high;
        {
            final int offsetLen = offsets[objectId.getFirstByte()].length;
            if (offsetLen == 0) {
                return;
            }
            high = offsetLen >>> 2;
        }
        do {
            final int mi = (low + high) >>> 1;
            final int cmp = objectId.prefixCompare(data, entryPosition(mi));
            if (cmp < 0) {
                high = mi;
            } else if (cmp == 0) {
                // The match found is widened to the whole run of entries sharing the prefix; the
                // right edge stops at high because entries from high on already compared greater.
                int min = mi;
                while (min > 0
                        && objectId.prefixCompare(data, entryPosition(min - 1)) == 0) {
                    min--;
                }

                int maxIx = mi;
                while (maxIx < high
                        && objectId.prefixCompare(data, entryPosition(maxIx)) == 0) {
                    maxIx++;
                }

                for (int k = min; k < maxIx; k++) {
                    matches.add(ObjectId.fromRaw(data, entryPosition(k)));
                    // Stops once the set holds more than max entries, so it can end with max + 1.
                    if (matches.size() > max) {
                        return;
                    }
                }
                return;
            } else {
                low = mi + 1;
            }
        } while (low < high);
    }

    @Override
    public Iterator<Entry> iterator() {
        return new EntryIterator();
    }

    @Override
    public long getIndexedOffset(long nth) {
        final int levelOne = bucketFor(nth);
        final int levelTwo = indexInBucket(nth, levelOne);
        return offsetAt(levelOne, levelTwo);
    }

    @Override
    public long getObjectCount() {
        return objectCount;
    }

    @Override
    public long getLargeOffsetCount() {
        // Each large offset takes 8 bytes.
        return largeOffsets.length / 8;
    }

    @Override
    public long findCrc(final AbbreviatedKey objectId) throws MissingObjectException {
        final int b = objectId.getFirstByte();
        final int i = findInBucket(objectId, b);
        if (i == -1) {
            throw new MissingObjectException(objectId.copy(),
                    "unknown");
        }
        // Each CRC is 4 bytes, at the object's position within the bucket.
        return BigEndianCodec.readUnsignedInt(crcs[b], i << 2);
    }

    // Each object id takes five ints in a bucket.
    private static int entryPosition(int idx) {
        return (idx << 2) + idx;
    }

    @Override
    public boolean hasCrc() {
        return true;
    }

    /**
     * Walks buckets in order and the entries inside each; entryOffset counts ints and advances by
     * 5 per object.
     */
    public class EntryIterator extends BaseEntryIterator {
        public int bucketIndex;
        public int entryOffset;

        private EntryIterator() {
            super();
        }

        @Override
        public Entry createEntryWriter() {
            return new Entry() {
                @Override
                public void write() {
                    // next() has already moved entryOffset past the returned entry, so that
                    // entry's id starts 5 ints back.
                    writer.writeEntry(objectIds[bucketIndex], entryOffset - 5);
                }
            };
        }

        @Override
        public Entry next() {
            while (bucketIndex < objectIds.length) {
                if (entryOffset < objectIds[bucketIndex].length) {
                    // Turns the int position into a byte position in offsets, e.g. entryOffset 10
                    // is the third object and reads bytes 8 to 11.
                    int pos = entryOffset / 5 * 4;
                    final long offset32 = BigEndianCodec
                            .readUnsignedInt(offsets[bucketIndex], pos);
                    entry.offset = (offset32 & LARGE_OFFSET_FLAG) != 0
                            ? BigEndianCodec
                            .readUnsignedLong(largeOffsets,
                                    (int) (offset32 & ~LARGE_OFFSET_FLAG) * 8)
                            : offset32;
                    entryOffset += 5;
                    entriesRead++;
                    return entry;
                } else {
                    // An empty or finished bucket resets the position and moves on; past the last
                    // bucket the iterator is exhausted.
                    entryOffset = 0;
                    bucketIndex++;
                }
            }
            throw new NoSuchElementException();
        }
    }
}
