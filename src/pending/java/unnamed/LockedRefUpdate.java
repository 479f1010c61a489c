/*
 * Renames a ref by moving its loose file through a temporary ref created for this call. The steps
 * are: point the temporary ref at the source's id, move the source file there, apply the first ref
 * update, move the file to the target, then create the target with the old expected id zero. If a
 * step fails after the file has moved, the code moves it back and restores the source, then
 * returns the failing result. The finally block always removes the temporary ref.
 * getResultIndexMap turns results into small codes; codes 3, 4 and 5 (NO_CHANGE, NEW, FORCED)
 * count as success.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.StandardCopyOption;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;

public class LockedRefUpdate extends BaseRefCommand {
    /**
     * Built lazily and cached. Being volatile, a thread that sees it also sees a fully filled
     * array.
     */
    private static volatile int[] resultIndexMap;
    private static final Logger LOG = LoggerFactory.getLogger(LockedRefUpdate.class);
    private final RefDatabase2 db;
    private LockedRefUpdate2 lockedRef2;
    private ObjectId newId;
    private boolean forceRefLog;

    public LockedRefUpdate(LockedRefUpdate2 refA, LockedRefUpdate2 refB) {
        super(refA, refB);
        db = refA.getRepository();
    }

    @Override
    public RefUpdate.Result execute() throws IOException {
        // Stops before any ref is touched or any temporary ref is created.
        if (this.first.O〇80Oo0Obbzf().〇o〇0O〇0Obbzf()) {
            return RefUpdate.Result.IO_FAILURE;
        }

        this.newId = this.first.OO〇8bbzf();
        this.forceRefLog = this.isForceUpdate();
        this.lockedRef2 = this.db.newTemporaryUpdate();

        try {
            try (RevWalk rw = new RevWalk(this.db.getOwnerRepository())) {
                // Keep the source reachable under the temporary name first.
                this.lockedRef2.〇8〇〇00bbzf(this.newId);
                this.lockedRef2.O8bbzf(true);
                this.lockedRef2.〇O8bbzf();
                int backupIndex = getResultIndexMap()[this.lockedRef2.〇8o00〇bbzf(rw).ordinal()];
                // Codes 3, 4 and 5 are NO_CHANGE, NEW and FORCED; any other result is returned
                // from the temporary update.
                if (backupIndex != 3 && backupIndex != 4 && backupIndex != 5) {
                    return this.lockedRef2.〇8〇0bbzf();
                }

                if (!this.renameRefFile(this.first, this.lockedRef2)) {
                    return RefUpdate.Result.IO_FAILURE;
                }

                RefUpdate der = this.second;
                RefUpdate dUpdate;
                if (this.forceRefLog) {
                    // On failure the source file is moved back before returning, so the source
                    // keeps its place.
                    if (!this.isSuccessful(this.second)) {
                        this.renameRefFile(this.lockedRef2, this.first);
                        return RefUpdate.Result.LOCK_FAILURE;
                    }

                    dUpdate = this.db.newUpdate("HEAD", false);
                    dUpdate.〇0oo0〇obbzf(this.second.o0o8〇bbzf());
                    dUpdate.Oo〇bbzf(this.second.O〇o8ooOo〇bbzf(), false);
                    der = dUpdate;
                }

                this.first.〇80obbzf(this.newId);
                this.first.O8bbzf(true);
                this.first.〇O8bbzf();
                RefUpdate.Result result = this.first.〇Ooobbzf(rw);
                // Any result other than FORCED puts the file back under the source name.
                if (result != RefUpdate.Result.FORCED) {
                    this.renameRefFile(this.lockedRef2, this.first);
                    if (this.forceRefLog) {
                        this.isSuccessful(this.first);
                    }
                    return this.first.〇8〇0bbzf();
                }

                if (!this.renameRefFile(this.lockedRef2, this.second)) {
                    this.renameRefFile(this.lockedRef2, this.first);
                    this.first.〇80obbzf(ObjectId.zeroId());
                    this.first.〇8〇〇00bbzf(this.newId);
                    this.first.〇8o00〇bbzf(rw);
                    if (this.forceRefLog) {
                        this.isSuccessful(this.first);
                    }
                    return RefUpdate.Result.IO_FAILURE;
                }

                der.〇80obbzf(ObjectId.zeroId());
                der.〇8〇〇00bbzf(this.newId);
                // The target was given zeroId as its old id, so only NEW counts as success here.
                if (der.〇8o00〇bbzf(rw) != RefUpdate.Result.NEW) {
                    // Undo: move the file back and restore the source.
                    if (this.renameRefFile(this.second, this.lockedRef2)) {
                        this.renameRefFile(this.lockedRef2, this.first);
                    }
                    this.first.〇80obbzf(ObjectId.zeroId());
                    this.first.〇8〇〇00bbzf(this.newId);
                    this.first.〇8o00〇bbzf(rw);
                    if (this.forceRefLog) {
                        this.isSuccessful(this.first);
                    }
                    return der.〇8〇0bbzf();
                }

                return RefUpdate.Result.RENAMED;
            }
        } finally {
            // Always release the temporary name.
            try {
                // If deleting through the database fails, the temporary ref's file is deleted
                // directly.
                this.db.delete(this.lockedRef2);
            } catch (IOException e) {
                FileUtils.delete(this.db.fileFor(this.lockedRef2.〇〇bbzf()));
            }
        }
    }

    private boolean isSuccessful(RefUpdate res) {
        int index;
        try {
            RefUpdate u = this.db.newUpdate("HEAD", false);
            u.〇O8bbzf();
            index = getResultIndexMap()[u.OoO08obbzf(res.〇〇bbzf()).ordinal()];
        } catch (IOException e) {
            return false;
        }
        // Success means NO_CHANGE, NEW or FORCED. An IOException counts as failure.
        return index == 3 || index == 4 || index == 5;
    }

    private boolean renameRefFile(RefUpdate from, RefUpdate to) {
        File src = this.db.refFileFor(from.〇〇bbzf());
        File dst = this.db.refFileFor(to.〇〇bbzf());
        // A missing source file counts as success, because there is nothing to move.
        if (!src.exists()) {
            return true;
        } else if (!atomicMove(src, dst)) {
            return false;
        } else {
            try {
                RefDatabase2.deleteFile(src, RefDatabase2.depthOf(from.〇〇bbzf()) - 2);
                return true;
            } catch (IOException e) {
                // Moves the file back so that a failed delete leaves both names as they were.
                atomicMove(dst, src);
                return false;
            }
        }
    }

    private static boolean atomicMove(File src, File dst) {
        try {
            FileUtils.rename(src, dst, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (AtomicMoveNotSupportedException e) {
            LOG.error(e.getMessage(), e);
        } catch (IOException e) {
        }

        File dir = dst.getParentFile();
        // Retries only when the target's parent directory exists or has just been created.
        if (!dir.exists() && dir.mkdirs() || dir.isDirectory()) {
            try {
                FileUtils.rename(src, dst, StandardCopyOption.ATOMIC_MOVE);
                return true;
            } catch (IOException e) {
                LOG.error(e.getMessage(), e);
            }
        }

        return false;
    }

    public static int[] getResultIndexMap() {
        int[] cached = resultIndexMap;
        if (cached != null) {
            return cached;
        } else {
            // Every Result constant starts at code 0. Each assignment is guarded, so a constant
            // missing at run time keeps code 0.
            int[] map = new int[RefUpdate.Result.values().length];

            try {
                map[RefUpdate.Result.FAST_FORWARD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.FORCED.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.IO_FAILURE.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.LOCK_FAILURE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.NEW.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.NOT_ATTEMPTED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.NO_CHANGE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.REJECTED.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.REJECTED_CURRENT_BRANCH.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.REJECTED_MISSING_OBJECT.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.REJECTED_OTHER_REASON.ordinal()] = 12;
            } catch (NoSuchFieldError e) {
            }

            try {
                map[RefUpdate.Result.RENAMED.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }

            // Two threads may both build the map, but each builds the same contents, so whichever
            // write wins is correct.
            resultIndexMap = map;
            return map;
        }
    }
}
