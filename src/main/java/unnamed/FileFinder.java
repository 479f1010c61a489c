/*
 * Finds the file kept under a file name.
 */
package unnamed;

import java.io.File;

public interface FileFinder {
    File get(String fileName);
}
