package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;

public class ObjectLookup {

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
    public static PathEntry lookup(Repository repo, String path) throws IOException {
        try (TreeWalk walk = new TreeWalk(repo)) {
            walk.〇o0〇o0bbzf(new WorkTreeSource(repo));
            SinglePathFilter filter = SinglePathFilter.create(path);
            walk.〇08Obbzf(filter);
            walk.〇〇0bbzf(false);
            PathEntry entry = null;
            while (walk.o0bbzf()) {
                if (filter.matches(walk)) {
                    entry = walk.O8〇oO8〇88bbzf();
                    break;
                }
                if (walk.O800〇008Obbzf()) {
                    walk.〇oObbzf();
                }
            }
            if (entry == null) {
                throw new IOException(MessageFormat.format(Messages.get().pathNotFound, path));
            }
            return entry;
        }
    }

    /**
     * Looks up the entry for the given path in the commit's tree, or in the
     * working tree when no commit is given.
     */
    public static PathEntry lookupAt(Repository repo, String path, RevCommit commit) throws IOException {
        if (commit == null) {
            return lookup(repo, path);
        }
        try (TreeWalk walk = TreeWalk.OO〇8bbzf(repo, path, commit.getTree())) {
            PathEntry entry = walk == null ? null : walk.O8〇oO8〇88bbzf();
            if (entry == null) {
                throw new IOException(MessageFormat.format(Messages.get().pathNotFound, path));
            }
            return entry;
        }
    }

    public boolean isRequired(Repository repo) {
        return false;
    }

    @Nullable
    public PluginLogger createFilterWithErr(Repository repo,
                                            PrintStream outStream, PrintStream errStream) {
        return createFilter(repo, outStream);
    }

    @Nullable
    public PluginLogger createFilter(Repository repo, PrintStream outStream) {
        return null;
    }

    public ObjectLoader transform(Repository repo, ObjectLoader loader,
                                  Attribute attribute) throws IOException {
        return loader;
    }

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

        private InputStream in;

        private long size;

        public SizedInputStream(ObjectSource loader) throws IOException {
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

        return new SizedInputStream(in, length);
    }

}
