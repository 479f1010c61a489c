/*
 * Wraps another SSLSocketFactory. Cipher suite queries go straight to the delegate. Each
 * createSocket overload asks the delegate for a socket and, when it is an SSLSocket, limits its
 * enabled protocols to one fixed list before returning it. HttpRequester uses this wrapper only
 * below API 20. Sockets that are not SSLSocket come back unchanged.
 */
package app.loader;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an {@link SSLSocketFactory} and restricts the enabled protocols of
 * every socket it creates to a fixed protocol list.
 */
public final class TlsProtocolSocketFactory extends SSLSocketFactory {

    /**
     * Holds a single protocol name from pgla.a and is shared by every instance.
     * SSLSocket.setEnabledProtocols throws IllegalArgumentException if a socket does not support
     * that name, and this fails socket creation.
     */
    private static final String[] enabledProtocols = new String[]{
            (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{})};

    /**
     * All sockets and cipher suite lists come from this factory. The wrapper adds only the
     * protocol restriction.
     */
    public final SSLSocketFactory delegate;

    public TlsProtocolSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an existing socket s, and autoClose is passed through so the delegate
     * decides whether closing the TLS socket closes s.
     */
    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket ssl = delegate.createSocket(s, host, port, autoClose);
        // The delegate may return a plain Socket, so the cast is guarded and such a socket is
        // returned without changes.
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(enabledProtocols);
        }
        return ssl;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(enabledProtocols);
        }
        return ssl;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(enabledProtocols);
        }
        return ssl;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ssl = delegate.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(enabledProtocols);
        }
        return ssl;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket ssl = delegate.createSocket(address, port, localAddress, localPort);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(enabledProtocols);
        }
        return ssl;
    }
}
