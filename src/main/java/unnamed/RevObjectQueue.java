/*
 * First-in first-out queue of RevObjects stored in a chain of 256-slot arrays. add writes into the
 * block referenced by head and links a new block when that one fills. poll reads from the block
 * referenced by tail, so head is the write end and tail the read end. Drained blocks go onto a
 * BlockPool free list and are reset when obtained again, so a queue that keeps cycling reuses its
 * arrays.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevObject;

public class RevObjectQueue {

    private final BlockPool pool = new BlockPool();
    private ObjectBlock head;
    private ObjectBlock tail;

    public void add(RevObject object) {
        ObjectBlock h = head;
        if (h == null) {
            ObjectBlock b = pool.obtain();
            b.add(object);
            head = tail = b;
        } else {
            if (h.isFull()) {
                ObjectBlock b = pool.obtain();
                h.next = b;
                head = b;
                h = b;
            }
            h.add(object);
        }
    }

    public RevObject poll() {
        ObjectBlock t = tail;
        // An empty queue yields null.
        if (t == null) {
            return null;
        }
        RevObject r = t.take();
        // A drained block is unlinked. If it was the last block, head is cleared as well, so the
        // next add starts a fresh chain. Example: after 300 adds, the first block holds 256
        // objects and the second holds 44.
        if (t.isEmpty()) {
            tail = t.next;
            if (tail == null) head = null;
            pool.recycle(t);
        }
        return r;
    }

    public static final class BlockPool {

        private ObjectBlock freeHead;

        public void recycle(ObjectBlock block) {
            block.next = freeHead;
            freeHead = block;
        }

        public ObjectBlock obtain() {
            ObjectBlock b = freeHead;
            if (b != null) {
                freeHead = b.next;
                // Indices and the link are cleared here, when a block is obtained, not when it is
                // recycled.
                b.reset();
            } else {
                b = new ObjectBlock();
            }
            return b;
        }
    }

    public static final class ObjectBlock {

        private static final int CAPACITY = 256;

        public final RevObject[] objects = new RevObject[CAPACITY];
        public ObjectBlock next;
        // read/write index
        public int readIndex;
        public int writeIndex;

          public void reset() {
            this.next = null;
            this.readIndex = 0;
            this.writeIndex = 0;
        }

        public boolean isEmpty() {
            return readIndex == writeIndex;
        }

        public RevObject take() {
            return objects[readIndex++];
        }

        public boolean isFull() {
            return writeIndex == CAPACITY;
        }


        public void add(RevObject object) {
            objects[writeIndex++] = object;
        }
    }
}
