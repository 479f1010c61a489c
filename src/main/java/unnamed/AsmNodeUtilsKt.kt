/*
 * Extension helpers over ASM tree ClassNodes: derived names, access-flag checks, annotation
 * lookups by descriptor, builders for trivial method bodies and a text dump. The builders only
 * return a fresh MethodNode. They never add it to the class's methods list, so adding it is left
 * to the caller.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.VarInsnNode
import org.objectweb.asm.util.TraceClassVisitor

/**
 * Converts the internal slash form to dotted form, e.g. com/a/B becomes com.a.B.
 */
internal val ClassNode.className: String
    get() = name.replace('/', '.')

/**
 * Each flag check masks access with one ACC_ bit, and a nonzero result means the bit is set; infix
 * and binds tighter than !=.
 */
internal val ClassNode.isAbstract: Boolean
    get() = access and Opcodes.ACC_ABSTRACT != 0

internal val ClassNode.isAnnotation: Boolean
    get() = access and Opcodes.ACC_ANNOTATION != 0

internal val ClassNode.isFinal: Boolean
    get() = access and Opcodes.ACC_FINAL != 0

internal val ClassNode.isInterface: Boolean
    get() = access and Opcodes.ACC_INTERFACE != 0

internal val ClassNode.isPrivate: Boolean
    get() = access and Opcodes.ACC_PRIVATE != 0

internal val ClassNode.isProtected: Boolean
    get() = access and Opcodes.ACC_PROTECTED != 0

internal val ClassNode.isPublic: Boolean
    get() = access and Opcodes.ACC_PUBLIC != 0

internal val ClassNode.isStatic: Boolean
    get() = access and Opcodes.ACC_STATIC != 0

/**
 * Keeps only the part after the last slash; with no slash, lastIndexOf gives -1 and the whole name
 * is returned.
 */
internal val ClassNode.simpleName: String
    get() = name.substring(name.lastIndexOf('/') + 1)

internal fun ClassNode.hasInvisibleAnnotation(vararg annotations: String) = hasInvisibleAnnotation(annotations.asIterable())

/**
 * Compares annotation descriptors such as Lcom/x/Ann; against the given names; a null annotation
 * list yields false.
 */
internal fun ClassNode.hasInvisibleAnnotation(annotations: Iterable<String>) =
    invisibleAnnotations?.map { it.desc }?.any(annotations::contains) == true

/**
 * Same check as the invisible variant, but it reads the runtime-visible annotations.
 */
internal fun ClassNode.hasVisibleAnnotation(annotations: Iterable<String>) =
    visibleAnnotations?.map { it.desc }?.any(annotations::contains) == true

internal fun ClassNode.hasVisibleAnnotation(vararg annotations: String) = hasVisibleAnnotation(annotations.asIterable())

// Public no-arg constructor that only calls the super constructor
internal fun ClassNode.defaultInit(): MethodNode  {
    val mn = MethodNode(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null)
    // A stack depth of one covers the single this reference pushed by ALOAD 0.
    mn.maxStack = 1

    val insts = mn.instructions
    val list = InsnList()
    list.add(VarInsnNode(Opcodes.ALOAD, 0))
    // Calls the superclass no-arg constructor, reusing the new method's own name and descriptor,
    // so superName must be set.
    list.add(MethodInsnNode(Opcodes.INVOKESPECIAL, superName, mn.name, mn.desc, false))
    list.add(InsnNode(Opcodes.RETURN))
    insts.add(list)

    return mn
}

// onCreate() that only calls super.onCreate()
internal fun ClassNode.defaultOnCreate(): MethodNode  {
    val mn = MethodNode(Opcodes.ACC_PUBLIC, "onCreate", "()V", null, null)

    val insts = mn.instructions
    val list = InsnList()
    list.add(VarInsnNode(Opcodes.ALOAD, 0))
    // Uses the same super-call pattern, aimed at superName's onCreate()V, which must exist there.
    list.add(MethodInsnNode(Opcodes.INVOKESPECIAL, superName, mn.name, mn.desc, false))
    list.add(InsnNode(Opcodes.RETURN))
    insts.add(list)

    mn.maxStack = 1

    return mn
}

/**
 * Builds a static initializer whose body is only RETURN.
 */
internal fun ClassNode.defaultClinit(): MethodNode = MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null).also {
    it.maxStack = 1
    it.instructions.add(InsnNode(Opcodes.RETURN))
}

/**
 * Renders the class as ASM trace text by visiting it into a StringWriter.
 */
internal fun ClassNode.toText() = StringWriter().also {
    accept(TraceClassVisitor(PrintWriter(it)))
}.toString()
