/*
 * Abstract repository base that keeps refs in a RefDirectory and takes its name from the builder's
 * RepositoryKey. Subclasses supply the DfsObjDatabase, and closeAll closes the object database and
 * then calls a method on that DfsObjDatabase. initHead links HEAD symbolically to
 * refs/heads/master and fails unless the update reports NEW. Object sources come from an empty
 * stream that loads no entries.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collections;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.lib.RefUpdate;

public abstract class BaseGitRepository extends Repository {

    private final RepositoryKey config;

    private final RefDirectory refs;

    public BaseGitRepository(RepositoryBuilder2 builder) {
        super(builder);
        refs = new RefDirectory();
        config = builder.getRepositoryKey();
    }

    @Override
    public RefLookupResult lookupRef(String refName) throws IOException {
        // Every lookup fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void closeAll() throws IOException {
        getObjectDatabase().close();
        getObjDatabase().oo0〇OO〇O8bbzf();
    }

    public RepositoryKey getConfig() {
        return config;
    }

    @Override
    public String getName() {
        return getConfig().getKey();
    }

    @Override
    public void initHead(boolean shared) throws IOException {
        // Also throws when the object database is not a SharedDatabase, since isSharedRepo returns
        // true in that case.
        if (isSharedRepo()) {
            throw new IOException(MessageFormat.format(JGitText.get().repositoryAlreadyExists, ""));
        }
        String master = "refs/heads/master";
        RefUpdate.Result result = updateRef("HEAD", true).link(master);
        // Any result other than NEW fails, and the result's name becomes the exception message.
        if (result != RefUpdate.Result.NEW) {
            throw new IOException(result.name());
        }
    }

    @Override
    public void setAutoGc(boolean value) {
        // Intentionally does nothing.
    }

    @Override
    public ConfigSection getRefDatabase() {
        return refs;
    }

    @Override
    public StreamSource3 newObjectSource() {
        return new EmptyObjectSource();
    }

    public boolean isSharedRepo() throws IOException {
        // Only a SharedDatabase is asked; any other database type counts as shared.
        if (!(getObjectDatabase() instanceof SharedDatabase)) {
            return true;
        }
        return ((SharedDatabase) getObjectDatabase()).isShared();
    }

    @Override
    public abstract DfsObjDatabase getObjDatabase();

    public static class EmptyObjectSource implements StreamSource3 {
        /**
         * Created once per source, so both open methods return the same stream instance.
         */
        private EmptyObjectStream stream;

        private EmptyObjectSource() {
            stream = new EmptyObjectStream();
        }

        @Override
        public ConfigLoader openStream() throws IOException {
            return stream;
        }

        @Override
        public ConfigLoader openFallbackStream() throws IOException {
            return stream;
        }

        public static class EmptyObjectStream extends ConfigLoader {
            public EmptyObjectStream() {
                // Starts from an empty list, and loadEntries ignores its input, so loading leaves
                // the list empty.
                super(Collections.emptyList());
            }

            @Override
            public void loadEntries(InputStream stream) throws IOException {
            }
        }
    }
}
