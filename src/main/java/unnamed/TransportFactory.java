/*
 * Holds a process-wide TransportFactory chosen by ServiceLoader when the class initializes: the
 * first provider found, or null if none is registered. setInstance swaps in a given factory or, on
 * null, repeats the lookup. Subclasses open process connectors for a URI with credentials,
 * filesystem and timeout, and close them through closeConnection.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.ServiceLoader;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.SystemReader;

public abstract class TransportFactory {
    private static TransportFactory instance = loadService();

    public static TransportFactory getInstance() {
        return instance;
    }

    private static TransportFactory loadService() {
        ServiceLoader<TransportFactory> loader = ServiceLoader.load(TransportFactory.class);
        Iterator<TransportFactory> iter = loader.iterator();
        if (iter.hasNext()) {
            return iter.next();
        } else {
            return null;
        }
    }

    public abstract ProcessConnector openConnection(URIish uri, CredentialProvider credentialProvider, FS fs, int timeout) throws TransportException;

    public abstract String getProtocolName();

    public static String getUserName() {
        // The user.name property is read through SystemReader inside a privileged block, so a
        // replaced SystemReader can supply the value.
        return (String)AccessController.doPrivileged((PrivilegedAction<String>) () -> {
            return SystemReader.getInstance().getProperty("user.name");
        });
    }

    public static void setInstance(TransportFactory factory) {
        if (factory != null) {
            instance = factory;
        } else {
            instance = loadService();
        }

    }

    public void closeConnection(ProcessConnector connector) {
        connector.disconnect();
    }
}
