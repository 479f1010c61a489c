/*
 * ASM tree node for a type annotation that also keeps its descriptor in a final field. The
 * inherited accept method can replay the recorded values to another annotation visitor.
 */
package unnamed;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.tree.TypeAnnotationNode;

/**
 * 指令上的类型注解：记下注解的值，可再转给另一个注解访问者。
 */
public class AnnotationBase extends TypeAnnotationNode {

    public final String descriptor;

    public AnnotationBase(int typeRef, TypePath typePath, String descriptor) {
        // ASM tree node constructors that take no api argument reject subclasses, so this short
        // constructor passes ASM9 explicitly.
        this(Opcodes.ASM9, typeRef, typePath, descriptor);
    }

    public AnnotationBase(int api, int typeRef, TypePath typePath, String descriptor) {
        super(api, typeRef, typePath, descriptor);
        this.descriptor = descriptor;
    }
}
