/*
 * Resolves repository names for a daemon-style server. open rejects unsafe names and first checks
 * explicitly registered repositories, keyed with a .git suffix. Otherwise it searches each base
 * path in insertion order, opening a match through RepositoryCache and checking that it may be
 * exported. Concurrent collections and a volatile flag let paths, registrations and the export
 * setting change while requests are served.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.RepositoryCache;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.util.FS;

public class DaemonRepositoryResolver<C> implements RepositoryResolver<C> {
    private final Map<String, Repository> repositories;

    private final Collection<File> basePaths;

    private volatile boolean exportAll;

    public DaemonRepositoryResolver() {
        repositories = new ConcurrentHashMap<>();
        basePaths = new CopyOnWriteArrayList<>();
    }

    /**
     * The second argument sets the export-all flag; when it is true, found repositories are served
     * without the marker file.
     */
    public DaemonRepositoryResolver(File exportBase, boolean canRename) {
        this();
        addBasePath(exportBase);
        setExportAll(canRename);
    }

    private static boolean isInvalidPath(String name) {
        // Rejects empty, absolute and backslash names and any that could walk out of a base path
        if (name.length() == 0) {
            return true;
        }
        if (name.indexOf('\\') >= 0) {
            return true;
        }
        if (new File(name).isAbsolute()) {
            return true;
        }
        // Example: "../x" and "a/../b" are rejected, while "a/b.git" passes.
        if (name.startsWith("../")) { //$NON-NLS-1$
            return true;
        }
        if (name.contains("/../")) { //$NON-NLS-1$
            return true;
        }
        if (name.contains("/./")) { //$NON-NLS-1$
            return true;
        }
        if (name.contains("//")) { //$NON-NLS-1$
            return true;
        }

        return false;
    }

    /**
     * Registration and lookup share this key form, so "foo" and "foo.git" reach the same entry.
     */
    private static String ensureGitSuffix(String n) {
        if (n.endsWith(".git")) {
            return n;
        } else {
            return new StringBuilder(n).append(".git").toString();
        }
    }

    /**
     * Export is allowed when export-all is set, or when the repository directory holds a
     * git-daemon-export-ok file. A repository with no directory is refused.
     */
    public boolean isExportOk(C req, String name, Repository db)
            throws IOException {
        if (getExportAll()) {
            return true;
        }
        if (db.getDirectory() != null) {
            return new File(db.getDirectory(), "git-daemon-export-ok").exists();
        }
        return false;
    }

    public void addBasePath(File path) {
        basePaths.add(path);
    }

    @Override
    public Repository open(C req, String name)
            throws RepositoryNotFoundException, ServiceNotEnabledException {
        if (isInvalidPath(name)) {
            throw new RepositoryNotFoundException(name);
        }

        // A registered repository skips the base-path search and the export check. Its open count
        // is raised because the caller will close it.
        Repository db = repositories.get(ensureGitSuffix(name));
        if (db != null) {
            db.incrementOpen();
            return db;
        }

        for (File f : basePaths) {
            File d = new File(f, name);

            // resolve returns null when this base holds no repository by that name, and the next
            // base path is then tried.
            d = RepositoryCache.FileKey.resolve(d, FS.DETECTED);
            if (d == null) {
                continue;
            }

            try {
                // An IOException here ends the whole search instead of moving on to later bases.
                db = RepositoryCache.open(RepositoryCache.FileKey.exact(d, FS.DETECTED), true);
            } catch (IOException err2) {
                throw new RepositoryNotFoundException(name, err2);
            }

            // On any rejection the opened repository is closed first, so the caller gets an open
            // handle only on success. Runtime and I/O errors become RepositoryNotFoundException,
            // while ServiceNotEnabledException passes through.
            try {
                if (!isExportOk(req, name, db)) {
                    throw new ServiceNotEnabledException();
                }
                return db;
            } catch (RuntimeException | IOException err) {
                db.close();
                throw new RepositoryNotFoundException(name, err);
            } catch (ServiceNotEnabledException e) {
                db.close();
                throw e;
            }
        }

        // With exactly one base path, the full candidate path is attached as the cause. With zero
        // or several, only the name is reported.
        if (basePaths.size() == 1) {
            File d = new File(basePaths.iterator().next(), name);
            throw new RepositoryNotFoundException(name, new RepositoryNotFoundException(d));
        }

        throw new RepositoryNotFoundException(name);
    }

    public void addRepository(String name, Repository db) {
        repositories.put(ensureGitSuffix(name), db);
    }

    public boolean getExportAll() {
        return exportAll;
    }

    public void setExportAll(boolean export) {
        exportAll = export;
    }
}
