/*
 * Abstract JGit Transport that adds one static ConnectionFactory shared by every subclass,
 * starting as a DefaultConnectionFactory. setDefaultFactory replaces it for all later
 * getDefaultFactory callers, and both constructors pass straight through to Transport.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public abstract class TransportFactoryHolder extends Transport {
    public static ConnectionFactory defaultFactory = new DefaultConnectionFactory();

    public static void setDefaultFactory(ConnectionFactory factory) {
        defaultFactory = factory;
    }

    public static ConnectionFactory getDefaultFactory() {
        return defaultFactory;
    }

    public TransportFactoryHolder(Repository local, URIish uri) {
        super(local, uri);
    }

    public TransportFactoryHolder(URIish uri) {
        super(uri);
    }
}
