package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;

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
		O8〇oO8〇88bbzf();
		List<Note> list = new ArrayList<>();

		NoteMap map = NoteMap.O〇80Oo0Obbzf();
		try (RevWalk walk = new RevWalk(〇〇88o8〇〇obbzf)) {
			Ref ref = 〇〇88o8〇〇obbzf.OO〇8bbzf(refName);
			if (ref != null) {
				RevCommit notesCommit = walk.〇〇0〇88bbzf(ref.O8〇oO8〇88bbzf());
				map = NoteMap.〇8〇0bbzf(walk.〇obbzf(), notesCommit);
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
		O8〇oO8〇88bbzf();
		this.refName = notesRef;
		return this;
	}
}
