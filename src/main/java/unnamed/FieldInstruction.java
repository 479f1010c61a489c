/*
 * Wraps one field-access instruction (opcode, owner, name, descriptor) as a pattern node; accept
 * replays it to a MethodVisitor followed by its annotations, and copy builds a fresh node carrying
 * this node's annotations.
 */
package unnamed;

import java.util.Map;

public class FieldInstruction extends PatternNode {
    public String owner;
    public String name;
    public String descriptor;

    public FieldInstruction(int type, String owner, String name, String descriptor) {
        super(type);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public void accept(MethodVisitor mv) {
        mv.visitFieldInsn(type, owner, name, descriptor);
        visitAnnotations(mv);
    }

    public void setOpcode(int opcode){
        type = opcode;
    }

    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public PatternNode copy(Map<LabelNode, LabelNode> clonedLabels) {
        // The label map goes unused because none of this node's fields refer to a LabelNode.
        return new FieldInstruction(type, owner, name, descriptor).copyAnnotations(this);
    }

}
