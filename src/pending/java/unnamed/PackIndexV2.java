/*
 * Loads a pack index into memory as one byte array per leading object-id byte and answers object
 * and offset lookups from it. The constructor reads a 256-entry cumulative fanout table, then a
 * block of 24-byte entries for each non-empty bucket, then the trailing checksum. Each entry is a
 * 4-byte big-endian offset followed by a 20-byte object id. findOffset and collectAbbreviated
 * binary-search within the one bucket chosen by the id's first byte. getObjectId and getOffset map
 * a global position to a bucket through findBucket.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Reads a pack index whose entries hold a 4-byte offset followed by the object id.
 */
public class PackIndexV2 extends PackIndex2 {
	private final static int BUFFER_SIZE = 1024;
	private final long[] fanout;

	public byte[][] names;

	private long objectCount;

	public PackIndexV2(InputStream fd, byte[] packChecksum)
			throws CorruptObjectException, IOException {
		// The bytes passed as packChecksum are taken as the start of the fanout table, so only the
		// rest of the 1024 bytes is read from the stream.
		byte[] firstReads = new byte[BUFFER_SIZE];
		System.arraycopy(packChecksum, 0, firstReads, 0, packChecksum.length);

		IoUtils.readFully(fd, firstReads, packChecksum.length, BUFFER_SIZE - packChecksum.length);
		fanout = new long[256];
		// Each fanout entry k is the unsigned count of objects whose first id byte is at most k.
		for (int k = 0; k < fanout.length; k++)
			fanout[k] = BigEndianCodec.readUnsignedInt(firstReads, k * 4);

		names = new byte[fanout.length][];
		for (int k = 0; k < fanout.length; k++) {
			final long cnt;
			if (k == 0)
				cnt = fanout[k];
			else
				cnt = fanout[k] - fanout[k - 1];
			// Empty buckets keep a null array, which the lookups treat as no match and the
			// iterator skips.
			if (cnt <= 0)
				continue;
			final long n = cnt * 24;
			// The check keeps the array size within what Java can allocate. For example, a bucket
			// of 89,478,485 entries needs 2,147,483,640 bytes and is rejected.
			if (n > Integer.MAX_VALUE - 8) // keep below the largest allocatable array size
				throw new IOException(JGitText.get().indexFileIsTooLargeForJgit);
			names[k] = new byte[(int) n];
			IoUtils.readFully(fd, names[k], 0, names[k].length);
		}

		// The last cumulative fanout entry is the total object count.
		objectCount = fanout[255];

		IoUtils.readFully(fd, checksum = new byte[Constants.OBJECT_ID_LENGTH], 0,
				checksum.length);
	}

	@Override
	public boolean hasCRC32Support() {
		return false;
	}

	private static int entryOffset(final int mid) {
		// Gives the offset of entry mid's object id, just past its 4-byte offset; for example,
		// entry 2 starts at byte 48 and its id at byte 52.
		return mid * 24 + 4;
	}

	private int getRelativeIndex(long position, int bucket) {
		return (int) (position - (bucket > 0 ? fanout[bucket - 1] : 0));
	}

	private int findBucket(long position) {
		// Searches for position + 1 because fanout holds cumulative counts, and a hit means
		// several buckets end at the same count, so it steps back to the first. With fanout
		// 0,3,3,5, position 2 finds 3 at index 1 or 2 and settles on bucket 1. Position 3 misses
		// 4, and the insertion point gives bucket 3.
		int index = Arrays.binarySearch(fanout, position + 1);
		if (index >= 0) {
			final long mid = fanout[index];
			while (index > 0 && mid == fanout[index - 1])
				index--;
		} else {
			index = -1 - index;
		}
		return index;
	}

