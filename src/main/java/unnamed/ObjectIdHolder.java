package unnamed;

import org.eclipse.jgit.lib.ObjectId;

public abstract class ObjectIdHolder {
    public abstract ObjectId getObjectId();

    public abstract int getSize();
}
