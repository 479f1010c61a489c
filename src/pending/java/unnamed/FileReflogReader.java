/*
 * Reads one ref's log file at logs/<refName> under the repository directory and returns entries
 * newest first by walking backward from the file's end. Each call rereads the whole file; an
 * absent file gives null or an empty list.
 */
package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.internal.storage.file.ReflogEntryImpl;

public class FileReflogReader implements PageLoader {

    private File reflogFile;

    public FileReflogReader(Repository repository, String refName) {
        this.reflogFile = new File(repository.getDirectory(), "logs/" + refName);
    }

    @Override
    public ObjectRef getPage(int pageNum) throws IOException {
        if (pageNum < 0) {
            throw new IllegalArgumentException();
        }
        byte[] buffer;
        try {
            buffer = IoUtils.readFileBytes(reflogFile);
        } catch (FileNotFoundException e) {
            // Rethrown only when the file exists, so a missing log means no entries rather than an
            // error.
            if (reflogFile.exists()) {
                throw e;
            }
            return null;
        }
        int end = buffer.length;
        // Steps back over the final newline; RawParseUtils.prevLF returns the position just before
        // the newline it finds, so each line starts two bytes after the returned value.
        end = RawParseUtils.prevLF(buffer, end);
        int start = 0;
        int page = 0;
        while (end >= 0) {
            end = RawParseUtils.prevLF(buffer, end);
            if (pageNum == page) {
                // When end turns negative the oldest line was reached, and the entry starts at
                // start, which is 0.
                return new ReflogEntryImpl(buffer, end >= 0 ? end + 2 : start);
            }
            page++;
        }
        return null;
    }

    @Override
    public List<ObjectRef> getPageList(int size) throws IOException {
        byte[] buffer;
        try {
            buffer = IoUtils.readFileBytes(reflogFile);
        } catch (FileNotFoundException e) {
            if (reflogFile.exists()) {
                throw e;
            }
            return Collections.emptyList();
        }
        int end = buffer.length;
        end = RawParseUtils.prevLF(buffer, end);
        List<ObjectRef> result = new ArrayList<ObjectRef>();
        while (end >= 0 && size-- > 0) {
            end = RawParseUtils.prevLF(buffer, end);
            result.add(new ReflogEntryImpl(buffer, end < 0 ? 0 : end + 2));
        }
        return result;
    }

    @Override
    public ObjectRef getFirstPage() throws IOException {
        return getPage(0);
    }

    @Override
    public List<ObjectRef> getAllPages() throws IOException {
        return getPageList(Integer.MAX_VALUE);
    }
}
