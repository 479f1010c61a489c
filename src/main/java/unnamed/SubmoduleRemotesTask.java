package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.submodule.SubmoduleWalk;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.treewalk.filter.PathFilterGroup;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

/**
 * A class used to automatically configure local git repo submodules.
 *
 */
public class SubmoduleRemotesTask extends GitCommand<Map<String, String>> {

	private final Collection<String> paths = new ArrayList<>();

	/**
	 * @param repo the repository
	 */
	public SubmoduleRemotesTask(Repository repo) {
		super(repo);
	}

	/**
	 * Resolves the currently checked out branch, returns <code>null</code> if
	 * no branch is currently checked out or the HEAD of the repository refers
	 * to a detached commit.
	 *
	 * @param repository
	 * @return branch name, <code>null</code> if no branch is currently checked
	 *         out or the HEAD of the repository refers to a detached commit.
	 * @throws IOException
	 */
	public String resolveHeadBranch(Repository repository) throws IOException {
		Ref head = repository.exactRef("HEAD");
		if (head != null && head.isSymbolic()) {
			Ref target = head.getLeaf();
			String name = target.getName();
			return Repository.shortenRefName(name);
		}
		return null;
	}

	/**
	 * Add a submodule (path) to the setupremotes command... By default, all the
	 * modules are processed.
	 *
	 * @param path
	 *            relative path to submodule
	 * @return this command
	 */
	public SubmoduleRemotesTask addPath(String path) {
		paths.add(path);
		return this;
	}

	@Override
	public Map<String, String> call() throws GitAPIException {
		checkCallable();

		try (SubmoduleWalk generator = SubmoduleWalk.forIndex(
				repo)) {
			if (!paths.isEmpty()) {
				generator.setFilter(PathFilterGroup.createFromStrings(paths));
			}
			Map<String, String> remotesCreated = new HashMap<>();
			StoredConfig cfg = repo.getConfig();
			while (generator.next()) {
				String url = generator.getRemoteUrl();
				if (url != null) {
					String path = generator.getPath();
					cfg.setString("submodule", path,
							"url", url);
					remotesCreated.put(path, url);
					// Point the submodule repository's remote at the same URL
					try (Repository subRepo = generator.getRepository()) {
						if (subRepo == null) {
							continue;
						}
						StoredConfig subConfig = subRepo.getConfig();
						String branch = resolveHeadBranch(subRepo);
						String remote;
						if (branch != null) {
							remote = subConfig.getString("branch", branch, "remote");
						} else {
							remote = null;
						}
						if (remote == null) {
							remote = "origin";
						}
						subConfig.setString("remote", remote, "url", url);
						subConfig.save();
					}
				}
			}

			if (!remotesCreated.isEmpty()) {
				cfg.save();
			}

			return remotesCreated;
		} catch (IOException | ConfigInvalidException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}
}
