/*
 * Walks a working tree directory on disk for JGit. Each level lists its directory through the FS
 * with a mode strategy, and descending into a subdirectory builds a child iterator that shares the
 * parent's FS and strategy. The two strategies differ only in whether a directory holding a .git
 * child becomes a gitlink. u3007Ooobbzf is a standalone entry that captures a file's attributes
 * and mode when built.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.AbstractTreeIterator;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;
import org.eclipse.jgit.treewalk.WorkingTreeOptions;
import org.eclipse.jgit.util.FS;

public class st1 extends WorkingTreeIterator {
    public final File 〇OO〇〇〇0bbzf;
    public final FS 〇0oo0〇obbzf;
    public final st1.u3007O8bbzf Oo〇bbzf;

    /**
     * isDirNoGitLinks set means directories are never treated as gitlinks, so the strategy without
     * the .git check is chosen.
     */
    public st1(Repository repo) {
        this(repo, repo.getConfig().get(WorkingTreeOptions.KEY).isDirNoGitLinks()
                ? st1.u3007o0u3007o0bbzf.O8〇oO8〇88bbzf : st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
    }

    /**
     * Reads the fields set in the constructors, so those must be assigned before init calls this.
     */
    private WorkingTreeIterator.Entry[] Oo8O〇〇bbzf() {
        return 〇0oo0〇obbzf.list(〇OO〇〇〇0bbzf, Oo〇bbzf);
    }

    /**
     * The current entry must be a FileTreeIterator.FileEntry, or the cast throws.
     */
    public AbstractTreeIterator o〇8o〇0〇Obbzf() {
        return new st1(this, ((FileTreeIterator.FileEntry) current()).getFile(), 〇0oo0〇obbzf, Oo〇bbzf);
    }

    public File o〇bbzf() {
        return 〇OO〇〇〇0bbzf;
    }

    public File o〇〇bbzf() {
        return ((FileTreeIterator.FileEntry) current()).getFile();
    }

    /**
     * Uses the current entry's file, not the entry argument.
     */
    @Override
    public String readSymlinkTarget(WorkingTreeIterator.Entry entry) throws IOException {
        return 〇0oo0〇obbzf.readSymLink(o〇〇bbzf());
    }

    @Override
    public AbstractTreeIterator createSubtreeIterator(ObjectReader reader) throws IncorrectObjectTypeException, IOException {
        // An ignored directory with no index iterator to compare against is not descended; an
        // empty iterator stands in for its contents unless ignored directories are walked.
        if (!walksIgnoredDirectories() && isEntryIgnored() && getDirCacheIterator() == null) {
            return new EmptyTreeIterator(this);
        }
        return o〇8o〇0〇Obbzf();
    }

    @Override
    public byte[] idSubmodule(WorkingTreeIterator.Entry entry) {
        // Resolves the submodule id from this level's directory and the entry.
        return idSubmodule(o〇bbzf(), entry);
    }

    public st1(Repository repo, st1.u3007O8bbzf modeStrategy) {
        this(repo.getWorkTree(), repo.getFS(), repo.getConfig().get(WorkingTreeOptions.KEY), modeStrategy);
        // Runs after the delegating constructor has listed the top level, tying this iterator to
        // the repository as the root.
        initRootIterator(repo);
    }

    public st1(File file, FS fileSystem, WorkingTreeOptions options) {
        this(file, fileSystem, options, st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
    }

    public st1(File file, FS fileSystem, WorkingTreeOptions options, st1.u3007O8bbzf modeStrategy) {
        super(options);
        〇OO〇〇〇0bbzf = file;
        〇0oo0〇obbzf = fileSystem;
        Oo〇bbzf = modeStrategy;
        init(Oo8O〇〇bbzf());
    }

    public st1(st1 parent, File file, FS fileSystem) {
        this(parent, file, fileSystem, parent.Oo〇bbzf);
    }

    /**
     * super(parent) links this level to its parent iterator before the directory is listed.
     */
    public st1(WorkingTreeIterator parent, File file, FS fileSystem, st1.u3007O8bbzf modeStrategy) {
        super(parent);
        〇OO〇〇〇0bbzf = file;
        〇0oo0〇obbzf = fileSystem;
        Oo〇bbzf = modeStrategy;
        init(Oo8O〇〇bbzf());
    }

    // Picks the entry mode; a directory holding a ".git" child gets its own mode.
    public static class O8u3007oO8u300788bbzf implements st1.u3007O8bbzf {
        public static final st1.O8u3007oO8u300788bbzf O8〇oO8〇88bbzf = new st1.O8u3007oO8u300788bbzf();

        @Override
        public FileMode getMode(File file, FS.Attributes attributes) {
            // Symlink is tested first, so a link pointing at a directory is still SYMLINK;
            // example: a directory containing .git, as file or directory, gives GITLINK, and one
            // without gives TREE.
            if (attributes.isSymbolicLink()) {
                return FileMode.SYMLINK;
            }
            if (attributes.isDirectory()) {
                if (new File(file, ".git").exists()) {
                    return FileMode.GITLINK;
                }
                return FileMode.TREE;
            }
            if (attributes.isExecutable()) {
                return FileMode.EXECUTABLE_FILE;
            }
            return FileMode.REGULAR_FILE;
        }
    }

    /**
     * Attributes and mode are taken once in the constructor, so name, length and timestamps
     * reflect the file at that moment.
     */
    public static class u3007Ooobbzf extends WorkingTreeIterator.Entry {
        private FS 〇oObbzf;
        private FS.Attributes 〇o0〇o0bbzf;
        private final FileMode 〇O8bbzf;

        public u3007Ooobbzf(File file, FS fileSystem) {
            this(file, fileSystem, st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
        }

        @Override
        public String getName() {
            return 〇o0〇o0bbzf.getName();
        }

        @Override
        public Instant getLastModifiedInstant() {
            return 〇o0〇o0bbzf.getLastModifiedInstant();
        }

        @Override
        public InputStream openInputStream() throws IOException {
            // A symlink yields its target path as UTF-8 bytes rather than the contents it points
            // to; otherwise the file is opened and the caller must close the stream.
            if (〇o0〇o0bbzf.isSymbolicLink()) {
                return new ByteArrayInputStream(〇oObbzf.readSymLink(〇o〇0O〇0Obbzf())
                        .getBytes(StandardCharsets.UTF_8));
            }
            return new FileInputStream(〇o〇0O〇0Obbzf());
        }

        @Override
        @Deprecated
        public long getLastModified() {
            return 〇o0〇o0bbzf.getLastModifiedInstant().toEpochMilli();
        }

        @Override
        public long getLength() {
            return 〇o0〇o0bbzf.getLength();
        }

        @Override
        public FileMode getMode() {
            return 〇O8bbzf;
        }

        public File 〇o〇0O〇0Obbzf() {
            return 〇o0〇o0bbzf.getFile();
        }

        public u3007Ooobbzf(File file, FS fileSystem, st1.u3007O8bbzf modeStrategy) {
            〇oObbzf = fileSystem;
            // Normalizes the path before reading attributes, and the mode is derived from the same
            // normalized file.
            File file1 = fileSystem.normalize(file);
            〇o0〇o0bbzf = fileSystem.getAttributes(file1);
            〇O8bbzf = modeStrategy.getMode(file1, 〇o0〇o0bbzf);
        }

        public u3007Ooobbzf(File file, FS fileSystem, FS.Attributes attributes, st1.u3007O8bbzf modeStrategy) {
            〇oObbzf = fileSystem;
            // Takes the attributes as given; only the mode lookup uses the normalized path, so the
            // file reported later comes from these attributes.
            〇o0〇o0bbzf = attributes;
            〇O8bbzf = modeStrategy.getMode(fileSystem.normalize(file), attributes);
        }
    }

    /**
     * Narrows FileTreeIterator.FileModeStrategy so the st1 constructors take implementations of
     * this interface.
     */
    public interface u3007O8bbzf extends FileTreeIterator.FileModeStrategy {
        FileMode getMode(File p0, FS.Attributes p1);
    }

    // Same as the default strategy, but without the ".git" check.
    public static class u3007o0u3007o0bbzf implements st1.u3007O8bbzf {
        public static final st1.u3007o0u3007o0bbzf O8〇oO8〇88bbzf = new st1.u3007o0u3007o0bbzf();

        @Override
        public FileMode getMode(File file, FS.Attributes attributes) {
            if (attributes.isSymbolicLink()) {
                return FileMode.SYMLINK;
            }
            if (attributes.isDirectory()) {
                return FileMode.TREE;
            }
            if (attributes.isExecutable()) {
                return FileMode.EXECUTABLE_FILE;
            }
            return FileMode.REGULAR_FILE;
        }
    }
}
