/*
 * Wraps another SSLSocketFactory so that every socket it creates passes through a subclass hook
 * before being returned. Each createSocket overload forwards its arguments unchanged to the
 * wrapped factory, casts the result to SSLSocket and hands it to prepareSocket. The cipher-suite
 * queries just report the wrapped factory's lists, so subclasses only supply the per-socket setup.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public abstract class DelegatingSSLSocketFactory extends SSLSocketFactory {
   private final SSLSocketFactory delegate;

   public DelegatingSSLSocketFactory(SSLSocketFactory delegate) {
      this.delegate = delegate;
   }

   /**
    * Subclass hook run on each new socket before any caller sees it; an IOException thrown here
    * propagates out of the createSocket call that produced the socket.
    */
   public abstract void prepareSocket(SSLSocket socket) throws IOException;

   /**
    * The cast assumes the wrapped factory returns SSLSocket instances; any other socket type fails
    * here with ClassCastException before prepareSocket runs.
    */
   private SSLSocket configureSocket(Socket s) throws IOException {
      SSLSocket socket = (SSLSocket)s;
      this.prepareSocket(socket);
      return socket;
   }

   public SSLSocket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      return this.configureSocket(this.delegate.createSocket(address, port, localAddress, localPort));
   }

   public String[] getDefaultCipherSuites() {
      return this.delegate.getDefaultCipherSuites();
   }

   public String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }

   public SSLSocket createSocket(String host, int port) throws IOException {
      return this.configureSocket(this.delegate.createSocket(host, port));
   }

   public SSLSocket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
      return this.configureSocket(this.delegate.createSocket(s, host, port, autoClose));
   }

   /**
    * The unconnected socket is also prepared here, so the hook runs before the caller connects it.
    */
   public SSLSocket createSocket() throws IOException {
      return this.configureSocket(this.delegate.createSocket());
   }

   public SSLSocket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
      return this.configureSocket(this.delegate.createSocket(host, port, localHost, localPort));
   }

   public SSLSocket createSocket(InetAddress address, int port) throws IOException {
      return this.configureSocket(this.delegate.createSocket(address, port));
   }
}
