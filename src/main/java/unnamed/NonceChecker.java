/*
 * Contract for creating a push-certificate nonce for a repository and later rating a received
 * nonce against the sent one as a PushCertificate.NonceStatus.
 */
package unnamed;

import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.lib.Repository;

public interface NonceChecker {
	String generateNonce(Repository repository, long deviceAdvertisementNonceGenerationTime) throws IllegalStateException;

	PushCertificate.NonceStatus checkNonce(String sentNonce, String receivedNonce, Repository db, boolean strictHostCheck, int certNonceSlopLimit);
}
