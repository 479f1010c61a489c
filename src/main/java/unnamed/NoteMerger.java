/*
 * Merges two conflicting notes on the same object by storing a new blob whose bytes are our note's
 * content followed by theirs. A missing side yields the other note, and notes with equal data IDs
 * yield ours.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.util.io.UnionInputStream;

/**
 * {@link NotesMerger} which concatenates the contents of the two conflicting
 * notes.
 */
public class NoteMerger implements org.eclipse.jgit.notes.NoteMerger {
    @Override
    public Note merge(Note base, Note ours, Note theirs, ObjectReader reader,
                           ObjectInserter inserter) throws IOException {
        // If both sides are null, this returns null.
        if (ours == null)
            return theirs;
        if (theirs == null)
            return ours;
        if (ours.getData().equals(theirs.getData()))
            return ours;

        ObjectLoader our = reader.open(ours.getData());
        ObjectLoader their = reader.open(theirs.getData());

        try (UnionInputStream mergedStream = new UnionInputStream(our.openStream(), their.openStream())) {
            // The declared size is the sum of both loader sizes, which matches the union stream
            // reading ours fully and then theirs. The new Note keeps the object that ours
            // annotates.
            ObjectId blobSHA1 = inserter.insert(3, our.getSize() + their.getSize(), mergedStream);
            return new Note(ours, blobSHA1);
        }
    }
}
