/*
 * Instruction node for a dynamic call site, holding its name, descriptor, bootstrap handle and
 * bootstrap arguments. accept replays the instruction to a MethodVisitor, followed by its
 * annotations.
 */
package unnamed;

import java.util.Map;

import org.objectweb.asm.Handle;

public class InvokeDynamicInsn extends PatternNode {
    public String name;
    public String descriptor;
    public Handle bsm;
    public Object[] bsmArgs;

    public InvokeDynamicInsn(String name, String descriptor, Handle bsm, Object... bsmArgs) {
        super(186);
        this.name = name;
        this.descriptor = descriptor;
        this.bsm = bsm;
        this.bsmArgs = bsmArgs;
    }

    @Override
    public void accept(MethodVisitor mv) {
        mv.visitInvokeDynamicInsn(name, descriptor, bsm, bsmArgs);
        visitAnnotations(mv);
    }

    @Override
    public int getKind() {
        return 6;
    }

    @Override
    public PatternNode copy(Map<LabelNode, LabelNode> clonedLabels) {
        // There are no labels to remap, so clonedLabels goes unused. The same bsmArgs array is
        // shared with the copy.
        return new InvokeDynamicInsn(name, descriptor, bsm, bsmArgs).copyAnnotations(this);
    }
}
