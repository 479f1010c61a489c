/*
 * Updates a single ref file through a LockFile, following JGit's RefUpdate lifecycle. tryLock has
 * to run first: it creates and takes the lock on the file of the ref or of its target, and it
 * records the current value. doUpdate and doLink then write the new content, may append a reflog
 * entry, and commit the lock, after which they notify RefDatabase2 with the commit snapshot.
 * unlock releases any lock that is still held.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class LockedRefUpdate2 extends RefUpdate {
    /**
     * This is a cache filled by resultCodeMap. Two threads can each build it, but both produce the
     * same contents.
     */
    private static volatile int[] RESULT_CODES;
    private final RefDatabase2 repository;
    /**
     * Holds the deref flag given to tryLock and is handed to writeReflog in doUpdate.
     */
    private boolean forceUpdate;
    /**
     * Null until tryLock runs, and set back to null by unlock.
     */
    private LockFile lockFile;

    public LockedRefUpdate2(RefDatabase2 refDatabase2, Ref ref) {
        super(ref);
        this.repository = refDatabase2;
    }

    /**
     * The code from the table picks the text. NEW gives 4, which is "created"; FORCED gives 5,
     * which is "forced-update"; FAST_FORWARD gives 6, which is "fast-forward". Every other result
     * returns null, and no suffix is added.
     */
    private String describeResult(Result result) {
        switch (resultCodeMap()[result.ordinal()]) {
            case 4:
                return "created";
            case 5:
                return "forced-update";
            case 6:
                return "fast-forward";
            default:
                return null;
        }
    }

    // Lazily built table from Result ordinals to the codes used by describeResult.
    public static int[] resultCodeMap() {
        int[] cached = RESULT_CODES;
        if (cached != null) {
            return cached;
        }
        // Any slot not set below stays 0, and describeResult sends 0 to its default case. Each
        // assignment is guarded on its own, so a constant missing at run time leaves only its own
        // slot empty.
        int[] codes = new int[Result.values().length];
        try {
            codes[Result.FAST_FORWARD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.FORCED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.IO_FAILURE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.LOCK_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.NOT_ATTEMPTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.NO_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.REJECTED_CURRENT_BRANCH.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.REJECTED_MISSING_OBJECT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.REJECTED_OTHER_REASON.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            codes[Result.RENAMED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {

        }
        // The array is published only after it is completely filled, and the write to the volatile
        // field makes its contents visible to other threads.
        RESULT_CODES = codes;
        return codes;
    }

    @Override
    public Result doUpdate(Result result) throws IOException {
        WriteOptions handle = repository.getRepository().getConfig().get(WriteOptions.KEY);
        lockFile.setFSync(handle.isFsyncEnabled());
        // Asking for stat information means the commit snapshot passed to onStored is available.
        lockFile.setNeedStatInformation(true);
        lockFile.writeObjectId(〇00oOOobbzf());
        String message = O〇o8ooOo〇bbzf();
        if (message != null) {
            // For example, with message "commit" and result NEW the entry reads "commit: created".
            // An empty message becomes just "created".
            if (o〇0〇8o〇bbzf()) {
                String description = describeResult(result);
                if (description != null) {
                    message = message.length() > 0 ? new StringBuilder(message).append(": ").append(description).toString() : description;
                }
            }
            // The reflog is written before the lock is committed.
            repository.writeReflog(〇oO00Obbzf(), this, message, forceUpdate);
        }
        // When the commit succeeds, the caller's result is passed through unchanged. A failed
        // commit always reports LOCK_FAILURE.
        if (lockFile.commit()) {
            repository.onStored(this, lockFile.getCommitSnapshot());
            return result;
        }
        return Result.LOCK_FAILURE;
    }

    @Override
    public Repository getRepository() {
        return repository.getRepository();
    }

    @Override
    public boolean tryLock(boolean deref) throws IOException {
        Ref ref;
        forceUpdate = deref;
        Ref current = O〇80Oo0Obbzf();
        // With deref set, the lock is taken on the ref that current.Oo0bbzf() returns, not on
        // current itself.
        if (deref) {
            ref = current.Oo0bbzf();
        } else {
            ref = current;
        }
        String name = ref.getName();
        // The field keeps this LockFile even when lock() fails, so unlock can still be called
        // afterwards.
        lockFile = new LockFile(repository.fileForRef(name));
        if (lockFile.lock()) {
            Ref existing = repository.readRef(name);
            // Passes null when no ref exists yet under this name.
            O〇oObbzf(existing != null ? existing.O8〇oO8〇88bbzf() : null);
            return true;
        }
        return false;
    }

    @Override
    public void unlock() {
        // A second call does nothing, because the field has already been cleared.
        if (lockFile != null) {
            lockFile.unlock();
            lockFile = null;
        }
    }

    @Override
    public RefDatabase2 getRefDatabase() {
        return this.repository;
    }

    @Override
    public Result doDelete(Result result) throws IOException {
        // A ref whose storage is NEW has nothing stored, so it is skipped. The given result is
        // returned either way.
        if (O〇80Oo0Obbzf().getStorage() != Ref.Storage.NEW) {
            repository.deleteRef(this);
        }
        return result;
    }

    @Override
    public Result doLink(String target) throws IOException {
        WriteOptions handle = repository.getRepository().getConfig().get(WriteOptions.KEY);
        lockFile.setFSync(handle.isFsyncEnabled());
        lockFile.setNeedStatInformation(true);
        // Writes the symbolic ref format, so target "refs/heads/main" becomes the line "ref:
        // refs/heads/main".
        lockFile.writeBytes(TextEncoding.encode("ref: " + target + "\n"));
        String message = O〇o8ooOo〇bbzf();
        if (message != null) {
            // Unlike doUpdate, this always passes false as the last reflog argument.
            repository.writeReflog(〇oO00Obbzf(), this, message, false);
        }
        if (lockFile.commit()) {
            repository.onSymbolicRefStored(this, lockFile.getCommitSnapshot(), target);
            // Reports NEW when no ref was stored before and FORCED otherwise.
            return O〇80Oo0Obbzf().getStorage() == Ref.Storage.NEW ? Result.NEW : Result.FORCED;
        }
        return Result.LOCK_FAILURE;

    }


}
