package unnamed;

/**
 * Operation that takes a single {@code int} argument and may throw.
 *
 * @param <E> the exception to throw
 */
public interface ThrowingIntConsumer<E extends Throwable> {
	/**
	 * Performs this operation on the given argument.
	 *
	 * @param value the input argument
	 * @throws E the exception to throw
	 */
	void accept(int value) throws E;
}
