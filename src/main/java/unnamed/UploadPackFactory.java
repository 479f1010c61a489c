package unnamed;

import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;

/**
 * Creates a {@link org.eclipse.jgit.transport.UploadPack} based on a
 * repository and a request.
 *
 * @param <C>
 *            type of request.
 */
public interface UploadPackFactory<C> {
	/**
	 * Default factory which refuses to allow uploads to repositories.
	 */
	public static UploadPackFactory<?> DEFAULT_FACTORY = (req, db) -> {
		throw new ServiceNotEnabledException();
	};

	/**
	 * Create a new UploadPack instance.
	 *
	 * @param req
	 *            the request object, if any.
	 * @param db
	 *            the repository.
	 * @return the new {@link org.eclipse.jgit.transport.UploadPack}.
	 * @throws org.eclipse.jgit.transport.resolver.ServiceNotEnabledException
	 *             the upload service is not permitted for this caller.
	 * @throws org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException
	 *             the upload service or repository is not authorized for
	 *             this client.
	 */
	public UploadPack create(C req, Repository db)
			throws ServiceNotEnabledException,
			ServiceNotAuthorizedException;
}
