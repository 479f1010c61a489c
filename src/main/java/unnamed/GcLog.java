package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.text.ParseException;
import java.time.Instant;

import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.internal.storage.file.LockFile;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.util.GitDateParser;
import org.eclipse.jgit.util.SystemReader;

/**
 * Records details about garbage collection runs into the file gc.log in the
 * repository directory. The file is only written while its lock is held and
 * is removed again when nothing was written to it.
 */
public class GcLog {

    /**
     * Default expiry of gc.log when gc.logExpiry is not configured.
     */
    private static final String DEFAULT_LOG_EXPIRY = "1.day.ago"; //$NON-NLS-1$

    private final File logFile;
    private final LockFile lockFile;
    private final Repository repository;
    private boolean hasContent = false;
    private Instant expiry;

    public GcLog(Repository repo) {
        repository = repo;
        logFile = new File(repository.getDirectory(), "gc.log"); //$NON-NLS-1$
        lockFile = new LockFile(logFile);
    }

    /**
     * Determine whether the log file was modified after the configured expiry
     * point in time.
     *
     * @return whether the log file was modified after the expiry point
     */
    private boolean isLogExpired() {
        try {
            Instant lastModified = Files.getLastModifiedTime(FileUtils.toPath(logFile)).toInstant();
            Instant expiryDate = getExpiry();
            if (lastModified.compareTo(expiryDate) > 0) {
                return true;
            }
        } catch (NoSuchFileException e) {
            // Missing file is not an error
        } catch (IOException | ParseException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        return false;
    }

    private Instant getExpiry() throws ParseException {
        if (expiry == null) {
            String logExpireConfig = repository.getConfig().getString(
                    "gc", null, //$NON-NLS-1$
                    "logExpiry"); //$NON-NLS-1$
            if (logExpireConfig == null) {
                logExpireConfig = DEFAULT_LOG_EXPIRY;
            }
            // Although `Date` is involved here, there is no real "date" to be
            // considered, rather a point in time.
            expiry = GitDateParser.parse(logExpireConfig,
                    null, SystemReader.getInstance().getLocale()).toInstant();
        }
        return expiry;
    }

    /**
     * Writes a message to the log.
     *
     * @param message to write
     * @throws IOException if writing fails
     */
    public void append(String message) throws IOException {
        if (message.length() > 0) {
            hasContent = true;
        }
        lockFile.write(message.getBytes(StandardCharsets.UTF_8));
    }

    public boolean commit() {
        if (hasContent) {
            return lockFile.commit();
        }
        logFile.delete();
        lockFile.unlock();

        return true;
    }

    public boolean lock() {
        boolean locked;
        try {
            locked = lockFile.lock();
        } catch (IOException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        if (!locked) {
            // Bail-out without disturbing anything if we can't lock the log.
            return false;
        }

        if (isLogExpired()) {
            // Bail-out without committing the current lock.
            lockFile.unlock();
            return false;
        }
        return true;
    }

    public void unlock() {
        lockFile.unlock();
    }

}
