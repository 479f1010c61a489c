package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.submodule.SubmoduleWalk;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.treewalk.filter.PathFilterGroup;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

/**
 * Use information from git-modules by copying it into this repositories
 * configuration file.
 *
 */
public class SubmoduleInitCommand extends GitCommand<Collection<String>> {

	private final Collection<String> paths;

	/**
	 * Creates a new initialize command for a repository
	 *
	 * @param repo
	 *            repository whose submodules are initialized
	 */
	public SubmoduleInitCommand(Repository repo) {
		super(repo);
		paths = new ArrayList<>();
	}

	/**
	 * Restrict command operation to this submodule. If no paths are set on
	 * this command then all submodules are initialize.
	 *
	 * @param path
	 *            to submodule within this repository to initialize.
	 * @return {@code this}
	 */
	public SubmoduleInitCommand addPath(String path) {
		this.paths.add(path);
		return this;
	}

	@Override
	public Collection<String> call() throws GitAPIException {
		checkCallable();

		try (SubmoduleWalk walk = SubmoduleWalk.forIndex(repo)) {
			if (!paths.isEmpty())
				walk.setFilter(PathFilterGroup.createFromStrings(paths));
			StoredConfig config = repo.getConfig();
			List<String> initialized = new ArrayList<>();
			while (walk.next()) {
				// Skip entries for which the walk already reports a value
				if (walk.getConfigUrl() != null) {
					continue;
				}
				String name = walk.getModuleName();
				String url = walk.getRemoteUrl();
				String update = walk.getModulesUpdate();
				String path = walk.getPath();
				if (url != null)
					config.setString("submodule", name,
							"url", url);
				if (update != null)
					config.setString("submodule", name,
							"update", update);
				if (url != null || update != null)
					initialized.add(path);
			}

			if (!initialized.isEmpty())
				config.save();
			return initialized;
		} catch (IOException | ConfigInvalidException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}

}
