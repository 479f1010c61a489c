/*
 * Replaceable hook for filtering content in a JGit repository, plus static helpers that fetch the
 * attributes for a path. The static instance defaults to a plain ObjectLookup whose hooks do
 * nothing: no filtering required, no pre-push hook, no finalizer, and transform and wrapStream
 * pass content through unchanged. The lookup helpers walk either the working tree or a commit's
 * tree to the given path and throw IOException when no attributes are found.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.hooks.PrePushHook;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.PathFilter;

public class ObjectLookup {

    /**
     * Process-wide default; setInstance replaces it without checks for every later getInstance
     * caller.
     */
    private static ObjectLookup instance = new ObjectLookup();

    public static void setInstance(ObjectLookup newFilter) {
        instance = newFilter;
    }

    public static ObjectLookup getInstance() {
        return instance;
    }

    /**
     * Walks the repository's working tree down to the given path and returns
     * its entry; throws if no entry is found for the path.
     */
    public static Attributes lookup(Repository repo, String path) throws IOException {
        try (TreeWalk walk = new TreeWalk(repo)) {
            walk.addTree(new FileTreeIterator(repo));
            PathFilter filter = PathFilter.create(path);
            walk.setFilter(filter);
            // Non-recursive, so the walk goes into a directory only when entered explicitly below,
            // which keeps it to the directories on the filtered path.
            walk.setRecursive(false);
            Attributes entry = null;
            while (walk.next()) {
                // isDone is true once the walk stands on the filtered path itself, so the first
                // such entry supplies the attributes.
                if (filter.isDone(walk)) {
                    entry = walk.getAttributes();
                    break;
                }
                if (walk.isSubtree()) {
                    walk.enterSubtree();
                }
            }
            // Also reached when the path does not exist in the working tree.
            if (entry == null) {
                throw new IOException(MessageFormat.format(JGitText.get().noPathAttributesFound, path));
            }
            return entry;
        }
    }

    /**
     * Looks up the entry for the given path in the commit's tree, or in the
     * working tree when no commit is given.
     */
    public static Attributes lookupAt(Repository repo, String path, RevCommit commit) throws IOException {
        if (commit == null) {
            return lookup(repo, path);
        }
        // forPath returns null when the path is absent from the commit's tree; try-with-resources
        // accepts the null, and that case and missing attributes both become an IOException.
        try (TreeWalk walk = TreeWalk.forPath(repo, path, commit.getTree())) {
            Attributes entry = walk == null ? null : walk.getAttributes();
            if (entry == null) {
                throw new IOException(MessageFormat.format(JGitText.get().noPathAttributesFound, path));
            }
            return entry;
        }
    }

    public boolean isRequired(Repository repo) {
        return false;
    }

    @Nullable
    public PrePushHook createFilterWithErr(Repository repo,
                                            PrintStream outStream, PrintStream errStream) {
        // Ignores errStream and falls back to the two-argument factory, so a subclass that
        // overrides only createFilter covers both calls.
        return createFilter(repo, outStream);
    }

    @Nullable
    public PrePushHook createFilter(Repository repo, PrintStream outStream) {
        return null;
    }

    public ObjectLoader transform(Repository repo, ObjectLoader loader,
                                  Attribute attribute) throws IOException {
        return loader;
    }

    /**
     * Bound to a repository through bind, then run as a Callable with no result value.
     */
    public interface Finalizer extends Callable<Void> {
        public Finalizer bind(Repository repo);

    }

    @Nullable
    public Finalizer getFinalizer() {
        return null;
    }

    public boolean shouldFilter() {
        return false;
    }

    /**
     * InputStream wrapper that also carries the size of the underlying content.
     */
    public static final class SizedInputStream extends InputStream {

        /**
         * Stream that every read and close call goes to.
         */
        private InputStream in;

        /**
         * Value returned by getSize, stored as given and not checked against the bytes actually
         * read.
         */
        private long size;

        public SizedInputStream(ObjectLoader loader) throws IOException {
            // Opens the loader's stream and takes the size from the same loader.
            this(loader.openStream(), loader.getSize());
        }

        public SizedInputStream(InputStream in, long size) {
            this.in = in;
            this.size = size;
        }

        public long getSize() {
            return size;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }

        @Override
        public int read() throws IOException {
            return in.read();
        }

        @Override
        public int read(byte[] buffer, int offset, int length)
                throws IOException {
            return in.read(buffer, offset, length);
        }

    }

    public SizedInputStream wrapStream(Repository repo,
                                       InputStream in, long length, Attribute attribute)
            throws IOException {

        // The default wraps the stream with the caller's length and ignores repo and attribute.
        return new SizedInputStream(in, length);
    }

}
