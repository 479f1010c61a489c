/*
 * Wraps a source stream in a RecyclableBufferedInputStream that borrows buffers from an ArrayPool
 * and marks the start at construction. On rewind it resets to that mark and hands back the same
 * buffered object. RewinderFactory holds one pool and builds a fresh rewinder for each InputStream
 * it receives, so all of them draw from that pool.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.DataRewinder;

/** Wraps a stream so that it can be rewound to where it was wrapped. */
public final class InputStreamRewinder implements DataRewinder< InputStream>
{
	/**
	 * Read limit passed to mark: 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream mark
	 * contract, reset is only guaranteed while no more than this many bytes have been read since
	 * construction.
	 */
	private static final int MARK_LIMIT = 5 * 1024 * 1024;
	private final RecyclableBufferedInputStream bufferedStream;

	/** Wraps the given stream and marks its current position. */
	public InputStreamRewinder( InputStream is, ArrayPool byteArrayPool )
	{
		bufferedStream = new RecyclableBufferedInputStream( is, byteArrayPool );
		bufferedStream.mark( MARK_LIMIT );
	}

	public void releaseStream()
	{
		bufferedStream.fixMarkLimit();
	}

	@Override
	public void cleanup()
	{
		bufferedStream.release();
	}

	@NonNull
	@Override
	public InputStream rewindAndGet() throws IOException
	{
		// Every call returns the same wrapper, so rewinding moves the position for anyone still
		// holding an earlier result.
		bufferedStream.reset();
		return bufferedStream;
	}

	/**
	 * Factory for producing InputStreamRewinders from InputStreams.
	 */
	public static final class RewinderFactory implements DataRewinder.Factory< InputStream>
	{
		private final ArrayPool arrayPool;

		public RewinderFactory( ArrayPool byteArrayPool )
		{
			this.arrayPool = byteArrayPool;
		}

		@NonNull
		@Override
		public Class< InputStream> getDataClass()
		{
			return InputStream.class;
		}

		@NonNull
		@Override
		public DataRewinder< InputStream> build( InputStream data )
		{
			return new InputStreamRewinder( data, arrayPool );
		}
	}
}
