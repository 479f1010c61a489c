/*
 * Supplies defaults: a null ObjectId, a limit of Integer.MAX_VALUE and status Value2, so isDone
 * returns false unless a subclass makes getStatus return Value0 or Value1.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdStatus {
    public static final int MAX_VALUE_FLAG = Integer.MAX_VALUE;

    public static final int Value1 = 1;

    public static final int Value0 = 0;

    public static final int Value2 = 2;

    public boolean isDone() {
        int status = getStatus();
        return status == Value0 || status == Value1;
    }

    public ObjectId getObjectId() {
        return null;
    }

    public int getLimit() {
        return MAX_VALUE_FLAG;
    }

    public int getStatus() {
        return Value2;
    }

}
