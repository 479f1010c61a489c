/*
 * Serves one incoming socket for a GitDaemon. It buffers the socket streams, reads the first
 * pkt-line as the service command, and passes control to the matching DaemonService, which reads
 * and writes through getInput and getOutput. The configured timeout bounds only the wait for that
 * first line. The remote address is not read from the socket; it is whatever setRemoteAddress last
 * stored.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class ServiceRequestHandler {
    private InputStream input;
    private final GitDaemon config;
    private InetAddress remoteAddress;
    private OutputStream output;

    public ServiceRequestHandler(GitDaemon config) {
        this.config = config;
    }

    public void handle(final Socket socket) throws IOException, ServiceNotEnabledException,
        ServiceNotAuthorizedException {
        this.input = new BufferedInputStream(socket.getInputStream());
        this.output = new BufferedOutputStream(socket.getOutputStream());


        // Timeout is configured in seconds
        if (this.config.getTimeout() > 0) {
            // For example, a timeout of 30 becomes 30000 ms. A value of 0 or less leaves the
            // socket timeout as it was.
            socket.setSoTimeout(this.config.getTimeout() * 1000);
        }


        // The command line may carry extra parameters after a double NUL
        String line = new PacketLineIn(input).readStringRaw();
        List<String> extraParameters = null;

        // For example, "git-upload-pack /r\0host=x\0\0version=2" gives extraParameters
        // [version=2]. Without a double NUL the list stays null.
        final int doubleNul = line.indexOf("\0\0");
        if (doubleNul != -1) {
            extraParameters = Arrays.asList(line.substring(doubleNul + 2).split("\0"));
        }

        // Everything from the first NUL onward is cut off, so the host part and any extras never
        // reach findService.
        final int nul1 = line.indexOf('\0');
        if (nul1 >= 0) {
            line = line.substring(0, nul1);
        }

        final DaemonService srv = this.getConfig().findService(line);
        // For an unknown service, nothing is written to the socket; the method just returns.
        if (srv == null) return;

        // Zero disables the read timeout, so the limit used for the command line does not cut off
        // a long-running service.
        socket.setSoTimeout(0);

        srv.handleRequest(this, line, extraParameters);

    }

    public void setRemoteAddress(InetAddress inetAddress) {
        this.remoteAddress = inetAddress;
    }


    public GitDaemon getConfig() {
        return this.config;
    }

    public InputStream getInput() {
        return this.input;
    }

    public OutputStream getOutput() {
        return this.output;
    }

    public InetAddress getRemoteAddress() {
        return this.remoteAddress;
    }
}
