package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * The "test://" protocol for in-memory Transports.
 * <p>
 * Instances can be configured to create connections using arbitrary factories.
 * New Transports are registered using the {@link #registerConnection} method.
 *
 * @param <C>
 *            the type containing connection state.
 */
public class TestTransportProtocol<C> extends TransportProtocol {
	public final UploadPackFactory<C> connectionFactory;

	public final TransportFactory2<C> transportFactory;

	private static final String SCHEME = "test";

	private final HashMap<URIish, ConnectionEntry> connections;

	private static BasePackFetchConnection.u3007Ooobbzf sharedConnectionOverride;

	/**
	 * Construct a new transport protocol for testing.
	 *
	 * @param connectionFactory
	 *            factory passed to the connections opened by
	 *            {@link TestTransport#o〇88bbzf()}.
	 * @param transportFactory
	 *            factory passed to the connections opened by
	 *            {@link TestTransport#OO880bbzf()}.
	 */
	public TestTransportProtocol(final UploadPackFactory<C> connectionFactory,
			final TransportFactory2<C> transportFactory) {
		this.connectionFactory = connectionFactory;
		this.transportFactory = transportFactory;
		this.connections = new HashMap<>();
	}

	/**
	 * Get the connection override for testing.
	 *
	 * @return the connection override
	 */
	public static BasePackFetchConnection.u3007Ooobbzf getSharedConnectionOverride() {
		return sharedConnectionOverride;
	}

	/**
	 * Set the connection override for testing.
	 *
	 * @param override
	 *            the connection override
	 */
	public static void setSharedConnectionOverride(final BasePackFetchConnection.u3007Ooobbzf override) {
		sharedConnectionOverride = override;
	}

	@Override
	public Set<URIishField> Oo0bbzf() {
		return Collections.emptySet();
	}

	/**
	 * Add a new connection for an in-memory transport.
	 *
	 * @param content
	 *            connection state associated with the new URIish.
	 * @param serverSettings
	 *            the repository handed to the connections opened for the
	 *            new URIish.
	 * @return the new URIish to identify this connection.
	 */
	public synchronized URIish registerConnection(final C content,
			final Repository serverSettings) {
		final URIish u;
		try {
			final int id = connections.size();
			u = new URIish(SCHEME + "://test/conn" + id);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}

		connections.put(u, new ConnectionEntry(content, serverSettings));

		return u;
	}

	@Override
	public Transport 〇00oOOobbzf(final URIish u, final Repository local,
			final String remoteName)
			throws NotSupportedException, TransportException {
		final ConnectionEntry entry = connections.get(u);
		if (entry == null) {
			throw new NotSupportedException(MessageFormat
					.format(JGitText.get().uriNotFound, u));
		}
		return new TestTransport(local, u, entry);
	}

	@Override
	public Set<URIishField> 〇Obbzf() {
		return EnumSet.of(URIishField.HOST, URIishField.PATH);
	}

	@Override
	public String 〇oObbzf() {
		return SettingsHolder.getInstance().testProtocolName;
	}

	@Override
	public Set<String> 〇o〇0O〇0Obbzf() {
		return Collections.singleton(SCHEME);
	}

	/**
	 * A transport that connects to a registered in-memory connection.
	 */
	public class TestTransport extends Transport implements TransportConfig {
		private final ConnectionEntry entry;

		/**
		 * @param local
		 *            the local repository.
		 * @param u
		 *            unique URIish assigned to the connection.
		 * @param entry
		 *            the connection information
		 */
		public TestTransport(final Repository local, final URIish u,
				final ConnectionEntry entry) {
			super(local, u);
			this.entry = entry;
		}

		/** {@inheritDoc} */
		@Override
		public PushTransport OO880bbzf()
				throws NotSupportedException, TransportException {
			entry.settings.incrementOpen();

			return new TestFetchConnection<>(this, transportFactory,
					entry.connection, entry.settings);
		}

		/** {@inheritDoc} */
		@Override
		public PackPushSession o〇88bbzf()
				throws NotSupportedException, TransportException {
			entry.settings.incrementOpen();

			return new PipedUploadPackConnection<C>(this, connectionFactory,
					entry.connection, entry.settings) {
				@Override
				public BasePackFetchConnection.u3007Ooobbzf o〇0〇OoObbzf() {
					if (getSharedConnectionOverride() != null) {
						return getSharedConnectionOverride();
					}
					return super.o〇0〇OoObbzf();
				}
			};
		}

		@Override
		public void close() {
			// Do nothing.
		}
	}

	public class ConnectionEntry {
		public final C connection;

		public final Repository settings;

		/**
		 * @param connection
		 *            the connection state.
		 * @param settings
		 *            the repository handed to the connections.
		 */
		public ConnectionEntry(final C connection,
				final Repository settings) {
			this.connection = connection;
			this.settings = settings;
		}
	}
}
