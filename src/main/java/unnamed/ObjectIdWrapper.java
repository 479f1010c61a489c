/*
 * Holds one JGit ObjectId as a CountSource whose count is always 1, returning the id unchanged.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;

/**
 * ObjectId包装类
 */
public class ObjectIdWrapper extends CountSource {
    private final ObjectId objectId;

    public ObjectIdWrapper(ObjectId objectId) {
        this.objectId = objectId;
    }

    public ObjectId getObjectId() {
        return objectId;
    }

    @Override
    public int count() {
        return 1;
    }
}
