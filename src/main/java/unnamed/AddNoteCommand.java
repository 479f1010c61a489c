/*
 * Attaches a text note to a repository object by reading the commit that notesRef points to,
 * adding the note to its note map and writing a new notes commit in its place. The setters
 * configure the object, the message and the ref fluently before call runs. commitNote writes the
 * tree, inserts the commit and moves the ref. It is static, so it works with whatever walk and
 * inserter the caller passes in.
 */
package unnamed;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.revwalk.RevWalk;

import java.io.IOException;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;

public class AddNoteCommand extends GitCommand<Note> {
   private String message;
   private RevObject object;
   /**
    * Used unless setNotesRef is called.
    */
   private String notesRef = "refs/notes/commits";

   public AddNoteCommand(Repository repo) {
      super(repo);
   }

   /**
    * Author and committer both come from one identity built from the repository, so they always
    * match.
    */
   public static void commitNote(Repository repo, String notesRef, RevWalk walk, NoteMap map,
         RevCommit parent, ObjectInserter odi, String commitMessage) throws IOException {
      CommitBuilder builder = new CommitBuilder();

      builder.setTreeId(map.writeTree(odi));
      builder.setAuthor(new PersonIdent(repo));
      builder.setCommitter(builder.getAuthor());
      builder.setMessage(commitMessage);
      if (parent != null) {
         builder.addParentId(parent);
      }

      ObjectId commitId = odi.insert(builder);
      odi.flush();

      // The expected old id makes the ref move conditional. With a parent, the ref must still
      // point at it. Without one, the zero id means the ref must not exist yet, so a notes commit
      // written concurrently is not silently replaced.
      RefUpdate refUpdate = repo.updateRef(notesRef);
      if (parent != null) {
         refUpdate.setExpectedOldObjectId(parent);
      } else {
         refUpdate.setExpectedOldObjectId(ObjectId.zeroId());
      }

      refUpdate.setNewObjectId(commitId);

      refUpdate.update(walk);
   }

   public AddNoteCommand setMessage(String message) {
      this.checkCallable();
      this.message = message;
      return this;
   }

   public AddNoteCommand setNotesRef(String notesRef) {
      this.checkCallable();
      this.notesRef = notesRef;
      return this;
   }

   @Override
   public Note call() throws GitAPIException {
      this.checkCallable();
      NoteMap map = NoteMap.newEmptyMap();

      try {
         RevWalk walk = new RevWalk(this.repo);
         Throwable walkError = null;

         Note note;
         try {
            ObjectInserter odi = this.repo.newObjectInserter();
            Throwable inserterError = null;

            try {
               // When the ref is missing, the empty map created above is kept and the new commit
               // gets no parent.
               Ref notesRef = this.repo.exactRef(this.notesRef);
               RevCommit notesCommit = null;
               if (notesRef != null) {
                  notesCommit = walk.parseCommit(notesRef.getObjectId());
                  map = NoteMap.read(walk.getObjectReader(), notesCommit);
               }

               map.set(this.object, this.message, odi);
               commitNote(this.repo, this.notesRef, walk, map, notesCommit, odi, "Notes added by 'git notes add'");
               // The returned note is read back from the map after the commit is written.
               note = map.getNote(this.object);
            } catch (Throwable e) {
               inserterError = e;
               throw e;
            } finally {
               // If the body already failed, a close failure is added as suppressed so it does not
               // hide the original error; otherwise a close failure propagates.
               if (odi != null) {
                  if (inserterError != null) {
                     try {
                        odi.close();
                     } catch (Throwable closeError) {
                        inserterError.addSuppressed(closeError);
                     }
                  } else {
                     odi.close();
                  }
               }

            }
         } catch (Throwable e) {
            walkError = e;
            throw e;
         } finally {
            if (walkError != null) {
               try {
                  walk.close();
               } catch (Throwable closeError) {
                  walkError.addSuppressed(closeError);
               }
            } else {
               walk.close();
            }

         }

         return note;
      } catch (IOException e) {
         throw new JGitInternalException(e.getMessage(), e);
      }
   }

   public AddNoteCommand setObject(RevObject object) {
      this.checkCallable();
      this.object = object;
      return this;
   }
}
