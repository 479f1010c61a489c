package unnamed;

import java.util.Map;

/**
 * A node that holds a method invocation instruction.
 */
public class k72 extends PatternNode {

    /** The method's owner class. */
    public String owner;

    /** The method's name. */
    public String name;

    /** The method's descriptor. */
    public String descriptor;

    /** Whether the method's owner class is an interface. */
    public boolean isInterface;

    public k72(
            final int opcode, final String owner, final String name, final String descriptor) {
        // 185 is the invokeinterface opcode
        this(opcode, owner, name, descriptor, opcode == 185);
    }

    public k72(
            final int opcode,
            final String owner,
            final String name,
            final String descriptor,
            final boolean isInterface) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    @Override
    public int getKind() {
        return 5;
    }

    /**
     * Sets the opcode of this instruction.
     *
     * @param opcode the new instruction opcode.
     */
    public void setOpcode(final int opcode) {
        this.type = opcode;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitMethodInsn(type, owner, name, descriptor, isInterface);
        visitAnnotations(methodVisitor);
    }

    @Override
    public PatternNode copy(final Map<LabelNode, LabelNode> clonedLabels) {
        return new k72(type, owner, name, descriptor, isInterface).copyAnnotations(this);
    }
}
