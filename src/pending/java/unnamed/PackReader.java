package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.PackInvalidException;

/**
 * Base for a file that is read in fixed-size blocks through a shared block cache.
 */
public abstract class PackReader {
	/** If {@code true}, the file is known to be corrupt and no block is read. */
	public volatile boolean corrupt;

	/** Cause passed to {@link PackInvalidException} once {@link #corrupt} is set. */
	public volatile Exception failure;

	/** Size of a cache block; {@code 0} until it has been determined. */
	public volatile int blockSize;

	/** Known length of the file; negative when it is not known yet. */
    public volatile long fileLength;

	/** Cache through which the blocks of this file are loaded. */
	public final ShardedCache loader;

    public final CacheKey entry;

    public final PackRepository repository;

    public final PackName packName;
	public PackReader(
            ShardedCache loader,
            PackRepository repository,
            PackName packName) {
		this.loader = loader;
		this.entry = repository.keyFor(packName);
		this.repository = repository;
		this.packName = packName;
	}

    
	public static long elapsedMicros(long startTime) {
		return (System.nanoTime() - startTime) / 1000L;
	}

	public static int readFully(SeekableReadChannel chan, ByteBuffer dst)
			throws IOException {
		while (chan.read(dst) > 0 && dst.hasRemaining()) {
			// continue
		}
		return dst.position();
	}

	public long alignToBlock(long pos) {
		int size = blockSize;
		if (size == 0) {
			size = loader.getSegmentWeight();
		}
		return (pos / size) * size;
	}

	public String getPackPath() {
		return repository.pathOf(packName);
	}

	public boolean isCorrupt() {
		return corrupt;
	}

	public void markCorrupt() {
		corrupt = true;
	}

	public int determineBlockSize(SeekableReadChannel chan) {
		int size = blockSize;
		if (size == 0) {
			size = chan.getStatus();
			if (size <= 0) {
				size = loader.getSegmentWeight();
			} else if (size < loader.getSegmentWeight()) {
				size = (loader.getSegmentWeight() / size) * size;
			}
			blockSize = size;
		}
		return size;
	}

	/**
	 * Reads the block containing the given position from the channel.
	 *
	 * @param position
	 *            offset within the file; rounded down to a block boundary.
	 * @param ctx
	 *            session whose statistics are updated.
	 * @param chan
	 *            channel to read the block from.
	 * @throws IOException
	 *             the block could not be read.
	 */
	public CachedBlock readBlockFrom(long position, CacheConfigSource ctx, SeekableReadChannel chan)
			throws IOException {
		if (corrupt) {
			throw new PackInvalidException(getPackPath(), failure);
		}

		ctx.stats.readCount++;
		long start = System.nanoTime();
		try {
			// Round the position down to a block boundary.
			int size = determineBlockSize(chan);
			position = (position / size) * size;

			long length = fileLength;
			if (length < 0) {
				length = chan.size();
				if (0 <= length) {
					fileLength = length;
				}
			}
			if (0 <= length && length < position + size) {
				size = (int) (length - position);
			}
			if (size <= 0) {
				throw new EOFException(MessageFormat.format(
					SdkConfig2.getInstance().thirdValue,
                    Long.valueOf(position),

					getPackPath(),
					Long.valueOf(0L),
					Long.valueOf(0L)));
			}

			byte[] buf = new byte[size];
			chan.position(position);
			int read = readFully(chan, ByteBuffer.wrap(buf, 0, size));
			ctx.stats.bytesRead += read;

			if (read != size) {
				if (0 <= length) {
					throw new EOFException(MessageFormat.format(
						SdkConfig2.getInstance().thirdValue,
                        Long.valueOf(position),

						getPackPath(),
						Integer.valueOf(size),
						Integer.valueOf(read)));
				}

				byte[] n = new byte[read];
				System.arraycopy(buf, 0, n, 0, read);
				buf = n;
			} else if (length < 0) {
				fileLength = chan.size();
			}

			return new CachedBlock(entry, position, buf);
		} finally {
			ctx.stats.readTimeMicros += elapsedMicros(start);
		}
	}

	/**
	 * Loads the block containing the given position through the cache,
	 * opening the file only when the block has to be read.
	 *
	 * @param position
	 *            offset within the file.
	 * @param ctx
	 *            session that can open the underlying file.
	 * @throws IOException
	 *             the block could not be read.
	 */
	public CachedBlock readBlock(long position, CacheConfigSource ctx) throws IOException {
		try (LazyChannel c = new LazyChannel(ctx, repository, packName)) {
			return loader.getOrLoad(this, position, ctx, c);
		}
	}

	public static class LazyChannel implements AutoCloseable, ShardedCache.ResourceOpener {

        private final CacheConfigSource session;

        private final PackRepository repository;

        private final PackName packName;
        private SeekableReadChannel channel;

		public LazyChannel(CacheConfigSource session, PackRepository repository, PackName packName) {
			this.session = session;
			this.repository = repository;
			this.packName = packName;
		}

		@Override
		public void close() throws IOException {
			if (channel != null) {
				channel.close();
			}
		}

		@Override
		public SeekableReadChannel get() throws IOException {
			if (channel == null) {
				channel = session.opener.open(repository, packName);
			}
			return channel;
		}
	}

	public void setBlockSize(int newSize) {
		blockSize = newSize;
	}
}
