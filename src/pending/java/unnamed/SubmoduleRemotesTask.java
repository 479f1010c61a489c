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
		Ref head = repository.〇o〇0O〇0Obbzf("HEAD");
		if (head != null && head.〇o〇0O〇0Obbzf()) {
			Ref target = head.Oo0bbzf();
			String name = target.getName();
			return Repository.ooO00〇O00bbzf(name);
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
		O8〇oO8〇88bbzf();

		try (SubmoduleWalk generator = SubmoduleWalk.〇Ooobbzf(
				〇〇88o8〇〇obbzf)) {
			if (!paths.isEmpty()) {
				generator.O0o〇〇bbzf(PathFilterGroup.〇O8bbzf(paths));
			}
			Map<String, String> remotesCreated = new HashMap<>();
			StoredConfig cfg = 〇〇88o8〇〇obbzf.〇oO00Obbzf();
			while (generator.〇o0bbzf()) {
				String url = generator.〇8〇〇00bbzf();
				if (url != null) {
					String path = generator.getPath();
					cfg.O8O〇bbzf("submodule", path,
							"url", url);
					remotesCreated.put(path, url);
					// Point the submodule repository's remote at the same URL
					try (Repository subRepo = generator.〇0oo0〇obbzf()) {
						if (subRepo == null) {
							continue;
						}
						StoredConfig subConfig = subRepo.〇oO00Obbzf();
						String branch = resolveHeadBranch(subRepo);
						String remote;
						if (branch != null) {
							remote = subConfig.O〇oObbzf("branch", branch, "remote");
						} else {
							remote = null;
						}
						if (remote == null) {
							remote = "origin";
						}
						subConfig.O8O〇bbzf("remote", remote, "url", url);
						subConfig.O〇0880bbzf();
					}
				}
			}

			if (!remotesCreated.isEmpty()) {
				cfg.O〇0880bbzf();
			}

			return remotesCreated;
		} catch (IOException | ConfigInvalidException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}
}
