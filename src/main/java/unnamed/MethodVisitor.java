package unnamed;

/**
 * 方法体的访问者：标签与行号事件依次转给下一个访问者（若有）。
 */
public abstract class MethodVisitor {

    protected MethodVisitor mv;

    public MethodVisitor() {
        this(null);
    }

    public MethodVisitor(MethodVisitor methodVisitor) {
        this.mv = methodVisitor;
    }

    public void visitLabel(Label label) {
        if (mv != null) {
            mv.visitLabel(label);
        }
    }

    public void visitLineNumber(int line, Label start) {
        if (mv != null) {
            mv.visitLineNumber(line, start);
        }
    }
}
