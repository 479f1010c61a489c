/*
 * Looks up a file through a FileFinder and treats a null result and a nonexistent file alike,
 * returning null or false.
 */
package unnamed;

import java.io.File;

public final class FileLookupUtils {
    private FileLookupUtils() {
    }

    public static File findExistingFile(String fileName, FileFinder finder) {
        File temp = finder.get(fileName);
        return temp == null || !temp.exists() ? null:temp;
    }

    public static boolean deleteExistingFile(String fileName, FileFinder finder){
        File temp = finder.get(fileName);
        // Short-circuits, so delete is attempted only on an existing file, and its false result is
        // passed through.
        return temp!=null && temp.exists() && temp.delete();
    }
}
