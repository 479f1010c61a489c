/*
 * Abstract JGit Transport base whose two constructors pass a local repository and URI, or a URI
 * alone, straight to Transport.
 */
package unnamed;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;

public abstract class AbstractTransport extends Transport {
	public AbstractTransport(Repository local, URIish uri) {
		super(local, uri);
	}

	public AbstractTransport(URIish uri) {
		super(uri);
	}
}
