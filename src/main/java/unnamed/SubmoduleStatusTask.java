/*
 * JGit command that walks the submodule entries in the repository index and maps each submodule
 * path to a SubmoduleStatus. If any paths were added through addPath, the walk is restricted to
 * those paths. buildStatus classifies each entry with a chain of checks: the modules path, the
 * config URL, whether the submodule repository opens, whether its HEAD resolves, and whether HEAD
 * equals the commit recorded in the index. IOException and ConfigInvalidException are wrapped in
 * JGitInternalException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.submodule.SubmoduleStatusType;
import org.eclipse.jgit.submodule.SubmoduleWalk;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.treewalk.filter.PathFilterGroup;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.submodule.SubmoduleStatus;

/**
 * Retrieve the status of each sub repository
 *
 */
public class SubmoduleStatusTask extends
		GitCommand<Map<String, SubmoduleStatus>> {

	/**
	 * Empty means no filter, so every submodule in the index is reported.
	 */
	private final Collection<String> paths = new ArrayList<>();

	/**
	 * <p>
	 * Constructor for SubmoduleStatusTask.
	 * </p>
	 *
	 * @param repo
	 *            the repository.
	 */
	public SubmoduleStatusTask(final Repository repo) {
		super(repo);
	}

	/**
	 * Checks run in order and the first that fails decides: no modules path gives MISSING; no
	 * config URL or no openable repo gives UNINITIALIZED.
	 */
	private SubmoduleStatus buildStatus(final SubmoduleWalk generator)
			throws IOException, ConfigInvalidException {
		ObjectId indexId = generator.getObjectId();
		String path = generator.getPath();
		if (generator.getModulesPath() == null)
			return new SubmoduleStatus(SubmoduleStatusType.MISSING, path,
					indexId);
		if (generator.getConfigUrl() == null)
			return new SubmoduleStatus(
					SubmoduleStatusType.UNINITIALIZED, path, indexId);

		// try-with-resources closes the opened submodule repository once its status is built.
		try (Repository subRepo = generator.getRepository()) {
			if (subRepo == null)
				return new SubmoduleStatus(SubmoduleStatusType.UNINITIALIZED, path, indexId);
			ObjectId headId = subRepo.resolve("HEAD");
			// HEAD that does not resolve counts as UNINITIALIZED, even though the repository
			// opened.
			if (headId == null)
				return new SubmoduleStatus(
						SubmoduleStatusType.UNINITIALIZED, path, indexId,
						headId);
			// E.g. the index records commit A while the submodule HEAD is at B: the result is
			// REV_CHECKED_OUT, carrying both ids.
			if (!headId.equals(indexId))
				return new SubmoduleStatus(
						SubmoduleStatusType.REV_CHECKED_OUT, path, indexId,
						headId);
			return new SubmoduleStatus(SubmoduleStatusType.INITIALIZED,
					path, indexId, headId);
		}
	}

	/**
	 * Add repository-relative submodule path of repository to check
	 *
	 * @param path
	 *            repository-relative path of submodule
	 * @return this command
	 */
	public SubmoduleStatusTask addPath(final String path) {
		paths.add(path);
		return this;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Get status of submodules
	 *
	 * @return map of submodule paths to status
	 */
	@Override
	public Map<String, SubmoduleStatus> call() throws GitAPIException {
		checkCallable();

		try (SubmoduleWalk generator = SubmoduleWalk.forIndex(repo)) {
			// The filter is only installed when paths were given.
			if (!paths.isEmpty())
				generator.setFilter(PathFilterGroup
						.createFromStrings(paths));
			Map<String, SubmoduleStatus> statuses = new HashMap<>();
			while (generator.next()) {
				SubmoduleStatus status = buildStatus(generator);
				// Keyed by submodule path; a later entry with the same path replaces an earlier
				// one.
				statuses.put(status.getPath(), status);
			}
			return statuses;
		} catch (IOException | ConfigInvalidException e) {
			// Checked I/O and config errors are rethrown unchecked, with the cause kept.
			throw new JGitInternalException(e.getMessage(), e);
		}
	}
}
