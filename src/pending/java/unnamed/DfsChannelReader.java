/*
 * Pack reader whose bytes come from a DFS object database channel through a shared block cache.
 * The constructors take block size and file length from the repository only when positive,
 * otherwise keeping the default block size and -1 for an unknown length. openChannel wraps a
 * DfsReadableChannel, which opens its handle lazily and fills in an unknown length on the first
 * size call. A read returns a slice of a cached block or copies the range into a new buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;

public class DfsChannelReader extends PackReader {
    public DfsChannelReader(PackRepository option) {
        this(ShardedCache.getInstance(), option);
    }

    public PackRepository getOptions() {
        return this.repository;
    }

    public ChannelStream openChannel(CacheConfigSource context) throws IOException {
        return new ChannelStream(new DfsReadableChannel(this, this.loader, context));
    }

    public DfsChannelReader(ShardedCache shardedCache, PackRepository packRepository) {
        super(shardedCache, packRepository, PackName.DEFAULT);
        // Non-positive block sizes are ignored, leaving the block size the superclass set.
        int blockSize = packRepository.getBlockSize(PackName.DEFAULT);
        if (blockSize > 0) {
            setBlockSize(blockSize);
        }
        long fileLength = packRepository.getFileLength(PackName.DEFAULT);
        long j = -1;
        // Lengths of zero or below are stored as -1, e.g. 0 becomes -1, which makes size() ask the
        // channel instead of returning 0.
        if (0 < fileLength) {
            j = fileLength;
        }
        this.fileLength = j;
    }

    public static final class DfsReadableChannel extends ByteSource {
        private final ShardedCache cache;
        private SeekableReadChannel channelHandle;
        private final CacheConfigSource context;
        private final DfsChannelReader owner;
        /**
         * Stays zero until advise sees a positive configured limit; read only uses it when
         * positive.
         */
        private int readLimit;

        public DfsReadableChannel(DfsChannelReader owner, ShardedCache shardedCache, CacheConfigSource context) {
            this.owner = owner;
            this.cache = shardedCache;
            this.context = context;
        }

        private SeekableReadChannel openHandle() throws IOException {
            if (this.channelHandle == null) {
                DfsObjDatabase database = this.context.database;
                // Opened once and reused until close clears channelHandle.
                this.channelHandle = database.〇o8OOoO0bbzf(((PackReader) this.owner).repository, ((PackReader) this.owner).packName);
            }
            return this.channelHandle;
        }

        private boolean isBlockMissing(long j) {
            // Keyed by the owner's entry and the position aligned to a block start, so any
            // position inside an uncached block counts as missing.
            return this.cache.get2(((PackReader) this.owner).entry, this.owner.alignToBlock(j)) == null;
        }

        // Supplies the channel to the cache when a block has to be loaded.
        private SeekableReadChannel openHandleForRead() throws IOException {
            return openHandle();
        }

        @Override
        public void advise(long j, long j2) {
            int getReadLimit = this.context.getConfig().getReadLimit();
            if (0 < getReadLimit) {
                // Takes the smaller of the configured limit and the advised length j2 - j; e.g.
                // limit 8192 and range 1000 to 5000 gives 4000.
                this.readLimit = (int) Math.min(getReadLimit, j2 - j);
            }
        }

        @Override
        public void close() {
            ReadableByteChannel channel = this.channelHandle;
            if (channel != null) {
                try {
                    // An IOException from close is ignored; finally clears the handle either way,
                    // so a later read or size call reopens it.
                    channel.close();
                } catch (IOException e) {
                } finally {
                    this.channelHandle = null;
                }
            }
        }

        @Override
        public long size() throws IOException {
            DfsChannelReader reader = this.owner;
            long j = reader.fileLength;
            // A non-negative length is returned as is; otherwise the channel's size is stored on
            // the owner, so later calls and other channels of the same reader skip the lookup.
            if (j >= 0) {
                return j;
            }
            long size = openHandle().size();
            reader.fileLength = size;
            return size;
        }

        @Override
        public ByteBuffer read(long j, int i) throws IOException {
            // Only when no handle is open yet, readLimit is positive and the block at j is not
            // cached does the new handle get truncate(readLimit) before the cache load.
            if (this.channelHandle == null && 0 < this.readLimit && isBlockMissing(j)) {
                openHandle().truncate(this.readLimit);
            }
            CachedBlock block = this.cache.getOrLoad(this.owner, j, this.context, () -> openHandleForRead());
            // The slice path needs the block to start exactly at j and hold at least i bytes; e.g.
            // a block at offset 4096 read at 4100 falls through to the copy below.
            if (block.offset == j && block.getLength() >= i) {
                return block.slice(i);
            }
            byte[] bArr = new byte[i];
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            ((Buffer) wrap).position(this.context.readInto(this.owner, j, bArr, 0, i));
            return wrap;
        }
    }
}
