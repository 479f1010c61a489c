/*
 * An ASM MethodNode that buffers a whole method and, at visitEnd, reorders its exception table so
 * that narrower protected ranges come before wider ones. This matters because the JVM takes the
 * first matching handler in table order, so an inner handler must precede the outer one around it.
 * After renumbering the blocks, it replays the method into the wrapped visitor.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;

public class SortingMethodNode extends MethodNode {
    public SortingMethodNode(final MethodVisitor mv, final int access, final String name, final String descriptor, final String signature, final String[] exceptions) {
        // 458752 is the ASM 7 API version
        this(458752, mv, access, name, descriptor, signature, exceptions);
        // Only this exact class may use the public constructor. A subclass must go through the
        // protected constructor with its own api value, or this throws IllegalStateException.
        if (getClass() != SortingMethodNode.class) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void visitEnd() {
        // Orders the items by the length of the instruction range they cover, shortest first
        Collections.sort(tryCatchBlocks, new Comparator<TryCatchBlockNode>() {
            private int sortKey(TryCatchBlockNode item) {
                // indexOf gives label positions in the current instruction list. For example, a
                // block starting at 3 and ending at 10 gets the key 7.
                int index1 = SortingMethodNode.this.instructions.indexOf(item.start);
                int index2 = SortingMethodNode.this.instructions.indexOf(item.end);
                return index2 - index1;
            }

            @Override
            public int compare(TryCatchBlockNode item1, TryCatchBlockNode item2) {
                // Collections.sort is stable, so blocks with equal spans keep their original
                // relative order.
                return sortKey(item1) - sortKey(item2);
            }
        });
        for (int i = 0; i < tryCatchBlocks.size(); i++) {
            TryCatchBlockNode item = tryCatchBlocks.get(i);
            // updateIndex rewrites each block's index, so type annotations that refer to a
            // try-catch index still point at the right block after sorting.
            item.updateIndex(i);
        }

        // With no wrapped visitor, the sorted node is simply kept for the caller to read.
        if (mv != null) {
            accept(mv);
        }
    }

    protected SortingMethodNode(int api, MethodVisitor mv, int access, String name, String descriptor, String signature, String[] exceptions) {
        super(api, access, name, descriptor, signature, exceptions);
        this.mv = mv;
    }
}
