/*
 * Declares iteration over media chunks, each with start and end times and an ExoPlayer DataSpec,
 * walked by next and rewound by reset. EMPTY is one shared instance that reports itself ended from
 * the start.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.NoSuchElementException;

/**
 * An iterator over chunks, each described by a {@link DataSpec} and its start and end times.
 */
public interface MediaChunkIterator {
	/** Returns the start time of the current chunk. */
	long getStartTimeUs();
	
	/** Returns the end time of the current chunk. */
	long getEndTimeUs();
	
	/** Returns the data spec of the current chunk. */
	DataSpec getDataSpec();
	
	/**
	 * Advances the iterator to the next chunk.
	 *
	 * @return whether the iterator advanced.
	 */
	boolean next();
	
	/** Resets the iterator. */
	void reset();
	
	/** Returns whether the iterator is past its last chunk. */
	boolean isEnded();
	
	/** An empty {@link MediaChunkIterator}. */
	MediaChunkIterator EMPTY = new MediaChunkIterator() {
		
		@Override
		public DataSpec getDataSpec() {
			// EMPTY never has a current chunk, so every accessor throws NoSuchElementException
			// instead of returning a made-up value.
			throw new NoSuchElementException();
		}
		
		@Override
		public long getStartTimeUs() {
			throw new NoSuchElementException();
		}
		
		@Override
		public long getEndTimeUs() {
			throw new NoSuchElementException();
		}
		
		@Override
		public boolean next() {
			// There is no chunk to move to, so next reports false on every call and isEnded stays
			// true.
			return false;
		}
		
		@Override
		public void reset() {
			// Do nothing.
		}
		
		@Override
		public boolean isEnded() {
			return true;
		}
	};
}
