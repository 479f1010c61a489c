package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Authenticator that caches credentials per host and port.
 */
public abstract class ProxyAuthenticator extends Authenticator {

	/** Currently known credentials. */
	private static final Collection<Credential> credentials = new CopyOnWriteArrayList<>();

	/**
	 * Add credentials for use as needed.
	 *
	 * @param credential
	 *            to add
	 */
	public static void addCredential(final Credential credential) {
		credentials.add(credential);
	}

	@Override
	public final PasswordAuthentication getPasswordAuthentication() {
		final String host = getRequestingHost();
		final int port = getRequestingPort();

		for (final Credential c : credentials) {
			if (c.host.equals(host) && c.port == port) {
				return c.toPasswordAuthentication();
			}
		}

		final PasswordAuthentication passwordAuthentication = requestCredentials();
		if (passwordAuthentication != null) {
			final Credential c = new Credential(host, port,
					passwordAuthentication.getUserName(),
					new String(passwordAuthentication.getPassword()));
			addCredential(c);
			return c.toPasswordAuthentication();
		}

		return null;
	}

	/**
	 * Obtain credentials when none are cached for the requesting host and
	 * port.
	 * <p>
	 * A non-null result is cached and returned to Java's networking stack.
	 *
	 * @return the credential to authenticate with, or null.
	 */
	public abstract PasswordAuthentication requestCredentials();

	/** Credentials for a host and port. */
	public static class Credential {
		/** Host the credential is related to. */
		public final String host;

		/** Port the credential is related to. */
		public final int port;

		/** Username for authentication. */
		public final String username;

		/** Password for authentication. */
		public final String password;

		/**
		 * Create a single credential for a host:port
		 *
		 * @param host
		 *            name of host
		 * @param port
		 *            number of port
		 * @param username
		 *            authentication username
		 * @param password
		 *            authentication password (in clear text)
		 */
		public Credential(final String host, final int port,
				final String username, final String password) {
			this.host = host;
			this.port = port;
			this.username = username;
			this.password = password;
		}

		public PasswordAuthentication toPasswordAuthentication() {
			return new PasswordAuthentication(username, password.toCharArray());
		}
	}
}
