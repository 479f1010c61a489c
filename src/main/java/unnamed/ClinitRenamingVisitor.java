/*
 * Merges a class's static initializers. Each <clinit> visited is renamed to clinitPrefix plus a
 * running counter, giving the prefix followed by 0, 1 and so on, and is emitted as a private
 * static method. One new <clinit> collects an INVOKESTATIC to each renamed method in visit order,
 * and visitEnd closes it with RETURN.
 */
package unnamed;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;

public class ClinitRenamingVisitor extends ClassVisitor {

    private final String clinitPrefix;
    private MethodVisitor methodVisitor;
    private int clinitCounter;
    private String className;

    public ClinitRenamingVisitor(String clinitPrefix, ClassVisitor classVisitor) {
        // 458752 is the ASM7 API version.
        this(458752, clinitPrefix, classVisitor);
    }

    protected ClinitRenamingVisitor(int i, String str, ClassVisitor classVisitor) {
        super(i, classVisitor);
        this.clinitPrefix = str;
    }

    @Override
    public void visit(int i, int i2, String className, String str2, String str3, String[] strArr) {
        super.visit(i, i2, className, str2, str3, strArr);
        this.className = className;
    }

    @Override
    public MethodVisitor visitMethod(int i, String str, String str2, String str3, String[] strArr) {
        if ("<clinit>".equals(str)) {
            String str4 = clinitPrefix + clinitCounter++;
            // Access 10 is ACC_PRIVATE | ACC_STATIC; the original initializer body is written into
            // this renamed method.
            MethodVisitor visitMethod = super.visitMethod(10, str4, str2, str3, strArr);
            if (methodVisitor == null) {
                // Created on the first <clinit> only, so later ones append their calls to the same
                // initializer.
                methodVisitor = super.visitMethod(10, str, str2, null, null);
            }
            methodVisitor.visitMethodInsn(184, this.className, str4, str2, false);
            return visitMethod;
        }
        return super.visitMethod(i, str, str2, str3, strArr);
    }

    @Override
    public void visitEnd() {
        MethodVisitor methodVisitor2 = methodVisitor;
        if (methodVisitor2 != null) {
            methodVisitor2.visitInsn(177);
            methodVisitor.visitMaxs(0, 0);
        }
        super.visitEnd();
    }
}
