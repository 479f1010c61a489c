/*
 * Callable that opens a repository through FileRepoBuilder and returns it wrapped in a Git. The
 * builder is configured from an optional git directory, work tree, bare flag and FS, and falls
 * back to the environment and then to user.dir. Each directory or bare setter validates the new
 * value against the others through checkDirectories before storing it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;

/**
 * Sets up a repository from the configured git directory and work tree.
 */
public class RepositoryInitTask implements Callable<Git> {
	private File directory;

	private boolean bare;

	private FS fs;

	private File workTree;

	/**
	 * With no work tree nothing is checked. A bare repository needs the directory to be null or
	 * equal to the work tree. A non-bare one needs them to differ; e.g. non-bare with directory
	 * and workTree both /r throws.
	 */
	private static void checkDirectories(File workTree,
			File directory, boolean bare) throws IllegalStateException {
		if (workTree == null)
			return;
		if (bare) {
			if (directory != null && !directory.equals(workTree))
				throw new IllegalStateException(MessageFormat.format(
							SettingsHolder.getInstance().bareMismatchMessage, directory, workTree));
		} else {
			if (directory != null && directory.equals(workTree))
				throw new IllegalStateException(MessageFormat
						.format(SettingsHolder.getInstance().nonBareMismatchMessage, directory, workTree));
		}
	}

	@Override
	public Git call() throws GitAPIException {
		try {
			RepoBuilder<FileRepoBuilder, Repository> repositoryBuilder = new FileRepoBuilder();
			if (bare)
				repositoryBuilder.setBare();
			if (fs != null)
				repositoryBuilder.setFS(fs);
			// Environment settings are read first, so an explicit directory set just below
			// overrides any git dir they supply.
			repositoryBuilder.readEnvironment();
			// Otherwise the field takes whatever the environment gave, possibly null, and the
			// work-tree branch below sees that value.
			if (directory != null)
				repositoryBuilder.setGitDir(directory);
			else
				directory = repositoryBuilder.getGitDir();

			if (workTree != null) {
				// For a bare repository the given work tree path itself becomes the git dir.
				if (bare)
					repositoryBuilder.setGitDir(workTree);
				else {
					repositoryBuilder.setWorkTree(workTree);
					// only set the directory if it has not been set explicitly
					if (directory == null)
						repositoryBuilder.setGitDir(new File(workTree,
								".git"));
				}
			} else {
				// Nothing located the repo: user.dir is used ("." if absent); bare uses that
				// folder itself, non-bare uses its .git child.
				if (repositoryBuilder.getGitDir() == null) {
					String cwd = ConfigManager3.getInstance()
						.getProperty("user.dir");
					if (cwd == null)
						cwd = ".";
					File cwdFile = new File(cwd);
					repositoryBuilder.setGitDir(bare ? cwdFile
							: new File(cwdFile, ".git"));
				} else if (!bare) {
					String cwd = ConfigManager3.getInstance()
							.getProperty("user.dir");
					if (cwd == null)
						cwd = ".";
					File cwdFile = new File(cwd);
					repositoryBuilder.setWorkTree(cwdFile);
				}
			}
			Repository repository = repositoryBuilder.build();
			// A repository whose config already says bare keeps that; otherwise the requested flag
			// is applied.
			if (!repository.getConfig().isBare())
				repository.setBare(bare);
			return new Git(repository, true);
		} catch (IOException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}

	/**
	 * Validates before storing, so a rejected call leaves every field unchanged.
	 */
	public RepositoryInitTask setWorkTree(File workTree) throws IllegalStateException {
		checkDirectories(workTree, directory, bare);
		this.workTree = workTree;
		return this;
	}

	/**
	 * The new bare flag is checked against the current work tree and directory.
	 */
	public RepositoryInitTask setBare(boolean bare) {
		checkDirectories(workTree, directory, bare);
		this.bare = bare;
		return this;
	}

	public RepositoryInitTask setFileSystem(FS fs) {
		this.fs = fs;
		return this;
	}

	/**
	 * The new directory is checked against the current work tree and bare flag.
	 */
	public RepositoryInitTask setDirectory(File directory) throws IllegalStateException {
		checkDirectories(workTree, directory, bare);
		this.directory = directory;
		return this;
	}
}
