package unnamed;

import org.eclipse.jgit.transport.PushCertificate;

public interface NonceChecker {
	String generateNonce(GitRepository repository, long deviceAdvertisementNonceGenerationTime) throws IllegalStateException;

	PushCertificate.NonceStatus checkNonce(String sentNonce, String receivedNonce, GitRepository db, boolean strictHostCheck, int certNonceSlopLimit);
}
