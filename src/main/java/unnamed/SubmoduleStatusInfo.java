/*
 * Holds one submodule's status in immutable form: a JGit status type, the submodule path, and head
 * and index object ids, all set once in the constructor.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.submodule.SubmoduleStatusType;

public class SubmoduleStatusInfo {
    private final SubmoduleStatusType statusType;
    private final String path;
    private final ObjectId headId;
    private final ObjectId indexId;

    public SubmoduleStatusInfo(SubmoduleStatusType statusType, String path,
                               ObjectId headId) {
        // This overload leaves indexId null, so getIndexId returns null for instances built this
        // way.
        this(statusType, path, headId, null);
    }

    public ObjectId getIndexId() {
        return indexId;
    }

    public String getPath() {
        return path;
    }

    public ObjectId getHeadId() {
        return headId;
    }

    public SubmoduleStatusType getStatusType() {
        return statusType;
    }

    public SubmoduleStatusInfo(SubmoduleStatusType statusType, String path,
                               ObjectId headId, ObjectId indexId) {
        this.statusType = statusType;
        this.path = path;
        this.headId = headId;
        this.indexId = indexId;
    }
}