	@Override
	public long findOffset(final AbbreviatedKey key) {
		final int levelOne = key.getFirstByte();
		byte[] data = names[levelOne];
		if (data == null)
			return -1;

		// A non-null bucket holds at least one entry, so running the do-while body once is valid.
		int high = data.length / 24;
		int low = 0;
		do {
			int mid = (low + high) >>> 1;
			final int mid_abbrev = entryOffset(mid);
			final int cmp;

			cmp = key.compareTo(data, mid_abbrev);
			if (cmp < 0)
				high = mid;
			else if (cmp == 0) {
				// the 4-byte offset precedes the object id
				final int ofs = mid_abbrev - 4;
				long h = 0;
				h = h << 8 | (data[ofs + 0] & 0xff);
				h = h << 8 | (data[ofs + 1] & 0xff);
				h = h << 8 | (data[ofs + 2] & 0xff);
				h = h << 8 | (data[ofs + 3] & 0xff);
				return h;
			} else
				low = mid + 1;
		} while (low < high);
		return -1;
	}

	@Override
	public ObjectId getObjectId(long position) {
		final int levelOne = findBucket(position);
		final int p = entryOffset(getRelativeIndex(position, levelOne));
		return ObjectId.fromRaw(names[levelOne], p);
	}

	@Override
	public void collectAbbreviated(Set<ObjectId> matches, AbbreviatedObjectId abbreviatedObjectId, int limit) throws IOException {
		final byte[] data = names[abbreviatedObjectId.getFirstByte()];
		if (data == null)
			return;

		final int max = data.length / 24;
		int low = 0;
		int high = max;
		do {
			final int mid = (low + high) >>> 1;
			final int mid_abbrev = entryOffset(mid);
			final int cmp;
			cmp = abbreviatedObjectId.prefixCompare(data, mid_abbrev);
			if (cmp < 0)
				high = mid;
			else if (cmp == 0) {
				// 定位到第一个
				int tmp = mid;
				while (tmp > 0 && abbreviatedObjectId.prefixCompare(data, entryOffset(tmp - 1)) == 0)
					tmp--;
				for (int i = tmp; i < max; ++i) {
					if (abbreviatedObjectId.prefixCompare(data, entryOffset(i)) == 0) {
						matches.add(ObjectId.fromRaw(data, entryOffset(i)));
						// Returns only once the set grows past limit, so up to limit + 1 matches
						// can be collected.
						if (matches.size() > limit) {
							return;
						}
					} else {
						break;
					}
				}
				return;
			} else
				low = mid + 1;
		} while (low < high);
	}

	@Override
	public Iterator<MutableEntry2> iterator() {
		return new EntryIterator();
	}

	public class EntryIterator extends PackIndex2.AbstractEntryIterator {
		public int bucket;

		public int entryPos;

		private EntryIterator() {
		}

		@Override
		public MutableEntry2 newEntry() {
			return new MutableEntry2() {
				@Override
				public void loadId() {
					// entryPos already points past the entry returned by next, so subtracting 20
					// lands on its id (24 - 20 = 4 for the first entry). Calling loadId after a
					// later next reads that later entry's id.
					idBuffer.fromRaw(names[bucket], entryPos - Constants.OBJECT_ID_LENGTH);
				}
			};
		}

		@Override
		public MutableEntry2 next() {
			while (bucket < names.length) {
				// Null and fully read buckets are skipped before reading the offset that begins
				// the next entry.
				if (names[bucket] == null || entryPos == names[bucket].length) {
					entryPos = 0;
					bucket++;
					continue;
				}
				entry.offset = BigEndianCodec.readUnsignedInt(names[bucket], entryPos);
				entryPos += 24;
				returnedNumber++;
				return entry;
			}
			throw new NoSuchElementException();
		}
	}

	@Override
	public long getOffset(long position) {
		final int levelOne = findBucket(position);
		final int levelTwo = getRelativeIndex(position, levelOne);
		// The offset is the first 4 bytes of the entry, so it is read at levelTwo * 24 rather than
		// at entryOffset.
		return BigEndianCodec.readUnsignedInt(names[levelOne], levelTwo * 24);
	}

	@Override
	public long getObjectCount() {
		return objectCount;
	}

	@Override
	public long getCountOf64BitOffsets() {
		long n = 0;
		// Offsets are read as unsigned 4-byte values, so this scans every entry and counts those
		// at or above Integer.MAX_VALUE.
		for (final MutableEntry2 me : this)
			if (me.getOffset() >= Integer.MAX_VALUE)
				n++;
		return n;
	}

	@Override
	public long findPosition(AbbreviatedKey key) {
		throw new UnsupportedOperationException();
	}
}
