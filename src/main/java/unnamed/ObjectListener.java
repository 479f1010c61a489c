/*
 * Receives a callback for each object id, which may reject it by throwing CorruptObjectException,
 * and raw byte ranges through update; NOOP ignores both.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.errors.CorruptObjectException;

public interface ObjectListener {

    public static final ObjectListener NOOP = new ObjectListener() {

        public void onObject(AnyObjectId objectId) {
        }


        public void update(byte[] raw, int pos, int len) {
        }
    };

    void onObject(AnyObjectId objectId) throws CorruptObjectException;

    void update(byte[] raw, int pos, int len);
}
