/*
 * Collects every ref under refs/tags/ from the repository's ref database and returns them sorted
 * by full ref name, as a one-shot JGit command.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * List tags in the repository.
 */
public class ListTagsTask extends GitCommand<List<Ref>> {

	/**
	 * Create the command
	 */
	public ListTagsTask(Repository repo) {
		super(repo);
	}

	@Override
	public List<Ref> call() throws GitAPIException {
		checkCallable();
		List<Ref> tags = new ArrayList<>();
		try (RevWalk revWalk = new RevWalk(repo)) {
			for (Ref tag : repo.getRefDatabase().getRefsByPrefix("refs/tags/")) {
				tags.add(tag);
			}
		} catch (IOException e) {
			// I/O failures from the ref database are rethrown as an unchecked JGit exception that
			// keeps the cause.
			throw new JGitInternalException(e.getMessage(), e);
		}
		// Plain String order on the full name, so "refs/tags/v10" sorts before "refs/tags/v2".
		Collections.sort(tags, (r1, r2) -> r1.getName().compareTo(r2.getName()));
		// Marks the command as used, so a second call fails in checkCallable. It is not reached
		// when the I/O exception is thrown.
		setCallable(false);
		return tags;
	}
}
