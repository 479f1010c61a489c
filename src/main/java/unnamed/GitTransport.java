/*
 * Connects JGit to a git daemon over a plain TCP socket. PROTOCOL handles the "git" scheme: it
 * requires a host and a path, allows a port, and builds a GitTransport from a URI. openFetch and
 * openPush each open a new socket through openSocket, wrap its streams, send a request line naming
 * git-upload-pack or git-receive-pack, and then read the refs the server advertises. Each
 * connection owns and closes its own socket, so the transport itself holds none.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.BasePackPushConnection;
import org.eclipse.jgit.transport.FetchConnection;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.transport.PacketLineOut;
import org.eclipse.jgit.transport.PushConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport through a git:// daemon running on a server.
 */
public class GitTransport extends AbstractTransport implements PackTransport {
	/** The default port for the <code>git-daemon</code>. */
	public static final int DEFAULT_PORT = 9418;

	/**
	 * Describes the scheme to JGit; both open methods return a new GitTransport, with or without a
	 * local repository.
	 */
	public static final TransportProtocol PROTOCOL;

	static {
		PROTOCOL = new TransportProtocol() {
			@Override
			public String getName() {
				return JGitText.get().transportProtoGitAnon;
			}

			@Override
			public Set<URIishField> getRequiredFields() {
				return Collections.unmodifiableSet(EnumSet.of(
					URIishField.HOST,
					URIishField.PATH));
			}

			@Override
			public Set<URIishField> getOptionalFields() {
				return Collections.unmodifiableSet(EnumSet
					.of(URIishField.PORT));
			}

			@Override
			public int getDefaultPort() {
				return DEFAULT_PORT;
			}

			@Override
			public Set<String> getSchemes() {
				return Collections.singleton("git"); //$NON-NLS-1$
			}

			@Override
			public Transport open(URIish uri, Repository local,
					String remoteName) throws NotSupportedException {
				return new GitTransport(local, uri);
			}

			@Override
			public Transport open(URIish uri) throws NotSupportedException,
				TransportException {
				return new GitTransport(uri);
			}
		};
	}

	@Override
	public PushConnection openPush() throws TransportException {
		return new ReceivePackConnection();
	}

	public GitTransport(Repository local, URIish uri) {
		super(local, uri);
	}

	public GitTransport(URIish uri) {
		super(uri);
	}

	public void writeRequestLine(String serviceName, PacketLineOut out)
			throws IOException {
		// Builds "<service> <path>\0host=<host>[:port]\0" and sends it as one packet line, then
		// flushes so the daemon receives it before any refs are read.
		final StringBuilder cmd = new StringBuilder();
		cmd.append(serviceName);
		cmd.append(' ');
		cmd.append(uri.getPath());
		cmd.append('\0');
		cmd.append("host="); //$NON-NLS-1$
		cmd.append(uri.getHost());
		// The port is appended only when it is explicit and not the default. For example, port
		// 9000 gives "host=h:9000", while an unset port or 9418 gives "host=h".
		if (uri.getPort() > 0 && uri.getPort() != DEFAULT_PORT) {
			cmd.append(":");//$NON-NLS-1$
			cmd.append(uri.getPort());
		}

		cmd.append('\0');
		out.writeString(cmd.toString());
		out.flush();
	}

	@Override
	public FetchConnection openFetch() throws TransportException {
		return new UploadPackConnection();
	}

	@Override
	public void close() {
		// No explicit connections are maintained.
	}

	public class UploadPackConnection extends BasePackFetchConnection {
		private Socket socket;

		public UploadPackConnection() throws TransportException {
			super(GitTransport.this);

			// The socket is opened before init; if openSocket throws, there is no socket yet to
			// close.
			socket = openSocket();

			try {
				InputStream in = socket.getInputStream();
				OutputStream out = socket.getOutputStream();
				init(new BufferedInputStream(in), new BufferedOutputStream(out));
				writeRequestLine("git-upload-pack", pckOut); //$NON-NLS-1$
			} catch (IOException e) {
				// Closing here releases the socket before the failure is rethrown as a
				// TransportException.
				close();
				throw new TransportException(uri,
					JGitText.get().remoteHungUpUnexpectedly,
					e);
			}

			// This must come after the request line, because the daemon advertises refs only in
			// reply to it.
			readAdvertisedRefs();
		}

		@Override
		public void close() {
			super.close();

			// Clearing the field in finally means a second close call skips the socket step.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException err) {
					// Ignore any close errors.
				} finally {
					socket = null;
				}
			}
		}
	}

	public Socket openSocket() throws TransportException {
		// Converts the timeout from seconds to milliseconds, so 5 becomes 5000. A timeout of zero
		// or less becomes 0, which Socket.connect treats as waiting with no limit.
		int connectionTimeout = (getTimeout() > 0) ? (getTimeout() * 1000) : 0;
		final int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_PORT;
		Socket sock = new Socket();
		IOException failure = null;
		try {
			InetAddress hostAddress = InetAddress.getByName(uri.getHost());
			// Binding to null picks an ephemeral local port and any local address before
			// connecting.
			sock.bind(null);
			sock.connect(new InetSocketAddress(hostAddress, port),
				connectionTimeout);
		} catch (IOException e) {
			failure = e;
			try {
				sock.close();
			} catch (IOException ignored) {
				// Ignore error closing a failed socket
			}
		}
		if (failure != null) {
			// An unknown host gets a fixed message with no cause, a refused connection keeps only
			// its message, and any other IOException keeps its cause.
			if(failure instanceof UnknownHostException) {
				throw new TransportException(uri, JGitText.get().unknownHost);
			}else if(failure instanceof ConnectException) {
				throw new TransportException(uri, failure.getMessage());
			}
			throw new TransportException(uri, failure.getMessage(), failure);
		}

		return sock;
	}

	public class ReceivePackConnection extends BasePackPushConnection {
		private Socket socket;

		public ReceivePackConnection() throws TransportException {
			super(GitTransport.this);

			socket = openSocket();

			try {
				InputStream in = socket.getInputStream();
				OutputStream out = socket.getOutputStream();
				init(new BufferedInputStream(in), new BufferedOutputStream(out));
				writeRequestLine("git-receive-pack", pckOut); //$NON-NLS-1$
			} catch (IOException e) {
				close();
				throw new TransportException(uri,
					JGitText.get().remoteHungUpUnexpectedly,
					e);
			}

			readAdvertisedRefs();
		}

		@Override
		public void close() {
			super.close();

			if (socket != null) {
				try {
					socket.close();
				} catch (IOException err) {
					// Ignore any close errors.
				} finally {
					socket = null;
				}
			}
		}
	}
}
