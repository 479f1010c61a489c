/*
 * Records one ref update with its local and remote ref names, old and new object ids, and a forced
 * flag. It exposes the update as a lazily created inner ReceiveCommand. Results set on that
 * command are translated from ReceiveCommand.Result to RefUpdate.Result and stored in the
 * enclosing object, so getResult reflects the last status the command received. The constructor
 * copies both ids, so later changes to the caller's mutable ids do not leak in.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class TrackingRefUpdate {
    private final String localRefName;

    /**
     * The ref name that is handed to the receive command.
     */
    public final String remoteRefName;

    public boolean forced;

    public ObjectId oldId;

    public ObjectId newId;

    /**
     * Null until a result arrives through setResult, assignResult or the command.
     */
    private RefUpdate.Result result;

    private ReceiveCommand command;

    public TrackingRefUpdate(final boolean f, final String l, final String r, final AnyObjectId old, final AnyObjectId n) {
        forced = f;
        localRefName = l;
        remoteRefName = r;
        oldId = old.copy();
        newId = n.copy();
    }

    /**
     * Static setter through which the inner command writes the enclosing update's result.
     */
    public static void assignResult(final TrackingRefUpdate i, final RefUpdate.Result r) {
        i.result = r;
    }

    /**
     * Get name of the local ref.
     *
     * @return the local ref name.
     * @see #getRemoteRefName()
     */
    public String getLocalRefName() {
        return localRefName;
    }

    @Override
    public String toString() {
        // Ids are abbreviated to seven hex digits, e.g. "TrackingRefUpdate[a -> b (forced)
        // 1a2b3c4..5d6e7f8]"; a null id prints as an empty string.
        return "TrackingRefUpdate[" + localRefName + " -> "
                + remoteRefName + (forced ? " (forced)" : "") + " "
                + (oldId == null ? "" : oldId.abbreviate(7).name()) + ".."
                + (newId != null ? newId.abbreviate(7).name() : "") + "]";
    }

    /**
     * Get name of the remote ref.
     *
     * @return the remote ref name.
     * @see #getLocalRefName()
     */
    public String getRemoteRefName() {
        return remoteRefName;
    }

    /**
     * Result of the update operation.
     *
     * @return the result code.
     */
    public RefUpdate.Result getResult() {
        return result;
    }

    public ReceiveCommand getCommand() {
        // Created on first call and reused. The command takes oldId, newId and remoteRefName as
        // they are at that moment, while mapResult later reads the fields' current values.
        if (command == null)
            command = new TrackingReceiveCommand();
        return command;
    }

    public ObjectId getNewId() {
        return newId;
    }

    public ObjectId getOldId() {
        return oldId;
    }

    /**
     * Receive command that mirrors every result it gets into the enclosing update.
     */
    public final class TrackingReceiveCommand extends ReceiveCommand {

        public TrackingReceiveCommand() {
            super(oldId, newId, remoteRefName);
        }

        private RefUpdate.Result mapResult(final ReceiveCommand.Result r) {
            switch (r) {
                case OK:
                    // Equal ids mean NO_CHANGE whatever the type. Otherwise CREATE maps to NEW,
                    // UPDATE to FAST_FORWARD, and any other type, such as DELETE or
                    // UPDATE_NONFASTFORWARD, to FORCED.
                    if (AnyObjectId.isEqual(oldId, newId))
                        return RefUpdate.Result.NO_CHANGE;
                    switch (getType()) {
                        case CREATE:
                            return RefUpdate.Result.NEW;
                        case UPDATE:
                            return RefUpdate.Result.FAST_FORWARD;
                        default:
                            return RefUpdate.Result.FORCED;
                    }
                case REJECTED_CURRENT_BRANCH:
                    return RefUpdate.Result.REJECTED_CURRENT_BRANCH;
                case REJECTED_MISSING_OBJECT:
                    // A missing object is reported as an IO failure.
                    return RefUpdate.Result.IO_FAILURE;
                case REJECTED_NOCREATE:
                case REJECTED_NODELETE:
                case REJECTED_NONFASTFORWARD:
                    return RefUpdate.Result.REJECTED;
                default:
                    // Any other status, e.g. NOT_ATTEMPTED or REJECTED_OTHER_REASON, becomes
                    // LOCK_FAILURE.
                    return RefUpdate.Result.LOCK_FAILURE;
            }
        }

        @Override
        public void setResult(final ReceiveCommand.Result r, String m) {
            // The mapped result is recorded on the enclosing update before the superclass stores
            // the command's own status, so both views agree.
            assignResult(TrackingRefUpdate.this, mapResult(r));
            super.setResult(r, m);
        }

        @Override
        public void setResult(Result r) {
            assignResult(TrackingRefUpdate.this, mapResult(r));
            super.setResult(r);
        }

        public boolean isForced() {
            return forced;
        }

        @Override
        public void setResult(RefUpdate.Result result) {
            // A RefUpdate.Result is stored unmapped; the superclass converts it for the command's
            // own status.
            assignResult(TrackingRefUpdate.this, result);
            super.setResult(result);
        }
    }

    /**
     * Writes the same field as assignResult but bypasses the command, so the command's status is
     * left unchanged.
     */
    public void setResult(final RefUpdate.Result r) {
        result = r;
    }
}
