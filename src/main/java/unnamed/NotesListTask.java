/*
 * Lists every note stored under a notes ref, refs/notes/commits unless setRefName changes it. call
 * parses the commit the ref points to, reads it into a NoteMap and copies each note into a new
 * list. A ref that does not exist gives an empty list. IOException from reading the ref or objects
 * is rethrown as JGitInternalException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Show notes list command on a repository.
 *
 */
public class NotesListTask extends GitCommand<List<Note>> {
	private String refName = "refs/notes/commits";

	/**
	 * Constructor for NotesListTask
	 *
	 * @param repo the repository
	 */
	public NotesListTask(Repository repo) {
		super(repo);
	}

	@Override
	public List<Note> call() throws GitAPIException {
		checkCallable();
		List<Note> list = new ArrayList<>();

		// Starts empty so that when the ref is missing the loop below adds nothing.
		NoteMap map = NoteMap.newEmptyMap();
		try (RevWalk walk = new RevWalk(repo)) {
			Ref ref = repo.findRef(refName);
			if (ref != null) {
				RevCommit notesCommit = walk.parseCommit(ref.getObjectId());
				map = NoteMap.read(walk.getObjectReader(), notesCommit);
			}
			for (Note n : map)
				list.add(n);
		} catch (IOException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
		return list;
	}

	/**
	 * @param notesRef Notes ref to use
	 * @return {@code this}
	 */
	public NotesListTask setRefName(String notesRef) {
		checkCallable();
		this.refName = notesRef;
		return this;
	}
}
