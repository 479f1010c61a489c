package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;

/**
 * {@link NotesMerger} which concatenates the contents of the two conflicting
 * notes.
 */
public class NoteMerger implements NotesMerger {
    @Override
    public Note mergeNotes(Note base, Note ours, Note theirs, ObjectDatabase reader,
                           ObjectInserter inserter) throws IOException {
        if (ours == null)
            return theirs;
        if (theirs == null)
            return ours;
        if (ours.getData().equals(theirs.getData()))
            return ours;

        ObjectLoader our = reader.open(ours.getData());
        ObjectLoader their = reader.open(theirs.getData());

        try (MergedNoteStream mergedStream = new MergedNoteStream(our.openStream(), their.openStream())) {
            ObjectId blobSHA1 = inserter.writeStream(3, our.getSize() + their.getSize(), mergedStream);
            return new Note(ours, blobSHA1);
        }
    }
}
