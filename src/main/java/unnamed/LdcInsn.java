/*
 * Represents a load-constant instruction that holds one constant value. accept replays it to a
 * MethodVisitor and then its annotations, and copy makes a new node sharing the same value object.
 */
package unnamed;

import java.util.Map;

public class LdcInsn extends PatternNode {

    public Object value;

    public LdcInsn(Object value) {
        super(18);
        this.value = value;
    }

    @Override
    public void accept(MethodVisitor methodVisitor) {
        methodVisitor.visitLdcInsn(value);
        visitAnnotations(methodVisitor);
    }

    @Override
    public PatternNode copy(Map<LabelNode, LabelNode> clonedLabels) {
        return new LdcInsn(value).copyAnnotations(this);
    }

    @Override
    public int getKind() {
        return 9;
    }
}
