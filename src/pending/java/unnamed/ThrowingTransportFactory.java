package unnamed;

public final class ThrowingTransportFactory implements TransportFactory2 {
	public static final ThrowingTransportFactory INSTANCE = new ThrowingTransportFactory();

	@Override
	public final ProtocolHandle create(Object connection, Repository repository) {
		try {
			TransportFactory2.rejectCreate(connection, repository);
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
