/*
 * Hands out one shared Runnable whose run does nothing; the private constructor blocks instances,
 * and every getNoOp call returns that same object, so identity comparisons hold.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/** Holds a shared Runnable that does nothing when run(). */
@Beta
@GwtCompatible
public final class NoOpRunnable {
	private static final Runnable noOp = new Runnable() {
		@Override
		public void run() {}
	};
	
	private NoOpRunnable() {}
	
	/**
	 * Returns a {@link Runnable} whose {@link Runnable#run() run} method does nothing.
	 */
	public static Runnable getNoOp() {
		return noOp;
	}
}
