package unnamed;

import java.text.MessageFormat;
import java.util.AbstractList;

import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.internal.JGitText;

public class SparseObjectList<E extends RevObject> extends AbstractList<E> {
    public static final int LEVEL_BITS = 8;
    public static final int BRANCH_SIZE = 1 << LEVEL_BITS;

    public Node root;
    public int count;

    public SparseObjectList() {
        this.root = new Node(0);
        this.count = 0;
    }

    // One level of the tree; a shift of 0 marks a leaf holding the entries
    public static class Node {
        public final Object[] slots;
        public final int shift;

        public Node(int shift) {
            this.slots = new Object[BRANCH_SIZE];
            this.shift = shift;
        }
    }

    @Override
    public void add(int i, E entry) {
        if (i != count) {
            throw new UnsupportedOperationException(
                    MessageFormat.format(JGitText.get().unsupportedOperationNotAddAtEnd, Integer.valueOf(i)));
        }
        set(i, entry);
        this.count++;
    }

    @Override
    public void clear() {
        root = new Node(0);
        count = 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int i) {
        Node node = root;

        int rootLimit = node.shift;
        if ((i >> rootLimit) >= 1024) {
            return null;
        }

        while (node != null && node.shift > 0) {
            int childIndex = i >> node.shift;
            i -= childIndex << node.shift;
            node = (Node) node.slots[childIndex];
        }

        return node != null ? (E) node.slots[i] : null;
    }

    @Override
    public E set(int i, E replace) {
        Node node = root;
        int levelLimit = node.shift;

        while ((i >> levelLimit) >= BRANCH_SIZE) {
            Node parent = new Node(levelLimit + LEVEL_BITS);
            parent.slots[0] = root;
            root = parent;
            node = parent;
            levelLimit = node.shift;
        }

        while (node.shift > 0) {
            int childIndex = i >> node.shift;
            i -= childIndex << node.shift;
            if (node.slots[childIndex] == null) {
                node.slots[childIndex] = new Node(node.shift - LEVEL_BITS);
            }
            node = (Node) node.slots[childIndex];
        }

        @SuppressWarnings("unchecked")
        E previous = (E) node.slots[i];
        node.slots[i] = replace;

        return previous;
    }

    @Override
    public int size() {
        return count;
    }
}
