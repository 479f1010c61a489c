package unnamed;

import org.eclipse.jgit.errors.CorruptObjectException;

public interface ObjectListener {

    public static final ObjectListener NOOP = new ObjectListener() {

        public void onObject(AbbreviatedKey objectId) {
        }


        public void update(byte[] raw, int pos, int len) {
        }
    };

    void onObject(AbbreviatedKey objectId) throws CorruptObjectException;

    void update(byte[] raw, int pos, int len);
}
