/*
 * Base of a chain of method visitors. Each visit call is passed unchanged to the next visitor in
 * mv, and a subclass overrides a method to act on or change the event before passing it on, or
 * instead of passing it. With no next visitor, visits are dropped and the annotation visits return
 * null.
 */
package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.TypePath;

/**
 * 方法体的访问者：标签、行号、字段与常量指令、指令注解事件依次转给下一个访问者（若有）。
 */
public abstract class MethodVisitor {

    /**
     * Next visitor in the chain; null ends the chain.
     */
    protected MethodVisitor mv;

    public MethodVisitor() {
        // A visitor made this way is the last in its chain.
        this(null);
    }

    public MethodVisitor(MethodVisitor methodVisitor) {
        this.mv = methodVisitor;
    }

    public void visitLabel(Label label) {
        // This null check is what lets the last visitor take events silently.
        if (mv != null) {
            mv.visitLabel(label);
        }
    }

    public void visitLineNumber(int line, Label start) {
        if (mv != null) {
            mv.visitLineNumber(line, start);
        }
    }

    public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
        if (mv != null) {
            mv.visitFieldInsn(opcode, owner, name, descriptor);
        }
    }

    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
        if (mv != null) {
            mv.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
        }
    }

    public void visitInvokeDynamicInsn(String name, String descriptor, Handle bootstrapMethodHandle, Object... bootstrapMethodArguments) {
        if (mv != null) {
            mv.visitInvokeDynamicInsn(name, descriptor, bootstrapMethodHandle, bootstrapMethodArguments);
        }
    }

    public void visitLdcInsn(Object value) {
        if (mv != null) {
            mv.visitLdcInsn(value);
        }
    }

    public AnnotationVisitor visitInsnAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        if (mv != null) {
            // Returns the next visitor's annotation visitor, so the annotation's values follow the
            // instruction down the chain.
            return mv.visitInsnAnnotation(typeRef, typePath, descriptor, visible);
        }
        return null;
    }

    public AnnotationVisitor visitLocalVariableAnnotation(int typeRef, TypePath typePath, Label[] start, Label[] end, int[] index, String descriptor, boolean visible) {
        if (mv != null) {
            return mv.visitLocalVariableAnnotation(typeRef, typePath, start, end, index, descriptor, visible);
        }
        return null;
    }
}
