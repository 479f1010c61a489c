/*
 * A ReceivePackFactory whose create asks ReceivePackFactory.DISABLED for a pack and rethrows
 * whatever it throws through sneakyThrow. Checked exceptions therefore escape undeclared, and no
 * ReceivePack is ever returned.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.resolver.ReceivePackFactory;

public final class ThrowingTransportFactory implements ReceivePackFactory<Object> {
	public static final ThrowingTransportFactory INSTANCE = new ThrowingTransportFactory();

	@Override
	public final ReceivePack create(Object connection, Repository repository) {
		try {
			((ReceivePackFactory<Object>) ReceivePackFactory.DISABLED).create(connection, repository);
			// If DISABLED returned normally, throw null raises a NullPointerException, which the
			// catch then rethrows.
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
