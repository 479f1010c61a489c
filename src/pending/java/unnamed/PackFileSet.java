/*
 * Groups the pack files that go into a bundle, either given directly or named and resolved on
 * demand against a PackDirectory. getPackFiles resolves the names once into the packFiles cache,
 * which canReuse, getPackSize and writePacks all share. canReuse accepts an object only when its
 * representation lives in one of these exact pack instances.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class PackFileSet extends BundleInclude {
    private final PackDirectory packDirectory;
    private final String[] packNames;
    /**
     * Null until resolved when the set is built from names; set at construction when built from
     * files, and then packNames and packDirectory stay null and are never read.
     */
    private PackFile[] packFiles;

    public PackFileSet(PackDirectory packDirectory, List<String> packNames) {
        this.packDirectory = packDirectory;
        this.packNames = packNames.toArray(new String[packNames.size()]);
    }

    public PackFileSet(List<PackFile> packFiles) {
        this.packDirectory = null;
        this.packNames = null;
        this.packFiles = packFiles.toArray(new PackFile[packFiles.size()]);
    }

    private String getPackFilePath(String packName) {
        File packDir = packDirectory.getDirectory();
        String fileName = "pack-" + packName + ".pack";
        File packFile = new File(packDir, fileName);
        return packFile.getPath();
    }

    private PackFile[] getPackFiles() throws FileNotFoundException {
        // The array is stored only after every name resolves, so a missing pack throws and leaves
        // the cache null, and the next call tries again.
        if (packFiles == null) {
            PackFile[] files = new PackFile[packNames.length];
            for (int i = 0; i < packNames.length; i++) {
                files[i] = findPackFile(packNames[i]);
            }
            packFiles = files;
        }
        return packFiles;
    }

    private PackFile findPackFile(String name) throws FileNotFoundException {
        for (PackFile packFile : this.packDirectory.listPackFiles()) {
            if (name.equals(packFile.getName())) {
                return packFile;
            }
        }
        // The exception message is the path where the named pack was expected.
        throw new FileNotFoundException(getPackFilePath(name));
    }

    @Override
    public boolean canReuse(ObjectToPack otp, ObjectIdStatus idxStatus) {
        try {
            PackObjectRepresentation rep = (PackObjectRepresentation) idxStatus;
            PackFile[] packFiles = getPackFiles();
            for (PackFile packFile : packFiles) {
                // Matching is by reference identity with the resolved instances, not by name.
                if (rep.packFile == packFile) {
                    return true;
                }
            }
            return false;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    @Override
    public long getPackSize() throws IOException {
        long size = 0;
        for (PackFile packFile : getPackFiles()) {
            size += packFile.getSize();
        }
        return size;
    }

    public void writePacks(DataSink dataSink, ProgressMonitor2 monitor) throws IOException {
        PackFile[] packFiles = getPackFiles();
        for (PackFile packFile : packFiles) {
            packFile.writeTo(dataSink, monitor);
        }
    }
}
